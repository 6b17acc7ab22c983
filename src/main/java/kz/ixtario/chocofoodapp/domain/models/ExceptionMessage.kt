package kz.ixtario.chocofoodapp.domain.models

/**
 * The error body the server sends with a failed request, read by Gson.
 */
data class ExceptionMessage(val message: String? = null)
