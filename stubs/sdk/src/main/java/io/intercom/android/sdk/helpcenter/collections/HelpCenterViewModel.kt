// Stand-in for the support-chat SDK's help center view model (not served): keeps what it is given; no locale of its own.
package io.intercom.android.sdk.helpcenter.collections

import android.content.Context
import androidx.lifecycle.ViewModel
import io.intercom.android.sdk.helpcenter.api.HelpCenterApi
import io.intercom.android.sdk.identity.AppConfig
import io.intercom.android.sdk.m5.data.CommonRepository
import io.intercom.android.sdk.m5.data.DataLayer
import io.intercom.android.sdk.metrics.MetricTracker

class HelpCenterViewModel(
    val helpCenterApi: HelpCenterApi,
    val appConfig: AppConfig,
    val metricTracker: MetricTracker,
    val metricContext: String,
    val wasLaunchedFromConversationalMessenger: Boolean,
    val dataLayer: DataLayer,
    val repository: CommonRepository,
) : ViewModel() {
    fun localizedContext(context: Context): Context = context
}
