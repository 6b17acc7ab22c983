/*
 * Sends SDK events to a Metrica reporter, attaching the current session id, merchant details,
 * environment facts and the event's own parameters. The merchant and environment maps are built
 * once at construction. The session id is read from SessionHolder on every call, so events logged
 * before startSession or after closeSession carry the out-of-session marker.
 */
package com.yandex.pay.core.events

import android.content.Context
import com.yandex.metrica.IReporter
import com.yandex.pay.core.data.Merchant

/**
 * Implementation of [YPayMetrica] for Yandex Metrica.
 */
internal class YPayMetricaImpl(
    context: Context,
    isDebug: Boolean,
    merchantDetails: Merchant,
    private val reporter: IReporter,
    private val sessionHolder: SessionHolder
) : YPayMetrica {

    private val environmentParams: Map<String, String> =
        mapOf(
            KEY_IS_DEBUG to isDebug.toString(),
            KEY_PAY_VERSION to "0.2.2",
            KEY_HOST_APP to context.applicationInfo.packageName
        )
    private val merchantParams: Map<String, String> =
        mapOf(
            KEY_MERCHANT_ID to merchantDetails.id.value,
            KEY_MERCHANT_NAME to merchantDetails.name,
            KEY_MERCHANT_URL to merchantDetails.url
        )

    /** @inheritDoc */
    override fun log(event: Event) {
        val sessionParam = mapOf(KEY_SESSION_ID to sessionHolder.sessionId)
        val description = mapOf(KEY_DESCRIPTION to event.description)
        // Map plus keeps the right-hand value when keys repeat, so event.additionalParams can
        // override session, merchant or environment entries, and description always wins because
        // it comes last.
        val params = sessionParam + merchantParams + environmentParams + event.additionalParams + description
        reporter.reportEvent(event.name, params)
    }

    companion object {
        private const val KEY_SESSION_ID = "session_id"
        private const val KEY_IS_DEBUG = "is_debug"
        private const val KEY_MERCHANT_ID = "merchant_id"
        private const val KEY_MERCHANT_NAME = "merchant_name"
        private const val KEY_MERCHANT_URL = "merchant_url"
        private const val KEY_PAY_VERSION = "pay_version"
        private const val KEY_HOST_APP = "host_app"
        private const val KEY_DESCRIPTION = "description"
    }
}
