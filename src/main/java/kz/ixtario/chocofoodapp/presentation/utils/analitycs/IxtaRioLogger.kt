package kz.ixtario.chocofoodapp.presentation.utils.analitycs

import android.os.Bundle

/**
 * One analytics destination; AnalyticsEventsHelper sends every event to each of its loggers.
 */
interface IxtaRioLogger {
    fun logEvent(event: String, params: Bundle? = null, customerId: Long? = null)
}
