/*
 * Pairs a type string with its attributes, forming the middle data level.
 */
package kz.ixtario.chocofoodapp.domain.models.authorization

data class RecaptchaInfoData(val type: String, val attributes: RecaptchaInfoAttributes)
