/*
 * Shows a paged list of restaurants with pull-to-refresh, and lets the user open a restaurant or
 * toggle it as a favorite. onViewCreated wires the listeners, observers and favorites stream,
 * attaches the adapter and starts collecting pages from the view model. A restaurant click sends
 * analytics and asks the view model for the restaurant. The answer comes back through
 * getRestaurantEvent: an active restaurant goes to checkComplexRestaurant, and a closed one opens
 * a dialog whose result returns through onActivityResult. goToRestEvent then opens the detail
 * screen. Like clicks vibrate and call favoritesManager; results arrive on a flow registered under
 * the fragment tag and patch adapter items in place until onDestroyView unregisters it.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.put
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.databinding.CheapDeliveryListFragmentBinding
import kz.ixtario.chocofoodapp.domain.models.ExceptionMessage
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.restaurant.ListOfRestaurants
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.dialog.DialogRestaurantClosed
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager
import kz.ixtario.chocofoodapp.presentation.favorites.helpers.FavoriteAction
import kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery.adapter.CheapDeliveryListAdapter
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment
import java.util.NoSuchElementException
import javax.inject.Inject

/**
 * Hilt generates Hilt_CheapDeliveryListFragment as a subclass of BaseFragment, so this class
 * extends that generated parent to get its injected fields such as favoritesManager.
 */
@AndroidEntryPoint(BaseFragment::class)
class CheapDeliveryListFragment : Hilt_CheapDeliveryListFragment(R.layout.cheap_delivery_list_fragment) {

    internal val viewModel by viewModels<CheapDeliveryListViewModel>()

    private val binding by viewBindingWithBinder(CheapDeliveryListFragmentBinding::bind)

    /**
     * Holds the running paging collection so a refresh can cancel it before starting a new one;
     * otherwise two collectors would submit data into the same adapter.
     */
    private var cheapDeliveryRestaurantsJob: Job? = null

    /**
     * Both callbacks receive an adapter position, which the handlers below resolve against
     * adapter.snapshot().
     */
    internal val adapter = CheapDeliveryListAdapter(::handleRestaurantClick, ::handleLikeClick)

    @Inject
    lateinit var favoritesManager: FavoritesManager

    /**
     * Stays null until initializeVibrationManager runs, and also when the system service is
     * unavailable; like clicks then skip vibrating.
     */
    private var vibration: Vibrator? = null

    /**
     * The same tag is the key for both registerListener and unregisterListener on
     * favoritesManager, so both calls must produce the same value.
     */
    override fun initializeFragmentTag(): String {
        return CheapDeliveryListFragment::class.java.name
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeListeners()
        subscribeToObservers()
        subscribeToFavoriteUpdates()
        initializeRestaurantAdapter()
        getCheapDeliveryRestaurants()
        initializeVibrationManager()
    }

    private fun initializeVibrationManager() {
        // On API 31 and above the default vibrator comes from VibratorManager; older versions use
        // the deprecated VIBRATOR_SERVICE.
        vibration = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager?
            vibratorManager?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        }
    }

    /**
     * isSelected is the favorite state before the toggle, so removing a favorite gives a light
     * click and adding one gives a heavy click.
     */
    private fun vibrateOnClick(vibration: Vibrator, isSelected: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (isSelected) {
                vibration.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
            } else {
                vibration.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK))
            }
        } else {
            if (isSelected) {
                // With the legacy pattern, the first value is the delay and the second the
                // vibration time, and -1 means no repeat: a 20 ms wait then a 20 ms pulse here,
                // and 40 ms then 40 ms for an add below.
                vibration.vibrate(longArrayOf((1 * 20).toLong(), (1 * 20).toLong()), -1)
            } else {
                vibration.vibrate(longArrayOf((2 * 20).toLong(), (2 * 20).toLong()), -1)
            }
        }
    }

    override fun initializeExperimentToolbar(title: String) {
        super.initializeExperimentToolbar(title)
        // Runs after the base toolbar setup so the centered toolbar ends up hidden on this screen.
        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    private fun subscribeToObservers() {
        // Results of viewModel.getRestaurantInfo, started from a restaurant click, arrive here.
        viewModel.getRestaurantEvent.observeEvent(viewLifecycleOwner) {
            handleGetSingleRest(it)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            handleLoading(it)
        }
        viewModel.goToRestEvent.observeEvent(viewLifecycleOwner) {
            handleGoToRestEvent(it)
        }
    }

    internal fun getCheapDeliveryRestaurants() {
        cheapDeliveryRestaurantsJob?.cancel()
        cheapDeliveryRestaurantsJob = viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops a suspended submitData for older PagingData as soon as a newer
            // one is emitted.
            viewModel.getRestaurants().collectLatest {
                adapter.submitData(it)
            }
        }
    }

    internal fun handleGoToRestEvent(complexRestaurant: ComplexRestaurant) {
        initiateTransitionRestaurant(complexRestaurant)
    }

    private fun initializeListeners() {
        // A swipe restarts the whole paging stream through getCheapDeliveryRestaurants rather than
        // refreshing the adapter in place.
        binding.swiperefreshFragmentPromotionsList.setOnRefreshListener {
            getCheapDeliveryRestaurants()
        }
        binding.backButton.setOnClickListener {
            mainActivity.onBackPressed()
        }
    }

    private fun initializeRestaurantAdapter() {
        binding.cheapDeliveryRv.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Maps paging load states to the refresh spinner, the empty-list label and error
            // snackbars.
            adapter.loadStateFlow.collectLatest { combinedLoadStates ->
                if (combinedLoadStates.refresh == LoadState.Loading)
                    binding.swiperefreshFragmentPromotionsList.isRefreshing = true

                if (combinedLoadStates.refresh is LoadState.Error) {
                    binding.swiperefreshFragmentPromotionsList.isRefreshing = false
                    if (combinedLoadStates.refresh is LoadState.Error) {
                        val e = combinedLoadStates.refresh as LoadState.Error
                        showSnackbar(
                            e.error.message ?: getString(R.string.something_went_wrong_error)
                        )
                    }
                }
                // The label changes only once appending has reached the end. For example, a first
                // load with zero items leaves a snapshot of size 0, so the label is shown. With
                // any items it is hidden, and before the end it is left as it was.
                if (combinedLoadStates.append.endOfPaginationReached) {
                    if (combinedLoadStates.append.endOfPaginationReached && adapter.snapshot().size == 0) {
                        binding.swiperefreshFragmentPromotionsList.isRefreshing = false
                        binding.cheapDeliveryTvNoRestaurants.visibility = View.VISIBLE
                    } else {
                        binding.cheapDeliveryTvNoRestaurants.visibility = View.GONE
                    }
                }
                // The spinner is turned on by a Loading refresh and off by NotLoading. An Error
                // refresh also turns it off above.
                if (combinedLoadStates.refresh is LoadState.NotLoading) {
                    binding.swiperefreshFragmentPromotionsList.isRefreshing = false
                }
                // Append failures only show a message; they do not change the spinner.
                if(combinedLoadStates.append is LoadState.Error) {
                    val e = combinedLoadStates.append as LoadState.Error
                    showSnackbar(
                        e.error.message ?: getString(R.string.something_went_wrong_error)
                    )
                }
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the result of the closed-restaurant dialog, which targets this fragment
        // with REST_DIALOG_CODE and is expected to return the restaurant under COMPLEX_REST_CONST.
        if (data != null && requestCode == REST_DIALOG_CODE) {
            if (data.hasExtra(COMPLEX_REST_CONST)) {
                val complexRestaurant =
                    data.getParcelableExtra<ComplexRestaurant>(COMPLEX_REST_CONST)
                complexRestaurant?.let {
                    viewModel.checkComplexRestaurant(it)
                }
            }
        }
    }

    /**
     * Opening specific restaurant
     */
    private fun initiateTransitionRestaurant(complexRestaurant: ComplexRestaurant) {
        val bundle = Bundle()
        // The detail screen gets the restaurant's pk in its arguments under the key "ID".
        bundle.put("ID", complexRestaurant.restaurant.pk)
        mainActivity.displayFragment(RestaurantDetailFragment().apply {
            arguments = bundle
        })
    }

    internal fun handleLoading(isLoading: Boolean) {
        // The view model's loading flag drives the same spinner as the paging load states, so
        // whichever updates last wins.
        binding.swiperefreshFragmentPromotionsList.isRefreshing = isLoading
    }

    internal fun handleGetSingleRest(result: Result<ComplexRestaurant>) {
        when (result) {
            is Success -> {
                // An exact string match on "active"; any other state value, including different
                // casing, leads to the closed-restaurant dialog.
                if (checkRestaurantIsActive(result.data)) {
                    viewModel.checkComplexRestaurant(result.data)
                } else {
                    displayRestaurantClosedDialog(result.data)
                }
            }
            is Failed -> {
                showSnackbar(
                    result.exception.message ?: getString(R.string.something_went_wrong_error),
                    Snackbar.LENGTH_SHORT
                )
            }
            else -> {}
        }
    }

    private fun displayRestaurantClosedDialog(complexRestaurant: ComplexRestaurant) {
        val dialogRestaurantClosed = DialogRestaurantClosed()
        // The target fragment and request code route the dialog's result back into
        // onActivityResult here.
        dialogRestaurantClosed.setTargetFragment(this, REST_DIALOG_CODE)
        val bundle = Bundle()
        bundle.putParcelable(COMPLEX_REST_CONST, complexRestaurant)
        dialogRestaurantClosed.arguments = bundle
        DialogLauncher.show(
            mainActivity,
            dialogRestaurantClosed,
            "DialogRestaurantClosed"
        )
    }

    private fun checkRestaurantIsActive(complexRestaurant: ComplexRestaurant): Boolean {
        return complexRestaurant.restaurant.state == "active"
    }

    internal fun handleRestaurantClick(position: Int) {
        // NO_POSITION means the clicked holder is no longer bound to an item, so the click is
        // ignored.
        if (position != RecyclerView.NO_POSITION) {
            // Expects every loaded item to be a RestaurantResult; the cast throws for any other
            // item type.
            val restaurant =
                adapter.snapshot().items[position] as ListOfRestaurants.RestaurantResult
            AnalyticsEventsHelper.restaurantClick(
                AnalyticsEventsHelper.ScreenRestaurants.COLLECTION_ALL,
                "cheap_delivery",
                null,
                restaurant.restaurant.id.toString(),
                restaurant.restaurant.title,
                null
            )
            // Without a current address no restaurant is fetched, and the address dialog is shown
            // instead.
            if (viewModel.isCurrentAddressNotEmpty()) {
                viewModel.getRestaurantInfo(
                    restaurant.restaurant.id.toString()
                )
            } else {
                displayAddressDialog()
            }
        }
    }

    internal fun handleLikeClick(position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            val restaurant =
                (adapter.snapshot().items[position] as ListOfRestaurants.RestaurantResult).restaurant

            // Vibrates using the state before the toggle, matching the light-click and heavy-click
            // choice in vibrateOnClick.
            vibration?.let {
                vibrateOnClick(it, restaurant.isFavorite)
            }

            // Removal passes isAllowanceNeeded = false and addition passes true; the item itself
            // is updated only when favoritesManager reports back through the registered flow.
            if (restaurant.isFavorite) {
                favoritesManager.onFavoriteRemoved(
                    restaurant.id,
                    source = "",
                    isAllowanceNeeded = false
                )
            } else {
                favoritesManager.onFavoriteAdded(
                    restaurant.id,
                    source = "",
                    isAllowanceNeeded = true
                )
            }
        }
    }

    private fun subscribeToFavoriteUpdates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // If registerListener returns null, no favorite updates reach this screen.
            val flow = favoritesManager.registerListener(passedKeyTag = initializeFragmentTag())
            flow?.collectLatest {
                onFavoriteActionReceived(it)
            }
        }
    }

    internal fun onFavoriteActionReceived(action: FavoriteAction) {
        when (action) {
            is FavoriteAction.OnExceptionHandle -> {
                // On most errors the item is forced back to not-favorite, because isAllowed =
                // false makes updateItem write false. A NoSuchElementException leaves the item
                // untouched. The message is shown in both cases.
                if (action.exception !is NoSuchElementException) {
                    updateItem(action.favoriteId, action.isSelected, false)
                }
                displayErrorMessage(
                    action.exception?.message ?: AppController.errors.generalError
                )
            }
            else -> {
                // Any other action sets the item's favorite flag to action.isSelected.
                updateItem(action.favoriteId, action.isSelected)
            }
        }
    }

    /**
     * Mutates matching loaded items in place and redraws them. For example, restaurant id 42 at
     * index 3 gets its flag set and notifyItemChanged(3, true) is called; every index with that id
     * is updated, and ids not loaded are ignored.
     */
    private fun updateItem(restaurantId: Int, isSelected: Boolean, isAllowed: Boolean = true) {
        (adapter.snapshot().items as MutableList<ListOfRestaurants.RestaurantResult>).forEachIndexed { index, restaurant ->
            if (restaurant.restaurant.id == restaurantId) {
                if (isAllowed) {
                    restaurant.restaurant.isFavorite = isSelected
                } else {
                    restaurant.restaurant.isFavorite = false
                }
                adapter.notifyItemChanged(index, true)
            }
        }
    }

    private fun displayErrorMessage(message: String) {
        val updatedMessage = try {
            // The message may be a JSON body carrying a message field; if parsing throws, the raw
            // text is shown as is.
            Gson().fromJson(message, ExceptionMessage::class.java).message
        } catch (exception: Exception) {
            message
        }
        showSnackbar(updatedMessage.orEmpty())
    }

    override fun onDestroyView() {
        // Unregisters under the same tag used in subscribeToFavoriteUpdates, before the view is
        // torn down.
        favoritesManager.unregisterListener(initializeFragmentTag())
        super.onDestroyView()
    }

    companion object {
        /**
         * The request code that links the closed-restaurant dialog's result to onActivityResult.
         */
        private const val REST_DIALOG_CODE = 992
        private const val COMPLEX_REST_CONST = "COMPLEX_REST"
    }
}
