/*
 * Generic envelope pairing a status string with a payload; either may be null.
 */
package kz.ixtario.chocofoodapp.domain

data class BaseResponse<T>(
    val status: String?,
    val result: T?
)
