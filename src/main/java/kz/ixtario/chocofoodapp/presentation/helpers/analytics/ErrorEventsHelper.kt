/*
 * Sends each error or message to both the Sentry and the Crashlytics adapters, so callers report
 * once and both adapters get the same arguments. The adapters arrive by injection and are held in
 * a fixed list. Calls go to Sentry first, then to Crashlytics.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.analytics

import java.util.HashMap

import javax.inject.Inject

import kz.ixtario.chocofoodapp.presentation.utils.analitycs.error_handler.IxtaRioErrorLogger
import kz.ixtario.chocofoodapp.presentation.utils.analitycs.error_handler.CrashlyticsAdapter
import kz.ixtario.chocofoodapp.presentation.utils.analitycs.error_handler.SentryAdapter

class ErrorEventsHelper @Inject constructor(
    private val sentryAdapter: SentryAdapter,
    private val crashlyticsAdapter: CrashlyticsAdapter,
) {

    private val listErrorLoggers: List<IxtaRioErrorLogger> = listOf(
        sentryAdapter,
        crashlyticsAdapter
    )

    fun captureError(
        message: String,
        extraData: HashMap<String, String>,
        tagData: HashMap<String, String>? = null,
        code: Int? = null
    ) {
        // tagData and code default to null and are handed to each adapter unchanged. An exception
        // thrown by the Sentry adapter stops the Crashlytics call, because forEach does not catch
        // it.
        listErrorLoggers.forEach {
            it.logError(
                message = message,
                data = extraData,
                tagData = tagData,
                code = code
            )
        }
    }

    fun logMessage(message: String) {
        listErrorLoggers.forEach {
            it.logMessage(message = message)
        }
    }

}
