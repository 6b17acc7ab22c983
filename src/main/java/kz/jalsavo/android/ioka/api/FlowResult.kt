/*
 * Parcelable outcome of a flow, so it can travel as an intent extra; Failed keeps an optional
 * cause.
 */
package kz.jalsavo.android.ioka.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How a flow ended; handed back under Ioka.IOKA_EXTRA_RESULT_NAME.
 */
sealed class FlowResult : Parcelable {
    @Parcelize
    object Succeeded : FlowResult()

    @Parcelize
    class Failed(val cause: String?) : FlowResult()

    @Parcelize
    object Cancelled : FlowResult()
}
