/*
 * Shows a restaurant's reviews in one list: a single header item from detailAdapter followed by
 * paged reviews from reviewsAdapter, joined by a ConcatAdapter. On view creation it attaches the
 * adapter, observes the detail event, requests the detail, then starts collecting the paged review
 * flow and selects the first status. Tapping a status tab in the header shows the progress bar and
 * passes the status to the view model, and each emission of the review flow hides it again.
 * Complaint taps open a reason bottom sheet, but only for authorized users.
 */
package kz.ixtario.chocofoodapp.presentation.restraurant_review

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.databinding.FragmentRestaurantReviewsBinding
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.ReviewDetail
import kz.ixtario.chocofoodapp.domain.models.ReviewStatus
import kz.ixtario.chocofoodapp.presentation.adapters.RestaurantReviewAdapter
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.adapters.ReviewsAdapter
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.presenter.RestaurantReviewsViewModel

@AndroidEntryPoint(BaseFragment::class)
class RestaurantReviewsFragment :
    Hilt_RestaurantReviewsFragment(R.layout.fragment_restaurant_reviews) {

    internal val binding by viewBindingWithBinder<FragmentRestaurantReviewsBinding>(FragmentRestaurantReviewsBinding::bind)
    private val restaurantSlug: String by ArgumentNonNullProvider("SLUG")
    private val restaurantName: String by ArgumentNonNullProvider2("NAME")

    @Inject
    lateinit var viewModel: RestaurantReviewsViewModel

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    internal val reviewsAdapter: ReviewsAdapter by lazy {
        ReviewsAdapter(requireContext(), this::handleComplainClick)
    }

    private var detailAdapter = RestaurantReviewAdapter(this::handleTabStatusClick)

    /**
     * Header adapter comes first, so the detail item always sits above the reviews.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(detailAdapter, reviewsAdapter)
    }

    /**
     * Kept so that starting the review collection again cancels the earlier collector instead of
     * running two.
     */
    private var reviewsJob: Job? = null

    override fun initializeFragmentTag(): String = RestaurantReviewsFragment::class.java.name

    /**
     * The title is ignored; this screen only hides the activity's centered toolbar.
     */
    override fun initializeExperimentToolbar(title: String) {
        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeAdapter()
        observeViewModels()
        initiateGetRestaurantReviewDetail()
        initiateGetRestaurantReviews()
    }

    private fun observeViewModels() {
        viewModel.detailResultEvent.observeEvent(viewLifecycleOwner, ::handleReviewDetail)
    }

    internal fun handleReviewDetail(result: Result<BaseResponse<ReviewDetail>>) {
        when (result) {
            is Success -> {
                // A null payload at either level leaves the views unchanged.
                result.result?.result?.let { detail ->
                    detailAdapter.submitList(listOf(detail))
                    // For example, count null or 0 makes the empty view visible with list alpha 0,
                    // while count 3 hides the empty view and sets alpha 1.
                    val isEmpty = detail.count == null || detail.count == 0
                    // Without reviews the empty view is shown and the list is faded out
                    binding.emptyView.visibility = if (isEmpty) View.VISIBLE else View.INVISIBLE
                    binding.recyclerviewFragmentPromo.alpha = if (isEmpty) 0F else 1F
                }
            }
            is Failed -> {
                // Falls back to a generic string when the exception has no message.
                displayMessage(result.exception.message ?: getString(R.string.something_went_wrong_error))
            }
            else -> {}
        }
    }

    fun displayMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    fun initializeAdapter() {
        binding.recyclerviewFragmentPromo.adapter = concatAdapter
    }

    internal fun handleComplainClick(position: Int) {
        if (viewModel.isUserAuthorized.not()) {
            val message = getString(R.string.review_complain_require_authorization)
            showSnackbar(message)
            return
        }
        // The position indexes the current paged snapshot, so an out-of-range index or an unloaded
        // null item ends the click silently.
        val review = reviewsAdapter.snapshot().getOrNull(position) ?: return
        // Missing reviewer name or content is passed on as an empty string.
        val reviewerName = review.userFullName ?: ""
        val reviewContent = review.content ?: ""
        val bottomSheetFragment: ComplainReasonBottomSheetFragment =
            ComplainReasonBottomSheetFragment.newInstance(
                user = reviewerName,
                message = reviewContent,
                restaurantID = restaurantSlug,
                restaurantName = restaurantName
            )

        // Reported only after the authorization check passes, just before the sheet opens.
        AnalyticsEventsHelper.reportReviewClicked(
            restaurantId = restaurantSlug,
            restaurantName = restaurantName,
            reviewText = reviewContent
        )


        bottomSheetFragment.show(childFragmentManager, null)
    }

    private fun initiateGetRestaurantReviewDetail() {
        viewModel.restaurantReviewDetail(restaurantSlug = restaurantSlug)
    }

    private fun initiateGetRestaurantReviews() {
        binding.progressBar.visibility = View.VISIBLE
        reviewsJob?.cancel()
        // Scoped to the view lifecycle, so collection stops when the view is destroyed.
        reviewsJob = viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest abandons submitting an older PagingData when a newer one arrives.
            viewModel.restaurantReviews(restaurantSlug = restaurantSlug).collectLatest { data ->
                binding.progressBar.visibility = View.GONE
                reviewsAdapter.submitData(data)
            }
        }
        // The first enum constant is the initial status, set after the collector is already
        // running.
        viewModel.setStatus(ReviewStatus.values().first())
    }

    internal fun handleTabStatusClick(status: ReviewStatus) {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.setStatus(reviewStatus = status)
    }


    companion object : Tagger() {
        /**
         * These keys must match the ones the restaurantSlug and restaurantName properties read.
         */
        fun newInstance(pk: String, title: String) =
            RestaurantReviewsFragment().apply {
                arguments = bundleOf().apply {
                    putString("SLUG", pk)
                    putString("NAME", title)
                }
            }
    }
}
