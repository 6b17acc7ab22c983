package kz.ixtario.chocofoodapp.presentation.viewholders

import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.ViewholderReviewHeaderBinding
import kz.ixtario.chocofoodapp.domain.models.ReviewDetail
import kz.ixtario.chocofoodapp.domain.models.ReviewStatus

/**
 * Header row of a restaurant's reviews: the mark out of five, the number of reviews, one bar per
 * star level (its share of all reviews) and one tab per ReviewStatus; a selected tab goes to
 * onTabSelect.
 */
class RestaurantReviewHeaderHolder(
    private val binding: ViewholderReviewHeaderBinding,
    private val onTabSelect: (ReviewStatus) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        val tabs = binding.tabReviewStatus
        // Tabs are added before the listener, so the first tab's automatic selection sends nothing.
        ReviewStatus.values().forEach { status ->
            tabs.addTab(tabs.newTab().setText(tabTitle(status)).setTag(status))
        }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onTabSelect(tab.tag as ReviewStatus)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    fun bind(detail: ReviewDetail) {
        val context = binding.root.context
        binding.textviewViewholderReviewHeaderMark.text =
            String.format(Locale.getDefault(), "%.1f", detail.ratingOutOfFive ?: 0.0)
        val count = detail.count ?: 0
        binding.textviewTotalReviews.text = context.getString(R.string.review_header_total, count)
        val stars = detail.stars
        bindBar(binding.progressbarViewholderReviewHeaderOne, stars?.one, count)
        bindBar(binding.progressbarViewholderReviewHeaderTwo, stars?.two, count)
        bindBar(binding.progressbarViewholderReviewHeaderThree, stars?.three, count)
        bindBar(binding.progressbarViewholderReviewHeaderFour, stars?.four, count)
        bindBar(binding.progressbarViewholderReviewHeaderFive, stars?.five, count)
    }

    private fun bindBar(bar: ProgressBar, starCount: Int?, count: Int) {
        // With no reviews every bar stays empty.
        bar.max = count.coerceAtLeast(1)
        bar.progress = starCount ?: 0
    }

    private fun tabTitle(status: ReviewStatus): String = binding.root.context.getString(
        when (status) {
            ReviewStatus.ALL -> R.string.review_header_tab_all
            ReviewStatus.POSITIVE -> R.string.review_header_tab_positive
            ReviewStatus.NEGATIVE -> R.string.review_header_tab_negative
        }
    )
}
