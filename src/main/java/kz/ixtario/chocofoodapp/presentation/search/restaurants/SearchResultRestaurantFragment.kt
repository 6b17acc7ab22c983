/*
 * Shows restaurant search results and sends a tapped restaurant either to its detail screen or to
 * a dialog. Results arrive as a fragment result bundle, are tagged with their query and go to the
 * adapter. A tap logs an analytics event and asks the view model to check the restaurant. The view
 * model answers through a one-shot event, which is mapped to a dialog, a navigation or a snackbar,
 * while its loading flag switches between the progress bar and the list.
 */
package kz.ixtario.chocofoodapp.presentation.search.restaurants

import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.hideKeyboard
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.SearchResultRestFragmentBinding
import kz.ixtario.chocofoodapp.domain.models.search.SearchRestaurantResult
import kz.ixtario.chocofoodapp.domain.models.search.setQuery
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.dialog.DeliveryClosedDialog
import kz.ixtario.chocofoodapp.presentation.dialog.DialogRestaurantClosed
import kz.ixtario.chocofoodapp.presentation.dialog.RestaurantStoppedDialog
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment
import kz.ixtario.chocofoodapp.presentation.search.restaurants.adapter.SearchRestaurantAdapter

@AndroidEntryPoint(BaseFragment::class)
class SearchResultRestaurantFragment : Hilt_SearchResultRestaurantFragment(R.layout.search_result_rest_fragment) {

    override fun initializeFragmentTag(): String = SearchResultRestaurantFragment::class.java.name

    private val viewModel: SearchResultRestaurantViewModel by viewModels()
    /**
     * The adapter is created with the fragment, not the view, so it keeps its list when the view
     * is recreated and is reattached in initiateViews.
     */
    private val adapter = SearchRestaurantAdapter(::handleClickOfRest)
    private val binding by viewBindingWithBinder(SearchResultRestFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentResultListeners()
        initiateViews()
        subscribeToObservers()
    }

    private fun initiateViews() {
        binding.restRv.adapter = adapter
        // Default item animations are turned off; the visible entry effect comes from
        // scheduleLayoutAnimation when new results arrive.
        binding.restRv.itemAnimator = null
    }

    /**
     * The progress bar and the list are never visible at the same time.
     */
    internal fun setLoading(isLoading: Boolean) {
        binding.progressbar.setVisible(isLoading)
        binding.restRv.setVisible(!isLoading)
    }

    /**
     * The result of the status check comes back later through restStateCheckEvent, not from this
     * call.
     */
    private fun handleClickOfRest(rest: SearchRestaurantResult, position: Int) {
        AnalyticsEventsHelper.restaurantClick(
            AnalyticsEventsHelper.ScreenRestaurants.SEARCH, null, null,
            rest.pk, rest.title, position,
            "restaurant"
        )

        viewModel.checkRestaurantStatus(rest)
    }

    private fun setFragmentResultListeners() {
        // A result sent before this listener exists is held by the fragment manager and delivered
        // once the fragment is started.
        setFragmentResultListener(SEARCH_RESULT_KEY) { _, bundle ->
            val result = bundle.getParcelableArrayList<SearchRestaurantResult>(SEARCH_RESULT_VALUE)
            val searchQuery = bundle.getString(SEARCH_QUERY_VALUE)
            // Tag every result with the query that produced it
            searchQuery?.let { query -> result?.onEach { it.setQuery(query) } }
            adapter.submitList(result)
            binding.restRv.scheduleLayoutAnimation()
            // Each new result set scrolls back to the first item.
            binding.restRv.smoothScrollToPosition(START_OF_RECYCLER)
        }
    }

    private fun subscribeToObservers() {
        viewModel.restStateCheckEvent.observeEvent(viewLifecycleOwner, ::handleRestCheckEvent)
        viewModel.isLoading.observe(viewLifecycleOwner, ::setLoading)
    }

    private fun handleRestCheckEvent(restState: SearchRestState) {
        // Loading is cleared for every outcome, so the list shows again behind a dialog or before
        // navigating.
        viewModel.setLoading(false)
        when (restState) {
            is SearchRestState.DisplayOutOfDeliveryDialog -> displayOutOfDeliveryAreaDialog()
            is SearchRestState.DisplayRestaurantStoppedDialog -> displayRestaurantStoppedDialog()
            is SearchRestState.DisplayRestaurantClosedDialog -> displayRestaurantClosedDialog()
            is SearchRestState.DisplayAddressDialog -> displayAddressDialog()
            is SearchRestState.GoToRest -> displayRestDetail(restState.restaurantId)
            is SearchRestState.FailedToLoadRest -> showSnackbar(
                restState.exception.message ?: getString(R.string.something_went_wrong_error)
            )
        }
    }

    private fun displayRestDetail(restaurantId: String) {
        val bundle = bundleOf("ID" to restaurantId, "is_from_search" to true)
        mainActivity.displayFragment(RestaurantDetailFragment().apply {
            arguments = bundle
        })
        // The safe call skips hiding the keyboard when the view has already been destroyed.
        view?.hideKeyboard()
    }

    private fun displayRestaurantClosedDialog() {
        DialogLauncher.show(mainActivity, DialogRestaurantClosed(), "DialogRestaurantClosed")
    }

    private fun displayOutOfDeliveryAreaDialog() {
        DialogLauncher.show(mainActivity, DeliveryClosedDialog(), "ClosedRestDialog")
    }

    private fun displayRestaurantStoppedDialog() {
        DialogLauncher.show(mainActivity, RestaurantStoppedDialog(), RestaurantStoppedDialog.TAG)
    }

    companion object {
        private const val START_OF_RECYCLER = 0
        /**
         * The sender of the search results must use these keys for the bundle to be read here.
         */
        const val SEARCH_RESULT_KEY = "SEARCH_RESULT_KEY"
        const val SEARCH_RESULT_VALUE = "SEARCH_RESULT_VALUE"
        const val SEARCH_QUERY_VALUE = "SEARCH_QUERY_VALUE"
    }

}
