// Stand-in for the support-chat SDK's service locator (not served): the services its help center reads, made once.
package io.intercom.android.sdk

import io.intercom.android.sdk.api.MessengerApi
import io.intercom.android.sdk.identity.AppConfig
import io.intercom.android.sdk.m5.data.DataLayer
import io.intercom.android.sdk.metrics.MetricTracker
import javax.inject.Provider

class Injector private constructor() {
    private val appConfig = AppConfig()
    val appConfigProvider: Provider<AppConfig> = Provider { appConfig }
    val dataLayer = DataLayer()
    val metricTracker = MetricTracker()
    val messengerApi = MessengerApi()

    companion object {
        private val instance by lazy { Injector() }

        @JvmStatic
        fun get(): Injector = instance
    }
}
