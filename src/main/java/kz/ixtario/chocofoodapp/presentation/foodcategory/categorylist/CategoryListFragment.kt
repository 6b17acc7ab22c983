/*
 * Shows one food category or collection as a paged restaurant list, with pull to refresh, favorite
 * toggling and navigation to a restaurant's detail screen. Arguments set by displayCategory are
 * read in onCreate; onViewCreated then wires the adapter, observers and the favorites stream
 * before loading the first page. getRestaurants keeps at most one paging job, so a refresh, an
 * address change or a swipe replaces the previous stream. A restaurant tap passes an address check
 * and an open-state check; closed restaurants go through a dialog whose result returns via
 * onActivityResult.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist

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
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.put
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.databinding.FragmentCategoryListBinding
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.ExceptionMessage
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.dialog.DialogRestaurantClosed
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager
import kz.ixtario.chocofoodapp.presentation.favorites.helpers.FavoriteAction
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.RestaurantsAdapter
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AppsFlyerHelper
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment

@AndroidEntryPoint(BaseFragment::class)
class CategoryListFragment :
    Hilt_CategoryListFragment(R.layout.fragment_category_list) {

    @Inject
    lateinit var favoritesManager: FavoritesManager

    /**
     * Filled from arguments in onCreate; a missing key leaves the empty string because of orEmpty.
     */
    private var categoryId: String = ""
    private var categoryTitle: String = ""
    private var sortType: String = ""

    /**
     * Holds the current paging collection so getRestaurants can cancel it before starting another.
     */
    private var complexRestaurantsJob: Job? = null
    private val viewModel by viewModels<CategoryListFragmentViewModel>()
    internal val binding by viewBindingWithBinder(FragmentCategoryListBinding::bind)
    /**
     * Null when the device gives no vibrator service or after onDestroyView; heart clicks then
     * skip vibration.
     */
    private var vibration: Vibrator?= null

    // adapters
    internal val restaurantAdapter = RestaurantsAdapter(
        ::handleRestaurantClick,
        ::handleHeartClick
    )

    // view initializers
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must be read before onViewCreated, because initializeTitle and getRestaurants
        // use these fields.
        initializeArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeListeners()
        // The adapter has to be attached before getRestaurants starts submitting pages to it.
        initializeRestaurantAdapter()
        // currentAddress also calls getRestaurants when it delivers a value, so loading may start
        // twice here; the job cancel in getRestaurants keeps only the latest.
        subscribeForObservers()
        subscribeToFavoriteUpdates()
        initializeTitle()
        getRestaurants()
        initializeVibrationManager()
    }

    override fun onDestroyView() {
        // Drops the vibrator along with the view; favorites are unregistered under the same tag
        // used to register them in subscribeToFavoriteUpdates.
        vibration = null
        favoritesManager.unregisterListener(initializeFragmentTag())
        super.onDestroyView()
    }

    // observers
    private fun subscribeForObservers() {
        viewModel.loading.observe(viewLifecycleOwner, ::handleLoading)
        viewModel.goToRestEvent.observeEvent(viewLifecycleOwner, ::handleGoToRestEvent)
        viewModel.currentAddress.observe(viewLifecycleOwner, ::hanldeCurrenAddress)
    }

    internal fun hanldeCurrenAddress(addressItem: AddressItem?) {
        // The address value is not used; any address change simply reloads the list for the new
        // location.
        getRestaurants()
    }

    internal fun handleGoToRestEvent(complexRestaurant: ComplexRestaurant) {
        initiateTransitionRestaurant(complexRestaurant)
    }

    internal fun handleLoading(isLoading: Boolean) {
        // Drives only the swipe indicator; the shimmer is driven separately by the adapter's load
        // state.
        binding.swiperefreshFragmentCategoryList.isRefreshing = isLoading
    }

    override fun initializeExperimentToolbar(title: String) {
        super.initializeExperimentToolbar(title)
        // The activity's shared toolbar is hidden after base setup because this layout carries its
        // own title and back button.
        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    //click handlers
    internal fun handleRestaurantClick(complexRestaurant: ComplexRestaurant, position: Int) {
        // Sends the collection name stored by displayCategory, or an empty name when the argument
        // is missing.
        AnalyticsEventsHelper.restaurantClick(
            AnalyticsEventsHelper.ScreenRestaurants.COLLECTION_ALL,
            arguments?.getString(COLLECTION_NAME) ?: "",
            null,
            complexRestaurant.restaurant.pk,
            complexRestaurant.restaurant.title,
            position)
        // Without a saved address the restaurant flow cannot continue, so the user is asked for
        // one instead.
        if(viewModel.isCurrentAddressNotEmpty()){
            chooseRestaurantEvent(complexRestaurant)
        } else {
            displayAddressDialog()
        }
    }

    internal fun handleHeartClick(complexRestaurant: ComplexRestaurant, isSelected: Boolean, position: Int) {
        // Feedback comes before the favorites call, so it plays even if that call later fails.
        vibration?.let { vibratorManager ->
            vibrateOnClick(vibratorManager, isSelected)
        }
        // isSelected is the heart's current state: true means the restaurant is already a
        // favorite, so the click removes it. The pk string must parse as an Int here.
        if (isSelected) {
            favoritesManager.onFavoriteRemoved(
                complexRestaurant.restaurant.pk.toInt(),
                "category_list_source",
                isSelected
            )
        } else {
            favoritesManager.onFavoriteAdded(
                complexRestaurant.restaurant.pk.toInt(),
                "category_list_source",
                isSelected
            )
        }
    }

    // initializers
    private fun initializeListeners() {
        with(binding) {
            swiperefreshFragmentCategoryList.setOnRefreshListener {
                getRestaurants()
            }
            // Back delegates to the activity so the fragment back stack pops as usual.
            backButton.setOnClickListener {
                mainActivity.onBackPressed()
            }
        }
    }

    private fun initializeArguments() {
        arguments?.let {
            categoryId = it.getString(CATEGORY_ID).orEmpty()
            categoryTitle = it.getString(CATEGORY_TITLE).orEmpty()
            sortType = it.getString(SORTING_TYPE).orEmpty()
        }
    }

    private fun initiateTransitionRestaurant(it: ComplexRestaurant) {
        // The detail screen reads the restaurant pk from the "ID" argument.
        mainActivity.displayFragment(RestaurantDetailFragment().apply {
            arguments = Bundle().apply {
                put(
                    "ID",
                    it.restaurant.pk
                )
            }
        })
    }

    override fun initializeFragmentTag(): String {
        // Used as the listener key in FavoritesManager; the same value must be used for register
        // and unregister.
        return CategoryListFragment::class.java.name
    }

    // others
    private fun getRestaurants() {
        // Cancelling first keeps one stream feeding the adapter; without it two PagingData streams
        // could submit pages alternately.
        complexRestaurantsJob?.cancel()
        complexRestaurantsJob = viewLifecycleOwner.lifecycleScope.launch {
            // The popular collection is recognised by its title, not by categoryId, and uses a
            // separate view model source that ignores sortType.
            if (categoryTitle == POPULAR_RESTAURANTS_TITLE) {
                viewModel.getPopularRestaurants()
                    .collectLatest {
                        restaurantAdapter.submitData(this@CategoryListFragment.viewLifecycleOwner.lifecycle, it)
                    }
            } else viewModel.getRestaurants(sortType, categoryId).collectLatest { restaurantAdapter.submitData(it) }
        }
    }

    private fun initializeTitle() {
        binding.titleOfCategory.text = categoryTitle
    }

    private fun initializeCartView(count: Int) {
        viewModel.saveCartCount(count)
        mainActivity.initializeCartBadgeView(count)
    }

    private fun chooseRestaurantEvent(restaurant: ComplexRestaurant) {
        AppsFlyerHelper.sendMainChooseRestaurantEvent(
            requireContext(),
            restaurant.restaurant.pk
        )
        // Only a state of exactly "active" counts as open; any other state, including null, shows
        // the closed dialog.
        if (checkRestaurantIsActive(restaurant)) viewModel.checkComplexRestaurant(restaurant)
        else displayRestaurantClosedDialog(restaurant)
    }

    private fun displayRestaurantClosedDialog(restaurant: ComplexRestaurant) {
        DialogLauncher.show(
            mainActivity,
            DialogRestaurantClosed().apply {
                // The dialog reports back through onActivityResult with REST_DIALOG_CODE, carrying
                // the restaurant under COMPLEX_REST_CONST.
                setTargetFragment(
                    this@CategoryListFragment,
                    REST_DIALOG_CODE
                )
                arguments = Bundle().apply {
                    putParcelable(
                        COMPLEX_REST_CONST,
                        restaurant
                    )
                }
            },
            "DialogRestaurantClosed"
        )
    }

    private fun checkRestaurantIsActive(restaurant: ComplexRestaurant) = restaurant.restaurant.state == "active"

    // result from closed dialog
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the closed-restaurant dialog that include the restaurant are handled;
        // the restaurant check then runs as for an open one.
        if (data != null && requestCode == REST_DIALOG_CODE && data.hasExtra(
                COMPLEX_REST_CONST
            )
        ) {
            val complexRestaurant = data.getParcelableExtra<ComplexRestaurant>(
                COMPLEX_REST_CONST
            )
            complexRestaurant?.let { viewModel.checkComplexRestaurant(complexRestaurant) }
        }
    }

    private fun displayRestaurantShimmer() {
        binding.shimmerFragmentFoodcategoryRestaurants.visibility = View.VISIBLE
    }

    private fun dismissRestaurantShimmer() {
        binding.shimmerFragmentFoodcategoryRestaurants.visibility = View.GONE
    }

    private fun initializeRestaurantAdapter() {
        binding.recyclerviewFragmentFoodcategoryRestaurants.adapter = restaurantAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            restaurantAdapter.loadStateFlow.collectLatest {
                // The shimmer shows only while a full refresh is loading; NotLoading and Error
                // both hide it, and appending pages does not show it.
                when (it.refresh) {
                    is LoadState.Loading -> displayRestaurantShimmer()
                    else -> dismissRestaurantShimmer()
                }
            }
        }
    }

    private fun initializeVibrationManager() {
        // From API 31 the vibrator comes from VibratorManager; older versions use the single
        // vibrator service. Both casts are nullable so a missing service gives null.
        vibration = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = requireContext()
                .getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager?
            vibratorManager?.defaultVibrator
        } else {
            requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        }
    }

    private fun vibrateOnClick(vibrationManager: Vibrator, isSelected: Boolean) {
        // From API 29 predefined effects are used: a light click when removing a favorite and a
        // heavy click when adding one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (isSelected) {
                vibrationManager.vibrate(
                    VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
            } else {
                vibrationManager.vibrate(
                    VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK))
            }
        } else {
            // Legacy patterns alternate off and on times in milliseconds: 20, 20 waits 20 ms then
            // vibrates 20 ms, while 40, 40 doubles both for adding. A repeat index of -1 plays the
            // pattern once.
            @Suppress("DEPRECATION")
            if (isSelected) {
                vibrationManager.vibrate(longArrayOf(
                    20, 20
                ), -1)
            } else {
                vibrationManager.vibrate(longArrayOf(
                    40, 40
                ), -1)
            }
        }

    }

    // handling favorite updates
    private fun subscribeToFavoriteUpdates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The flow is collected on the view lifecycle scope, so collection stops when the view
            // is destroyed; a null flow means no updates are collected.
            favoritesManager.registerListener(initializeFragmentTag())?.collectLatest {
                onFavoriteActionReceived(it)
            }
        }
    }

    internal fun onFavoriteActionReceived(favoriteAction: FavoriteAction) {
        if (favoriteAction is FavoriteAction.OnExceptionHandle) {
            // On failure the matching item's heart is set to not selected, except for
            // NoSuchElementException, where the list is left unchanged.
            if (favoriteAction.exception !is NoSuchElementException) updateItem(
                favoriteAction.favoriteId.toString(),
                favoriteAction.isSelected,
                false
            )
            val message = favoriteAction.exception?.message ?: AppController.errors.generalError
            displayErrorMessage(message)
        } else if (favoriteAction.source != "category_list_source") {
            updateItem(
                favoriteAction.favoriteId.toString(),
                favoriteAction.isSelected
            )
        }
    }

    private fun updateItem(restId: String, isSelected: Boolean, isAllowed: Boolean = true) {
        // Only items already loaded into the adapter's snapshot are searched; every item with the
        // matching pk is updated, not just the first.
        for ((i, item) in restaurantAdapter.snapshot().items.withIndex()) {
            if (item.restaurant.pk == restId) {
                if (isAllowed) {
                    item.restaurant.favorite = isSelected
                } else {
                    // With isAllowed false the favorite flag becomes false whatever isSelected is.
                    item.restaurant.favorite = isAllowed
                }
                // The payload true tells the adapter this is a partial change rather than a full
                // rebind.
                restaurantAdapter.notifyItemChanged(i, true)
            }
        }
    }

    private fun displayErrorMessage(message: String) {
        // Error text may be a JSON body; if it parses as ExceptionMessage its message field is
        // shown, otherwise the raw text is. For example, {"message":"Closed"} shows Closed, while
        // plain text fails to parse and is shown as is.
        showSnackbar(try {
            Gson().fromJson(message, ExceptionMessage::class.java).message.orEmpty()
        } catch (e: Exception) {
            message
        })
    }

    /**
     * The value is stored as the collection name argument and later sent with restaurant click
     * analytics.
     */
    enum class Collection(val value: String){
        NEW("new"),
        POPULAR("popular"),
        DEFAULT(""),
    }

    companion object {

        private const val POPULAR_RESTAURANTS_TITLE = "Популярные cейчас"
        private const val REST_DIALOG_CODE = 992
        private const val CATEGORY_ID = "CATEGORY_ID"
        private const val CATEGORY_TITLE = "CATEGORY_TITLE"
        private const val SORTING_TYPE = "SORT"
        private const val COLLECTION_NAME = "collectionName"
        private const val COMPLEX_REST_CONST = "COMPLEX_REST"

        /**
         * Builds the fragment with its arguments; sort defaults to empty, and the collection's
         * value is what handleRestaurantClick later reports.
         */
        fun displayCategory(
            categoryId: String,
            title: String,
            sort: String = "",
            collection: Collection
        ): CategoryListFragment = CategoryListFragment().apply {
            arguments = Bundle().apply {
                putString(CATEGORY_ID, categoryId)
                putString(CATEGORY_TITLE, title)
                putString(SORTING_TYPE, sort)
                putString(COLLECTION_NAME, collection.value)
            }
        }
    }
}
