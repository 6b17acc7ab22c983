/*
 * Acts as a no-argument click callback that records a search-browse card click metric, then opens
 * the article search screen.
 */
package io.intercom.android.sdk.m5.components

import android.content.Context
import android.content.Intent
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity
import io.intercom.android.sdk.metrics.MetricTracker

internal class SearchBrowseCardClickAction(
    private val metricTracker: MetricTracker,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // The metric is logged before the launch, so it is recorded even if startActivity throws.
        metricTracker.clickedSearchBrowseCard()
        val intent: Intent = IntercomArticleSearchActivity.buildIntent(context, true)
        context.startActivity(intent)
    }
}
