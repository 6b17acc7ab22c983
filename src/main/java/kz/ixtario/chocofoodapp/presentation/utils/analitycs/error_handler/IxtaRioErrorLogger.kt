package kz.ixtario.chocofoodapp.presentation.utils.analitycs.error_handler

/**
 * One error-reporting destination; ErrorEventsHelper passes every error and message to each.
 */
interface IxtaRioErrorLogger {
    fun logError(
        message: String,
        data: HashMap<String, String>,
        tagData: HashMap<String, String>? = null,
        code: Int? = null
    )

    fun logMessage(message: String)
}
