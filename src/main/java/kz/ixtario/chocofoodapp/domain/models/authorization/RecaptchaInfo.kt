/*
 * A top-level wrapper whose data field holds the type and attributes.
 */
package kz.ixtario.chocofoodapp.domain.models.authorization

data class RecaptchaInfo(val data: RecaptchaInfoData)
