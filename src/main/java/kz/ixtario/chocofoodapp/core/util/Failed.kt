/*
 * Failure case of Result: the thrown exception plus optional raw error text.
 */
package kz.ixtario.chocofoodapp.core.util

data class Failed(val exception: Throwable, val rawError: String? = null) : Result<Nothing>()
