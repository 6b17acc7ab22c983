/*
 * Top-level string constants, visible across this package, for building map keys and values.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

const val TYPE = "type"

const val DEVICE_ANDROID = "android"

const val REGISTRATION_ID = "registration_id"
