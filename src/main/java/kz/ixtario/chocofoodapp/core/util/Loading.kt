package kz.ixtario.chocofoodapp.core.util

/**
 * The call is still running; it carries no data.
 */
object Loading : Result<Nothing>()
