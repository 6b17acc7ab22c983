// Stand-in for the support-chat SDK's analytics tracker (not served; analytics is not rebuilt): records nothing.
package io.intercom.android.sdk.metrics

class MetricTracker {
    fun clickedSearchBrowseCard() {}
}
