/*
 * Exception whose message is the wrapped crash-reporting error, serialized to JSON on every read.
 */
package kz.ixtario.chocofoodapp.core.util

import kz.ixtario.chocofoodapp.presentation.helpers.analytics.CrashlyticsError

class CentrifugoException(private val error: CrashlyticsError) : ChocoRootException() {
    override val message: String
        get() = error.toJson()
}
