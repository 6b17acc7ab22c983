/*
 * Builds a HelpCenterViewModel for the AndroidX ViewModelProvider, joining the three values given
 * at construction with shared services read from Injector on each create call. It never checks
 * modelClass, so it fits only requests for HelpCenterViewModel.
 */
package io.intercom.android.sdk.helpcenter.collections

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.intercom.android.sdk.Injector
import io.intercom.android.sdk.helpcenter.api.HelpCenterApi
import io.intercom.android.sdk.identity.AppConfig
import io.intercom.android.sdk.m5.data.CommonRepository

internal class HelpCenterViewModelFactory(
    private val helpCenterApi: HelpCenterApi,
    private val metricContext: String,
    private val wasLaunchedFromConversationalMessenger: Boolean,
) : ViewModelProvider.Factory {
    /**
     * Erasure leaves the cast to T unchecked, so a type mismatch surfaces where the caller uses
     * the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val dataLayer = Injector.get().dataLayer
        val appConfig = Injector.get().appConfigProvider.get() as AppConfig
        val metricTracker = Injector.get().metricTracker
        val messengerApi = Injector.get().messengerApi
        return HelpCenterViewModel(
            helpCenterApi = helpCenterApi,
            appConfig = appConfig,
            metricTracker = metricTracker,
            metricContext = metricContext,
            wasLaunchedFromConversationalMessenger = wasLaunchedFromConversationalMessenger,
            dataLayer = dataLayer,
            repository = CommonRepository(messengerApi, dataLayer),
        ) as T
    }
}
