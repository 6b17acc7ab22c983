/*
 * Shows a paginated list of promotions and leads a tapped promotion to the restaurant detail
 * screen. Pages from the view model are submitted to the adapter by a job that is cancelled and
 * relaunched on every swipe-refresh, while the adapter's load states are collected separately. A
 * tap logs an analytics click, then either asks the view model for restaurant info or shows an
 * address dialog. The restaurant result goes to the view model's check if the restaurant is
 * active, otherwise to a closed-restaurant dialog whose result returns through onActivityResult to
 * the same check.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.put
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.databinding.PromotionsListFragmentBinding
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.promotions.Promotion
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.dialog.DialogRestaurantClosed
import kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist.adapter.PaginatedPromotionsAdapter
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment

@AndroidEntryPoint(BaseFragment::class)
class PromotionsListFragment : Hilt_PromotionsListFragment(R.layout.promotions_list_fragment) {

    companion object {
        /**
         * Request code given to the closed-restaurant dialog as its target code; onActivityResult
         * accepts only results carrying this same value.
         */
        private const val REST_DIALOG_CODE = 992
        /**
         * Key used both for the dialog's restaurant argument and for the result extra read back in
         * onActivityResult, so the two must stay equal.
         */
        private const val COMPLEX_REST_CONST = "COMPLEX_REST"
    }

    private val viewModel by viewModels<PromotionsListFragmentViewModel>()
    internal val binding by viewBindingWithBinder(PromotionsListFragmentBinding::bind)
    /**
     * Built with the fragment rather than the view, so one adapter instance is reused if the view
     * is recreated; clicks forward the promotion and its position.
     */
    internal val adapter = PaginatedPromotionsAdapter { promotion, int ->
        handlePromotionClick(promotion, int)
    }

    /**
     * Kept so a refresh can cancel the previous collection first; otherwise two collectors would
     * submit pages to the same adapter.
     */
    private var promotionsPaginationJob: Job? = null

    override fun initializeFragmentTag(): String = PromotionsListFragment::class.java.name

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and observers are set before the adapter is attached and the first load is
        // started.
        initializeListeners()
        subscribeToObservers()
        initializeRestaurantAdapter()
        getPromotions()

    }

    override fun initializeExperimentToolbar(title: String) {
        super.initializeExperimentToolbar(title)
        // Hides the activity's centered toolbar after the base toolbar setup has run.
        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    private fun getPromotions() {
        promotionsPaginationJob?.cancel()
        // Tied to the view lifecycle, so collection stops when the view is destroyed;
        // collectLatest drops handling of an older page set once a newer one arrives.
        promotionsPaginationJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getPromotions().collectLatest {
                adapter.submitData(it)
            }
        }
    }

    private fun subscribeToObservers() {
        viewModel.getRestaurantEvent.observeEvent(viewLifecycleOwner, ::handleGetSingleRest)
        viewModel.loading.observe(viewLifecycleOwner, ::handleLoading)
        viewModel.goToRestEvent.observeEvent(viewLifecycleOwner, ::handleGoToRestEvent)
        viewModel.currentAddress.observe(viewLifecycleOwner, ::handleCurrentAddress)
    }

    internal fun handleGoToRestEvent(complexRestaurant: ComplexRestaurant) {
        initiateTransitionRestaurant(complexRestaurant)
    }

    internal fun handleCurrentAddress(addressItem: AddressItem?) {
     }

    private fun initializeListeners() {
        binding.swiperefreshFragmentPromotionsList.setOnRefreshListener {
            getPromotions()
        }
        binding.backButton.setOnClickListener {
            mainActivity.onBackPressed()
        }
    }

    private fun initializeRestaurantAdapter() {
        binding.paginatedPromotionsRv.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Each load state emission goes to the closure bound to this fragment, for as long as
            // the view exists.
            adapter.loadStateFlow.collectLatest(PromotionsListFragmentInitializeRestaurantAdapterClosure1x1(this@PromotionsListFragment))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignored unless data is present, the request code matches and the extra exists; a null
        // restaurant is also skipped.
        data?.let { intent ->
            if (requestCode == REST_DIALOG_CODE && intent.hasExtra(COMPLEX_REST_CONST)) {
                val complexRestaurant = intent.getParcelableExtra<ComplexRestaurant>(COMPLEX_REST_CONST)
                complexRestaurant?.let {
                    viewModel.checkComplexRestaurant(it)
                }
            }
        }
    }

    private fun initiateTransitionRestaurant(complexRestaurant: ComplexRestaurant) {
        mainActivity.displayFragment(
            RestaurantDetailFragment().apply {
                arguments = Bundle().apply {
                    // The detail screen receives only the restaurant pk, under the "ID" key.
                    put("ID", complexRestaurant.restaurant.pk)
                }
            }
        )
    }

    private fun initializeCartView(cartCount: Int) {
        viewModel.saveCartCount(cartCount)
        mainActivity.initializeCartBadgeView(cartCount)
    }

    internal fun handleLoading(isLoading: Boolean) {
        // Drives the swipe-refresh spinner from the view model's loading state, whether the load
        // began from a pull or from a tap.
        binding.swiperefreshFragmentPromotionsList.isRefreshing = isLoading
    }

    internal fun handleGetSingleRest(it: Result<ComplexRestaurant>) {
        when(it) {
            is Success -> {
                // A restaurant with state "active" goes to the view model's check; any other
                // state, including "Active" with different case, opens the closed dialog.
                if (checkRestaurantIsActive(it.data)) {
                    viewModel.checkComplexRestaurant(it.data)
                } else {
                    displayRestaurantClosedDialog(it.data)
                }
            }
            is Failed -> {
                // Uses the exception message, or the generic error text when it is null; result
                // types other than Success and Failed are ignored.
                showSnackbar(it.exception.message ?: getString(R.string.something_went_wrong_error), -1)
            }
            else -> {}
        }
    }

    private fun displayRestaurantClosedDialog(complexRestaurant: ComplexRestaurant) {
        DialogLauncher.show(
            mainActivity, DialogRestaurantClosed().apply {
                // Makes the dialog's result arrive in this fragment's onActivityResult with
                // REST_DIALOG_CODE.
                setTargetFragment(
                    this@PromotionsListFragment,
                    REST_DIALOG_CODE
                )
                arguments = Bundle().apply {
                    putParcelable(COMPLEX_REST_CONST, complexRestaurant)
                }
            },
            "DialogRestaurantClosed"
        )
    }

    private fun checkRestaurantIsActive(complexRestaurant: ComplexRestaurant) = complexRestaurant.restaurant.state == "active"


    internal fun handlePromotionClick(promotion: Promotion, position: Int) {
        AnalyticsEventsHelper.restaurantClick(
            screen = AnalyticsEventsHelper.ScreenRestaurants.PROMOTION_ALL,
            collectionName = null,
            categoryName = null,
            restaurantId = promotion.restaurant.restaurantId.toString(),
            restaurantName = promotion.restaurant.title,
            position = position
        )
        // The analytics click is logged before this check, so it is recorded even when only the
        // address dialog is shown.
        if (viewModel.isCurrentAddressNotEmpty()) {
            viewModel.getRestaurantInfo(promotion.restaurant.restaurantId.toString())
        } else {
            displayAddressDialog()
        }
    }
}
