/*
 * Shows dish search results in a list and routes a tapped dish to its restaurant or to a dialog.
 * Results arrive as a fragment result: the listener stamps the query onto each result and hands
 * the list to the adapter. A tap logs an analytics event, then asks the view model to check the
 * restaurant's state. The view model answers through a one-shot state, which opens the restaurant
 * detail screen, one of three dialogs or an error snackbar.
 */
package kz.ixtario.chocofoodapp.presentation.search.foods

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
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.SearchResultFoodsFragmentBinding
import kz.ixtario.chocofoodapp.domain.models.search.SearchFoodResult
import kz.ixtario.chocofoodapp.domain.models.search.setQuery
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.dialog.DeliveryClosedDialog
import kz.ixtario.chocofoodapp.presentation.dialog.DialogRestaurantClosed
import kz.ixtario.chocofoodapp.presentation.dialog.RestaurantStoppedDialog
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment
import kz.ixtario.chocofoodapp.presentation.search.foods.SearchResultFoodsViewModel.SearchFoodState
import kz.ixtario.chocofoodapp.presentation.search.foods.adapter.SearchFoodAdapter

/**
 * Hilt injects through the Hilt_SearchResultFoodsFragment base class, which itself extends
 * BaseFragment.
 */
@AndroidEntryPoint(BaseFragment::class)
class SearchResultFoodsFragment : Hilt_SearchResultFoodsFragment(R.layout.search_result_foods_fragment) {

    private val viewModel by viewModels<SearchResultFoodsViewModel>()
    private val binding by viewBindingWithBinder(SearchResultFoodsFragmentBinding::bind)

    /**
     * Every tapped row is passed to handleFoodClick.
     */
    val adapter = SearchFoodAdapter(::handleFoodClick)

    private var foodsList: List<SearchFoodResult>? = null

    private fun handleFoodClick(foodResult: SearchFoodResult) {
        val foodPosition = getFoodPosition(foodResult)
        AnalyticsEventsHelper.restaurantClick(AnalyticsEventsHelper.ScreenRestaurants.SEARCH, null, null, foodResult.pk, foodResult.title, foodPosition, "dish")
        viewModel.checkRestaurantStatus(foodResult)
    }

    /**
     * Finds the dish's index by matching pk. For pks [a, b, c], tapping b gives 1; an unknown pk
     * gives -1 and a null list gives null, and both fall back to 0.
     */
    private fun getFoodPosition(foodResult: SearchFoodResult): Int {
        return foodsList?.indexOfFirst { it.pk == foodResult.pk }.takeIf { it != -1 } ?: START_OF_RECYCLER
    }

    override fun initializeFragmentTag() = SearchResultFoodsFragment::class.java.name

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initiateViews()
        // Must run after initiateViews because the listener uses binding.foodRv.
        setFragmentResultListener()
        subscribeToObservers()
    }

    private fun subscribeToObservers() {
        // Tied to the view lifecycle, so observation stops when the view is destroyed.
        viewModel.restStateCheckEvent.observeEvent(viewLifecycleOwner, ::handleRestStateCheck)
    }

    private fun handleRestStateCheck(foodState: SearchFoodState) {
        when (foodState) {
            is SearchFoodState.GoToRest -> displayRestDetail(foodState.restaurantId, foodState.foodPk)
            is SearchFoodState.DisplayRestaurantClosedDialog -> displayRestaurantClosedDialog()
            is SearchFoodState.DisplayRestaurantStoppedDialog -> displayRestaurantStoppedDialog()
            is SearchFoodState.FailedToLoadRest -> {
                // An exception without a message falls back to the generic error text.
                val errorMessage = foodState.exception.message ?: getString(R.string.something_went_wrong_error)
                showSnackbar(errorMessage)
            }
            is SearchFoodState.DisplayAddressDialog -> displayAddressDialog()
            is SearchFoodState.DisplayOutOfDeliveryDialog -> displayOutOfDeliveryAreaDialog()
        }
    }

    private fun displayRestDetail(restaurantId: String, foodPk: String?) {
        // The keys are plain strings, so renaming one must be matched wherever these arguments are
        // read.
        val args = bundleOf(
            "ID" to restaurantId,
            "FOOD" to foodPk,
            "is_from_search" to true
        )
        mainActivity.displayFragment(RestaurantDetailFragment().apply { arguments = args })
        // Runs after navigating so the search keyboard does not stay open over the detail screen.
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

    private fun initiateViews() = binding.foodRv.apply {
        adapter = this@SearchResultFoodsFragment.adapter
        // Disables per-item change animations, leaving the layout animation run on each new result
        // set.
        itemAnimator = null
    }

    private fun setFragmentResultListener() {
        // Listens on SEARCH_FOOD_KEY and reads the list and query from the result bundle.
        setFragmentResultListener(SEARCH_FOOD_KEY) { _, bundle ->
            val result = bundle.getParcelableArrayList<SearchFoodResult>(SEARCH_RESULT_VALUE)
            val query = bundle.getString(SEARCH_QUERY_VALUE)
            // Without a query the results are submitted without one.
            query?.let { queryName ->
                result?.forEach { it.setQuery(queryName) }
            }
            adapter.submitList(result)
            // Replays the entry animation and returns to the top for each new result set.
            binding.foodRv.scheduleLayoutAnimation()
            binding.foodRv.smoothScrollToPosition(START_OF_RECYCLER)
        }
    }

    companion object {
        /**
         * Serves both as the fallback analytics position and as the scroll target.
         */
        private const val START_OF_RECYCLER = 0
        const val SEARCH_FOOD_KEY = "SEARCH_FOOD_KEY"
        const val SEARCH_FOOD_VAL = "SEARCH_FOOD_VAL"
        const val SEARCH_RESULT_KEY = "SEARCH_RESULT_KEY"
        /**
         * Bundle key for the search text attached to each result.
         */
        const val SEARCH_QUERY_VALUE = "SEARCH_QUERY_VALUE"
        const val SEARCH_RESULT_VALUE = "SEARCH_RESULT_VALUE"
    }
}
