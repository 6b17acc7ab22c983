/*
 * Builds the food home screen: an address header that can carry a service notification, stories,
 * category chips, curated collections, active orders and a paged restaurant list.
 * FoodCategoryFragmentViewModel supplies all data, and subscribeForObservers routes its LiveData
 * and events into handle methods that fill the adapters. Paged flows are collected in jobs that
 * are cancelled and relaunched on every reload. A new current address triggers a full reload, and
 * the first app start leads the user through location permission, the GPS settings check and
 * address choice. The header switches among three states through setTopContainerState, which
 * allows only one height animation at a time, and scroll distance in the restaurant list drives
 * those switches. Favorite toggles go out through FavoritesManager and come back as actions that
 * patch collection rows and restaurant rows in place.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.CentrifugoManager
import kz.ixtario.chocofoodapp.core.centrifuge.CentrifugeSubscriber
import kz.ixtario.chocofoodapp.core.extensions.ItemDecoration
import kz.ixtario.chocofoodapp.core.extensions.RetryAction
import kz.ixtario.chocofoodapp.core.extensions.TextStyle
import kz.ixtario.chocofoodapp.core.extensions.addOnScrollListenerLifecycleAware
import kz.ixtario.chocofoodapp.core.extensions.addSystemWindowInsetToPadding
import kz.ixtario.chocofoodapp.core.extensions.animate
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.loadWithGif
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.setTextStyle
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.PermissionHelper
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides
import kz.ixtario.chocofoodapp.databinding.FragmentFoodcategoryBinding
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.CategoriesResult
import kz.ixtario.chocofoodapp.domain.models.CategoryWithCount
import kz.ixtario.chocofoodapp.domain.models.ExceptionMessage
import kz.ixtario.chocofoodapp.domain.models.FreedomUser
import kz.ixtario.chocofoodapp.domain.models.ReviewForOrders
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionFood
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.promotions.Promotion
import kz.ixtario.chocofoodapp.domain.models.serviceNotification.ListOfServiceNotifications
import kz.ixtario.chocofoodapp.domain.models.serviceNotification.ServiceNotification
import kz.ixtario.chocofoodapp.domain.usecases.api.address.ChosenAddressState
import kz.ixtario.chocofoodapp.domain.usecases.api.address.PermissionResult
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.activities.FragmentContainerActivity
import kz.ixtario.chocofoodapp.presentation.activities.MapAddressActivity
import kz.ixtario.chocofoodapp.presentation.activities.OrderReviewCommentActivity
import kz.ixtario.chocofoodapp.presentation.activities.StoryActivity
import kz.ixtario.chocofoodapp.presentation.activities.TrackOrderActivity
import kz.ixtario.chocofoodapp.presentation.adapters.CategoriesAdapter
import kz.ixtario.chocofoodapp.presentation.adapters.CategoriesAllAdapter
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.ChooseAddressFromListFragment
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.EditAddAddressFragment
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.StateAddress
import kz.ixtario.chocofoodapp.presentation.collections.CollectionsFragment
import kz.ixtario.chocofoodapp.presentation.delegateadapter.CompositeAdapter
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem
import kz.ixtario.chocofoodapp.presentation.dialog.DialogActionButtonCallback
import kz.ixtario.chocofoodapp.presentation.dialog.DialogBuilder
import kz.ixtario.chocofoodapp.presentation.dialog.DialogRestaurantClosed
import kz.ixtario.chocofoodapp.presentation.dialog.LoaderProjectDialog
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager
import kz.ixtario.chocofoodapp.presentation.favorites.helpers.FavoriteAction
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.ActiveOrdersAdapter
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.CategoryOfRestaurantItemAdapter
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.ListCollectionCollectionsAdapter
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.ListCollectionFoodAdapter
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.ListCollectionRestaurantAdapter
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.RestaurantsAdapter
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.StoriesAdapter
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.TitleOfCollectionAdapter
import kz.ixtario.chocofoodapp.presentation.foodcategory.address_dialog.AddressDialogFragment
import kz.ixtario.chocofoodapp.presentation.foodcategory.categories.MultipleCategoriesFragment
import kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog.CategoriesDialogFragment
import kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist.CategoryListFragment
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.ListCollection
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.ListCollectionRestaurant
import kz.ixtario.chocofoodapp.presentation.freedom.FreedomAgreementDialogFragment
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.Analytics
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AppsFlyerHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.ErrorEventsHelper
import kz.ixtario.chocofoodapp.presentation.history.HistoryActivity
import kz.ixtario.chocofoodapp.presentation.history.HistorySingleFragment
import kz.ixtario.chocofoodapp.presentation.history.HistorySinglePresentationType
import kz.ixtario.chocofoodapp.presentation.models.ActiveOrderModel
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment
import kz.ixtario.chocofoodapp.presentation.review_order.NewReviewOrderFragmentInitialState
import kz.ixtario.chocofoodapp.presentation.review_order.OrderReviewCallbackInterface
import kz.ixtario.chocofoodapp.presentation.review_order.OrderReviewResultCallback
import kz.ixtario.chocofoodapp.presentation.search.SearchFragment
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty
import kz.ixtario.chocofoodapp.presentation.views.CommonWebViewFragment
import kz.ixtario.chocofoodapp.presentation.views.LinearLayoutPagerManager
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.NoSuchElementException

/**
 * Hilt-injected home fragment. Besides its own view, it receives app bar offset changes, order
 * review results, the review dialog's button press and Centrifuge connection recovery, which
 * reloads the active orders list.
 */
@AndroidEntryPoint(BaseFragment::class)
class FoodCategoryFragment :
    Hilt_FoodCategoryFragment(R.layout.fragment_foodcategory),
    CategoryOfRestaurantItemAdapter.CategoryOfRestaurantItemClickListener,
    AppBarLayout.OnOffsetChangedListener,
    OrderReviewCallbackInterface,
    DialogActionButtonCallback,
    CentrifugeSubscriber {

    /**
     * Registered as a subscriber in onViewCreated and removed in onDestroyView, so
     * centrifugeConnectionRecovered only reaches this fragment while its view exists.
     */
    @Inject
    lateinit var centrifugoManager: CentrifugoManager

    /**
     * Plays two roles: it receives favorite toggles from the heart buttons, and it streams
     * FavoriteAction results back through subscribeToFavoriteUpdates.
     */
    @Inject
    lateinit var favoritesManager: FavoritesManager

    /**
     * Used here only to log the id of each collection deep link.
     */
    @Inject
    lateinit var errorEventsHelper: ErrorEventsHelper

    private var isAddressChoosed = false
    private val viewModel: FoodCategoryFragmentViewModel by viewModels()
    /**
     * Horizontal category chips. Tapping a chip opens the multiple-category list preselected with
     * that single category id.
     */
    private val categoriesAdapter: CategoriesAdapter by lazy {
        CategoriesAdapter(
            ::handleCategoryClick,
            ::handleOnClick,
        )
    }
    private val categoriesAllAdapter: CategoriesAllAdapter by lazy {
        CategoriesAllAdapter(::handleAllClick)
    }
    /**
     * Puts the single "All" chip after the category chips, so both scroll in one horizontal list.
     */
    private val categoriesConcatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(categoriesAdapter, categoriesAllAdapter)
    }

    /**
     * Paging adapter for active orders. When an order's timer ends it calls onTimerFinished, which
     * reloads the whole list.
     */
    internal val activeOrdersAdapter: ActiveOrdersAdapter by lazy {
        ActiveOrdersAdapter(::handleActiveOrderClick, ::onTimerFinished)
    }

    /**
     * Holds the running patch of collection rows, so each new favorite update cancels the previous
     * patch before it starts.
     */
    private var collectionJob: Job? = null
    /**
     * Paging collectors are kept so getRestaurants and getActiveOrders can cancel the old
     * collector before they launch a new one. Without this, two flows would feed the same adapter.
     */
    private var complexRestaurantsJob: Job? = null
    private var activeOrdersJob: Job? = null
    /**
     * Latest vertical offset of the app bar, written by onOffsetChanged. 0 means the app bar is
     * fully expanded.
     */
    internal var appBarOffset = 0

    internal val restaurantAdapter: RestaurantsAdapter by lazy {
        RestaurantsAdapter(::handleRestaurantClick, ::handleRestaurantHeartClick)
    }

    /**
     * Main-thread handler. Its pending callbacks and messages are dropped in onDetach.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Mirrors the list last given to storiesAdapter, so handleStoryClickListener can turn a tapped
     * position back into its story.
     */
    private val listOfStory: ArrayList<StoryWithSlides> by lazy { arrayListOf() }
    private val storiesAdapter: StoriesAdapter by lazy {
        StoriesAdapter(::handleStoryClickListener)
    }

    /**
     * The address the content was last loaded for. handleCurrentAddress compares its lat and lon
     * to decide whether a reload is needed.
     */
    private var currentAddress: AddressItem? = null

    /**
     * Null before initializeVibrationManager runs, after onDestroyView, and when the system
     * service is missing. Callers therefore use ?.let.
     */
    private var vibration: Vibrator? = null

    /**
     * False only after a change to SHRINK. The scroll listener uses it to decide whether an upward
     * scroll should expand the header again.
     */
    internal var isAddressShown = true

    /**
     * Gate for the header animations. setTopContainerState clears it when an animation starts, and
     * basicAnimation sets it again only on the final frame.
     */
    internal var isAnimationAllowed: Boolean = true

    /**
     * Current header state. It is written only through setTopContainerState, which reads the
     * previous value to choose how to animate.
     */
    internal var topContainerState: FoodCategoryTopContainerState = FoodCategoryTopContainerState.EXPANDED
        private set

    /**
     * Non-null while a service notification banner is installed. The expand animation uses it to
     * pick its target height and to decide whether the side button is visible.
     */
    private var serviceNotification: ServiceNotification? = null

    /**
     * The launcher is registered as a field initializer because the Activity Result API requires
     * registration before the fragment starts.
     */
    private val requestLocationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            when {
                // Fine location granted goes on to the GPS settings check. Coarse only, like any
                // other answer, falls back to choosing an address without location.
                permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true -> {
                    // On success the GPS settings check reports GRANTED to the view model. A
                    // resolvable failure shows the system dialog instead.
                    changeLocationSettingToTurnGPS()
                }
                permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true -> {
                    viewModel.chooseAddress(PermissionResult.DENIED)
                }
                else -> {
                    viewModel.chooseAddress(PermissionResult.DENIED)
                }
            }
        }

    /**
     * The answer is ignored. The request is only made when the permission is missing on Android 13
     * or later; see requestNotificationPermission.
     */
    private val requestNotificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    /**
     * When the story viewer returns RESULT_OK the stories are fetched again. Other result codes
     * leave the row as it is.
     */
    private val startStoriesForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.getStories()
        }
    }

    /**
     * OrderReviewResultCallback is built with this fragment and hands the review activity's result
     * to onActivityResultOrderReview.
     */
    private val activityResultForOrderReview = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), OrderReviewResultCallback(this)
    )

    private val activityResultForTrackOrder = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleTrackOrderResult(it)
    }

    /**
     * Each delegate adapter renders its own item type: collection titles, food rows, restaurant
     * rows and collection-of-collections rows. Every "see all" action goes to allCollectionClick.
     */
    private val compositeAdapter: CompositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(
                TitleOfCollectionAdapter(
                    ::allCollectionClick
                ),
            )
            .add(
                ListCollectionFoodAdapter(
                    ::foodCollectionClick,
                    ::allCollectionClick
                ),
            )
            .add(
                ListCollectionRestaurantAdapter(
                    ::restCollectionClick,
                    ::allCollectionClick,
                    ::onLikeClick
                ),
            )
            .add(
                ListCollectionCollectionsAdapter(
                    ::collectionCollectionsClick,
                    ::allCollectionClick
                ),
            )
            .build()
    }

    private val binding: FragmentFoodcategoryBinding by viewBindingWithBinder(FragmentFoodcategoryBinding::bind)

    /**
     * A pk that is not numeric becomes 0. The collection name is not passed on, so handleLikeClick
     * uses its default empty collection string.
     */
    internal fun onLikeClick(complexRestaurant: ComplexRestaurant, isSelected: Boolean, position: Int, collectionName: String) {
        val restaurant = complexRestaurant.restaurant
        handleLikeClick(isSelected, restaurant.pk.toIntOrNull() ?: 0, restaurant.title)
    }

    /**
     * Both this method and collectionCollectionsClick open the same CollectionsFragment for the
     * given collection.
     */
    internal fun allCollectionClick(collection: Collection) {
        mainActivity.displayFragment(CollectionsFragment.newInstance(collection))
    }

    internal fun collectionCollectionsClick(collection: Collection) {
        mainActivity.displayFragment(CollectionsFragment.newInstance(collection))
    }

    /**
     * The analytics position is 1-based: a tap on the first card (position 0) is logged as 1.
     */
    internal fun restCollectionClick(complexRestaurant: ComplexRestaurant, collection: Collection, position: Int) {
        initiateTransitionRestaurant(complexRestaurant)
        AnalyticsEventsHelper.restaurantClick(
            screen = AnalyticsEventsHelper.ScreenRestaurants.LIST_COLLECTION,
            restaurantId = complexRestaurant.restaurant.pk,
            restaurantName = complexRestaurant.restaurant.title,
            position = position + 1,
            collection = collection
        )
    }

    /**
     * Opens the restaurant detail screen with the tapped dish. Both ids are sent as strings, and
     * is_from_search is false because the dish comes from a collection.
     */
    internal fun foodCollectionClick(collectionFood: CollectionFood, collection: Collection) {
        val bundle = bundleOf(
            "ID" to collectionFood.restaurantID.toString(),
            "FOOD" to collectionFood.id.toString(),
            "is_from_search" to false
        )
        mainActivity.displayFragment(
            RestaurantDetailFragment().apply {
                arguments = bundle
            }
        )
        AnalyticsEventsHelper.dishDetail(
            source = AnalyticsEventsHelper.DishDetailSource.COLLECTION,
            collectionFood = collectionFood,
            collectionID = collection.id,
            collectionName = collection.title
        )
    }

    /**
     * Adapters are attached and result listeners are registered before the observers and click
     * listeners that feed or use them are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.sendDataScreen(requireContext(), getString(R.string.screen_category_food))
        subscribeToFavoriteUpdates()
        initializeAdsAdapter()
        setListenerForFragmentResult()
        initializeRestaurantAdapter()
        initializeCompositeAdapter()
        initializeCategoriesAdapter()
        setActiverOrdersAdapter()

        // Runs on every view creation. If an order is waiting for a review, handleOrdersForReview
        // opens the review screen automatically.
        getOrdersForReview()
        subscribeForObservers()
        initializeListeners()
        initViews()
        initializeLoader()
        initializeVibrationManager()
        requestNotificationPermission()

        // Paired with removeSubscriber in onDestroyView.
        centrifugoManager.addSubscriber(this)

        // Pads the header by the status bar inset so its content is not drawn under the status
        // bar.
        binding.prerootLinearLayout.addSystemWindowInsetToPadding(top = true)
    }

    private fun initViews() {
        with(binding) {
            tvSearchHint.setTextStyle(TextStyle.BodyLarge, R.color.color_icon_primary)

            textviewFragmentFoodcategoryAddressTitle.setTextStyle(TextStyle.TitleMedium, R.color.color_text_primary)

            // An oval background for the side notification button. setupServiceNotification later
            // mutates and tints it with the notification color.
            serviceNotificationSecondaryView.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(resources.getColor(R.color.color_bg_modal))
            }
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
     * skip the request.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.POST_NOTIFICATIONS
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Runs on every resume: it refreshes active orders, authorization status, service
     * notifications and the freedom user, and it checks for the first app launch.
     */
    override fun onResume() {
        super.onResume()
        // The title is ignored; the override only hides the activity's centered toolbar on this
        // screen.
        initializeExperimentToolbar("")
        getActiveOrders()
        initiateCheckFirstLaunch()
        checkAuthorizationStatus()
        viewModel.getServiceNotifications()
        viewModel.getFreedomUser()
    }

    fun checkAuthorizationStatus() {
        viewModel.checkAuthorizationStatus()
    }

    /**
     * The story arrives later through singleStoryEvent and handleSingleStoryDeeplink.
     */
    fun processStoryDeeplink(storyId: Int) {
        viewModel.getStoryById(storyWithSlidesId = storyId)
    }

    fun processSearchDeeplink(query: String) {
        pushSearchFragment(query = query)
    }

    /**
     * Logs the id before it opens the collection screen built from that id.
     */
    fun processCollectionDeeplink(id: Int) {
        errorEventsHelper.logMessage("Collection DeepLink with collectionID -> $id")
        mainActivity.displayFragment(CollectionsFragment.newInstanceFromId(id))
    }

    /**
     * Removes every listener registered against this view before super.onDestroyView, so app bar,
     * back stack and Centrifuge callbacks stop reaching a view that no longer exists.
     */
    override fun onDestroyView() {
        binding.fragmentFoodcategoryAppbar.removeOnOffsetChangedListener(this)
        // Removes the listener instance added in initializeLoader.
        backStackListener?.let { parentFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        // Dropped together with the view. It is recreated in the next onViewCreated.
        vibration = null

        centrifugoManager.removeSubscriber(this)
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Keeps a loader dialog instance only while this fragment is FoodActivity's current fragment.
     * When another fragment is on top, loaderProject is null and displayProjectLoader shows
     * nothing. The value also stays null until the first back stack change.
     */
    private fun initializeLoader() {
        val listener = FragmentManager.OnBackStackChangedListener {
            val activeFragment = (activity as? FoodActivity)?.getCurrentFragment()
            loaderProject = if (activeFragment == this) LoaderProjectDialog() else null
        }
        backStackListener = listener
        parentFragmentManager.addOnBackStackChangedListener(listener)
    }

    /**
     * The start flag is saved as false before the address flow begins, so later resumes in the
     * same run do not start it again.
     */
    private fun initiateCheckFirstLaunch() {
        if (viewModel.checkIfItIsAppStart()) {
            viewModel.saveAppStartState(false)
            initializeAddress()
        }
    }

    /**
     * Both location permissions must already be granted to go straight to the GPS settings check.
     * Otherwise a bottom sheet explains the request, and the tag lookup stops repeated resumes
     * from stacking copies of it.
     */
    private fun initializeAddress() {
        if (
            PermissionHelper.checkIfPermissionIsGranted(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) &&
            PermissionHelper.checkIfPermissionIsGranted(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            changeLocationSettingToTurnGPS()
        } else {
            if (childFragmentManager.findFragmentByTag("GeolocationRequestBottomSheetDialog") == null) {
                GeolocationRequestBottomSheetDialog().show(childFragmentManager, "GeolocationRequestBottomSheetDialog")
            }
        }
    }

    private fun setListenerForFragmentResult() {
        // Tied to the fragment's own lifecycle rather than the view's, so a choice delivered while
        // the view is gone is still received.
        childFragmentManager.setFragmentResultListener("LOCATION_PERMISSION_CHOICE", this) { _, bundle ->
            val goToLocationPermission = bundle.getBoolean("GO_TO_LOCATION_PERMISSIONS", false)
            // True opens the system permission prompt. A missing or false flag counts as a
            // refusal, and the address flow continues without location.
            if (goToLocationPermission) {
                requestLocationPermissions()
            } else {
                viewModel.chooseAddress(PermissionResult.DENIED)
            }
        }
        // The set is cast without a check, so a bundle holding any other type throws
        // ClassCastException here.
        childFragmentManager.setFragmentResultListener("categorySelectKey", viewLifecycleOwner) { _, bundle ->
            val selectedIds = bundle.get("selectedCategories") as LinkedHashSet<String>
            initiateTransitionToMultipleCategoryList(selectedCategories = selectedIds)
        }

        // This listener is on the activity's fragment manager. handleCurrentAddress sends its own
        // address_key result on the child manager, so the two do not trigger each other.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "address_key",
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean("address_choose")) {
                // Authorized users choose from their saved addresses. Everyone else is sent to the
                // map screen.
                if (viewModel.isUserAuthorized()) {
                    chooseAddressFromAvailableAddresses()
                } else {
                    initiateTransitionAddress()
                }
            }
        }
        childFragmentManager.setFragmentResultListener("editAddressKey", viewLifecycleOwner) { _, bundle ->
            val addressItem = bundle.getParcelable<AddressItem>("editAddressItem") ?: return@setFragmentResultListener
            EditAddAddressFragment.newInstance(addressItem, StateAddress.EDIT).show(
                childFragmentManager,
                ChooseAddressFromListFragment::class.simpleName
            )
        }
        // After the agreement dialog reports back, the freedom user is loaded again so the banner
        // shows the new state.
        childFragmentManager.setFragmentResultListener(
            "agreementResult",
            viewLifecycleOwner
        ) { _, _ -> viewModel.getFreedomUser() }
    }

    /**
     * The request only serves the settings check; no location updates are started here. Interval
     * and fastest interval are in milliseconds, and high accuracy needs GPS to be enabled.
     */
    private fun changeLocationSettingToTurnGPS() {
        val locationRequest = LocationRequest.create().apply {
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val locationSettingsRequest: LocationSettingsRequest = builder.build()

        val settingsClient = LocationServices.getSettingsClient(mainActivity)
        val task: Task<LocationSettingsResponse> = settingsClient.checkLocationSettings(locationSettingsRequest)

        // Settings already satisfied: location use is reported as GRANTED.
        task.addOnSuccessListener { viewModel.chooseAddress(PermissionResult.GRANTED) }
        task.addOnFailureListener { exception: java.lang.Exception ->
            if (exception is ResolvableApiException) {
                try {
                    exception.startResolutionForResult(
                        requireActivity(),
                        REQUEST_CHECK_SETTINGS
                    )
                } catch (e: IntentSender.SendIntentException) {
                    viewModel.chooseAddress(PermissionResult.DENIED)
                }
            }
        }
    }

    /**
     * Fine and coarse location are requested together. requestLocationPermissionLauncher checks
     * fine location first.
     */
    private fun requestLocationPermissions() {
        requestLocationPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they are dropped with the view and set up
     * again on the next onViewCreated. smartStoriesEvent and stories both feed the same stories
     * handler.
     */
    private fun subscribeForObservers() {
        viewModel.loading.observe(viewLifecycleOwner, ::handleLoading)
        viewModel.getCategoriesEvent.observeEvent(viewLifecycleOwner, ::handleGetCategoriesEvent)
        viewModel.getRestaurantEvent.observeEvent(viewLifecycleOwner, ::handleGetSingleRest)
        viewModel.goToRestEvent.observeEvent(viewLifecycleOwner, ::handleGoToRestEvent)
        viewModel.getSortedRestaurantsEvent.observeEvent(viewLifecycleOwner, ::handleGetSortedRestaurants)
        viewModel.currentAddress.observe(viewLifecycleOwner, ::handleCurrentAddress)
        viewModel.chosenAddressState.observeEvent(viewLifecycleOwner, ::handleChosenAddressState)
        viewModel.getOrdersForReviewEvent.observeEvent(viewLifecycleOwner, ::handleOrdersForReview)
        viewModel.smartStoriesEvent.observeEvent(viewLifecycleOwner, ::handleSmartStories)
        viewModel.stories.observe(viewLifecycleOwner, ::handleSmartStories)
        viewModel.singleStoryEvent.observeEvent(viewLifecycleOwner, ::handleSingleStoryDeeplink)
        viewModel.authorizationStatusEvent.observeEvent(viewLifecycleOwner, ::handleAuthorizationStatus)
        viewModel.serviceNotificationEvent.observeEvent(viewLifecycleOwner, ::handleServiceNotifications)
        viewModel.freedomEvent.observeEvent(viewLifecycleOwner, ::handleFreedomUser)
    }

    /**
     * When the user still has to accept the agreement, the agreement dialog is shown at most once
     * per tag. Otherwise the banner gets the data, and its links open in an in-app web view. Any
     * non-Success result hides the banner.
     */
    internal fun handleFreedomUser(result: Result<FreedomUser>) {
        if (result is Success) {
            if (result.data.hasToShowAgreement()) {
                if (childFragmentManager.findFragmentByTag("FreedomAgreementDialogFragment") == null) {
                    FreedomAgreementDialogFragment
                        .newInstance(freedomUser = result.data)
                        .show(childFragmentManager, "FreedomAgreementDialogFragment")
                }
            } else {
                binding.freedomBanner.setData(result.data)
                binding.freedomBanner.setOnLinkClick {
                    FragmentContainerActivity.start(
                        requireActivity(),
                        CommonWebViewFragment::class.java,
                        CommonWebViewFragment.getBundle(it)
                    )
                }
            }
        } else {
            binding.freedomBanner.setVisible(false)
        }
    }

    /**
     * The authorization prompt appears only when the status check succeeds. Tapping it continues
     * authorization.
     */
    internal fun handleAuthorizationStatus(result: Result<Unit>) {
        if (result is Success) {
            binding.authorizationStatusView.visibility = View.VISIBLE
        } else {
            binding.authorizationStatusView.visibility = View.GONE
        }
    }

    /**
     * A deep-linked story opens the story viewer with a list holding only that story, starting at
     * position 0.
     */
    internal fun handleSingleStoryDeeplink(storyWithSlides: StoryWithSlides) {
        startStoriesForResult.launch(
            StoryActivity.newIntent(
                context = requireActivity(),
                position = 0,
                stories = arrayListOf(storyWithSlides)
            )
        )
        // The viewer slides up from the bottom, while the current screen stays in place.
        activity?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
    }

    /**
     * The backing list is replaced before the adapter gets the same list, so click positions and
     * displayed items stay in step.
     */
    internal fun handleSmartStories(storyWithSlides: List<StoryWithSlides>) {
        listOfStory.clear()
        listOfStory.addAll(storyWithSlides)
        storiesAdapter.submitList(storyWithSlides)
    }

    /**
     * Only the first notification is shown. An empty list or a failed request removes any banner
     * that is showing.
     */
    internal fun handleServiceNotifications(result: Result<ListOfServiceNotifications>) {
        if (result is Success) {
            if (result.data.result.firstOrNull() != null) {
                setupServiceNotification(result.data.result.first())
            } else {
                removeServiceNotification()
            }
        } else {
            removeServiceNotification()
        }
    }

    /**
     * Undoes setupServiceNotification: it hides the background image, restores the primary text
     * and arrow colors, puts back the 8 dp top and 16 dp side paddings, and asks for EXPANDED. The
     * state change is dropped if a header animation is still running.
     */
    private fun removeServiceNotification() {
        serviceNotification = null
        binding.serviceNotificationBackground.alpha = 0f
        binding.serviceNotificationBackground.isVisible = false
        binding.textviewFragmentFoodcategoryAddressTitle.setTextColor(requireContext().getColor(R.color.color_text_primary))
        DrawableCompat.setTint(
            DrawableCompat.wrap(binding.addressContainerRightImageView.drawable),
            ContextCompat.getColor(
                requireContext(),
                R.color.color_text_primary
            )
        )
        binding.topContainer.setPadding(0, 8.dpToPx, 0, 0)
        setTopContainerState(FoodCategoryTopContainerState.EXPANDED)

        binding.addressContainer.setPadding(16.dpToPx, 0, 16.dpToPx, 0)
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a backgroundColor it cannot parse, and
     * the exception is not caught here.
     */
    private fun setupServiceNotification(serviceNotification: ServiceNotification) {
        this.serviceNotification = serviceNotification

        // A new drawable is created on every call, so a tint applied for an earlier notification
        // does not carry over.
        binding.serviceNotificationMainView.background = GradientDrawable().apply {
            setColor(resources.getColor(R.color.color_bg_сontent))
            cornerRadius = resources.getDimension(R.dimen.cr_radius_medium)
        }

        binding.serviceNotificationTitleTextView.setTextStyle(TextStyle.TitleSmall, R.color.color_text_primary_white)
        binding.serviceNotificationDescriptionTextView.setTextStyle(TextStyle.BodySmall, R.color.color_text_primary_white)

        // mutate() before tinting gives the view its own drawable state, so the tint does not
        // spread to other users of the same drawable.
        DrawableCompat.setTint(
            DrawableCompat.wrap(binding.serviceNotificationMainView.background.mutate()),
            Color.parseColor(serviceNotification.backgroundColor)
        )

        DrawableCompat.setTint(
            DrawableCompat.wrap(binding.serviceNotificationSecondaryView.background.mutate()),
            Color.parseColor(serviceNotification.backgroundColor)
        )

        binding.serviceNotificationBackground.loadWithGif(serviceNotification.backgroundImage, requireContext())
        binding.serviceNotificationMainImageView.load(serviceNotification.icon) {
            crossfade(true)
        }
        binding.serviceNotificationSecondaryImageView.load(serviceNotification.icon) {
            crossfade(true)
        }

        binding.serviceNotificationTitleTextView.text = serviceNotification.title
        binding.serviceNotificationDescriptionTextView.text = serviceNotification.description

        binding.serviceNotificationBackground.alpha = 1f
        binding.serviceNotificationBackground.isVisible = true

        // Over the notification's background image, the address arrow and title switch to white.
        DrawableCompat.setTint(
            DrawableCompat.wrap(binding.addressContainerRightImageView.drawable.mutate()),
            ContextCompat.getColor(
                requireContext(),
                R.color.color_system_white
            )
        )
        binding.textviewFragmentFoodcategoryAddressTitle.setTextColor(requireContext().getColor(R.color.color_system_white))

        // The top padding is removed and the header goes into SERVICE_NOTIFICATION, which measures
        // and expands the main notification card.
        binding.topContainer.setPadding(0, 0, 0, 0)
        setTopContainerState(FoodCategoryTopContainerState.SERVICE_NOTIFICATION)
    }

    /**
     * Only the first order with a non-null id is reviewed, and find guarantees that id is non-null
     * when it is unwrapped. A failed request or an empty list opens nothing.
     */
    internal fun handleOrdersForReview(result: Result<ReviewForOrders>) {
        if (result is Success) {
            result.data.results?.find { it.id != null }?.let {
                activityResultForOrderReview.launch(
                    OrderReviewCommentActivity.newIntent(
                        context = requireContext(),
                        orderID = (it.id!!),
                        initialState = NewReviewOrderFragmentInitialState.AutoOpen
                    )
                )
                activity?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }
        }
    }

    /**
     * Only AddressSelectionCity needs action here; it sends the user to the map screen to pick an
     * address.
     */
    internal fun handleChosenAddressState(state: ChosenAddressState) {
        if (state is ChosenAddressState.AddressSelectionCity) {
            initiateTransitionAddress()
        }
    }

    /**
     * First passes the address to child fragments through the child manager's address_key result,
     * and prompts for confirmation when location is granted but the address is not selected. It
     * then updates the title and releases a waiting deep-link slug. Example: an address resent
     * with the same lat and lon returns after the title update, while a new lon reloads stories,
     * collections, categories, restaurants and notifications. The first non-null address always
     * reloads, because currentAddress is still null.
     */
    internal fun handleCurrentAddress(address: AddressItem?) {
        childFragmentManager.setFragmentResult(
            "address_key",
            bundleOf("address_item" to address)
        )
        val permissionsIsGranted =
            PermissionHelper.checkIfPermissionIsGranted(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) &&
                PermissionHelper.checkIfPermissionIsGranted(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)

        val locationGranted = permissionsIsGranted
        if (address != null && !address.isSelected && locationGranted) {
            // The tag lookup keeps repeated address emissions from stacking several confirmation
            // dialogs.
            if (childFragmentManager.findFragmentByTag("AddressDialogFragment") == null) {
                AddressDialogFragment.newInstance().show(childFragmentManager, "AddressDialogFragment")
            }
        }
        initializeAddressField(address)
        // The slug is cleared before it is used, so each deep link is requested once, and only
        // after a real address exists.
        if (address != null) pendingRestaurantSlug?.let { pendingRestaurantSlug = null; getRestaurantInfo(it) }
        // Skip reloading when the coordinates did not change.
        if (currentAddress != null && currentAddress?.lat == address?.lat && currentAddress?.lon == address?.lon) {
            return
        }
        // A null address never reaches this point's reload, and currentAddress keeps the last real
        // address.
        if (address != null) {
            // The app bar is expanded before the reload so the new content is shown from the top.
            binding.fragmentFoodcategoryAppbar.setExpanded(true, true)
            currentAddress = address
            getAds()
            getAllDifferentCategories()
            viewModel.getCategories()
            getRestaurants()
            viewModel.getServiceNotifications()
        }
    }

    /**
     * Fallback order: the short address string, then "current location" for a partially valid
     * address, then "address is not chosen".
     */
    private fun initializeAddressField(address: AddressItem?) {
        val addressItem = address?.getShortAddressString(requireContext())
        if (!addressItem.isNullOrEmpty()) {
            binding.textviewFragmentFoodcategoryAddressTitle.text = addressItem
        } else {
            if (address != null && address.isPartiallyValid()) {
                binding.textviewFragmentFoodcategoryAddressTitle.text = getString(R.string.current_location)
            } else {
                binding.textviewFragmentFoodcategoryAddressTitle.text = getString(R.string.address_is_not_chosen)
            }
        }
    }

    /**
     * The order is opened for tracking. handleTrackOrderResult may then open that order's history
     * detail.
     */
    internal fun handleActiveOrderClick(activeOrder: ActiveOrderModel) {
        val params = bundleOf("source" to "order_details")
        AnalyticsEventsHelper.logEvent("order_details", params)
        (mainActivity).overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        activityResultForTrackOrder.launch(TrackOrderActivity.newIntent(mainActivity, activeOrder.id))
    }

    /**
     * Same flow as handleActiveOrderClick, but for an order id that comes from a deep link.
     */
    fun handleActiveOrderDeepLink(orderID: Int) {
        val params = bundleOf("source" to "order_details")
        AnalyticsEventsHelper.logEvent("order_details", params)
        (mainActivity).overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        activityResultForTrackOrder.launch(TrackOrderActivity.newIntent(mainActivity, orderID))
    }

    /**
     * A missing extra reads as 0. Only a positive id, for example 57, opens the single-order
     * history screen for that order.
     */
    private fun handleTrackOrderResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val orderID = result.data?.getIntExtra("orderID", 0)
            if (orderID != null && orderID > 0) {
                mainActivity.displayFragment(HistorySingleFragment.newInstance(orderID, HistorySinglePresentationType.SEPARATE))
            }
        }
    }

    /**
     * getActiveOrders uses viewLifecycleOwner, which throws IllegalStateException when there is no
     * view, so a timer that ends after the view is destroyed is ignored.
     */
    internal fun onTimerFinished() {
        if (view != null) {
            getActiveOrders()
        }
    }

    /**
     * The restaurant id is sent as a string. The restaurant is only loaded when a current address
     * exists; otherwise the address dialog is shown first.
     */
    private fun handlePromotionClick(promotion: Promotion, position: Int) {
        AnalyticsEventsHelper.restaurantClick(
            screen = AnalyticsEventsHelper.ScreenRestaurants.PROMOTION_MAIN,
            restaurantId = promotion.restaurant.restaurantId.toString(),
            restaurantName = promotion.restaurant.title,
            position = position
        )

        if (viewModel.isCurrentAddressNotEmpty()) viewModel.getRestaurantInfo(promotion.restaurant.restaurantId.toString()) else displayAddressDialog()
    }

    /**
     * The click is logged with its raw adapter position. With no current address, the address
     * dialog is shown instead of opening the restaurant.
     */
    internal fun handleRestaurantClick(complexRestaurant: ComplexRestaurant, position: Int) {
        AnalyticsEventsHelper.restaurantClick(
            screen = AnalyticsEventsHelper.ScreenRestaurants.MAIN,
            restaurantId = complexRestaurant.restaurant.pk,
            restaurantName = complexRestaurant.restaurant.title,
            position = position
        )
        if (viewModel.isCurrentAddressNotEmpty()) chooseRestaurantEvent(complexRestaurant) else displayAddressDialog()
    }

    /**
     * isSelected means the restaurant is already a favorite, so the tap removes it. The pk is
     * parsed with toInt and throws NumberFormatException when it is not numeric. Because the
     * source is restaurants_source, onFavoriteActionReceived patches only collection rows for this
     * action.
     */
    internal fun handleRestaurantHeartClick(complexRestaurant: ComplexRestaurant, isSelected: Boolean, position: Int) {
        vibration?.let { vibrateOnClick(it, isSelected) }

        if (isSelected) {
            AnalyticsEventsHelper.handleRemoveFavorite(
                complexRestaurant.restaurant.pk,
                complexRestaurant.restaurant.title
            )
            favoritesManager.onFavoriteRemoved(
                complexRestaurant.restaurant.pk.toInt(),
                "restaurants_source",
                false
            )
        } else {
            AnalyticsEventsHelper.handleAddFavorite(
                "MAIN",
                complexRestaurant.restaurant.pk,
                complexRestaurant.restaurant.title
            )

            favoritesManager.onFavoriteAdded(complexRestaurant.restaurant.pk.toInt(), "restaurants_source", true)
        }
    }

    /**
     * collectLatest cancels the previous suspending submitData as soon as a newer PagingData
     * arrives. The job itself is replaced on every call, so only one collector is active.
     */
    private fun getActiveOrders() {
        activeOrdersJob?.cancel()
        activeOrdersJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.activeOrders.collectLatest { activeOrdersAdapter.submitData(it) }
        }
    }

    /**
     * Uses the lifecycle overload of submitData, which does not suspend, so plain collect does not
     * hold up later emissions.
     */
    internal fun getRestaurants() {
        complexRestaurantsJob?.cancel()
        complexRestaurantsJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .getRestaurants()
                .collect { restaurantAdapter.submitData(viewLifecycleOwner.lifecycle, it) }
        }
    }

    /**
     * The shimmer is hidden for every result. On success the null submission clears the list
     * first, so the new data is inserted in full instead of diffed against the old rows.
     */
    internal fun handleGetSortedRestaurants(result: Result<List<DelegateAdapterItem>>) {
        hideShimmer()
        when (result) {
            is Success -> {
                compositeAdapter.submitList(null)
                compositeAdapter.submitList(result.data)
            }
            is Failed -> {
                // A cancelled load, such as one replaced by a newer reload, is dropped without a
                // message.
                if (result.exception is CancellationException) {
                    return
                }
                showSnackbar(
                    result.exception.message ?: getString(R.string.something_went_wrong_error),
                    Snackbar.LENGTH_SHORT,
                    RetryAction { getAllDifferentCategories() }
                )
            }
            else -> {}
        }
    }

    internal fun handleGoToRestEvent(complexRestaurant: ComplexRestaurant) {
        initiateTransitionRestaurant(complexRestaurant)
    }

    /**
     * Success and failure both dismiss the loader. Any other result is treated as loading and
     * shows the loader, which only appears while this fragment is on top (see initializeLoader).
     */
    internal fun handleGetSingleRest(result: Result<ComplexRestaurant>) {
        when (result) {
            is Success -> {
                loaderProject?.dismiss()
                // The loaded restaurant goes through the same check as a tapped one.
                viewModel.initiateCheckComplexRestaurant(result.data)
            }
            is Failed -> {
                loaderProject?.dismiss()
                showSnackbar(
                    result.exception.message ?: getString(R.string.something_went_wrong_error),
                    Snackbar.LENGTH_SHORT
                )
            }
            else -> {
                displayProjectLoader()
            }
        }
    }

    internal fun handleGetCategoriesEvent(result: Result<CategoriesResult>) {
        when (result) {
            is Success -> processSuccessCategories(result.data.categoriesResult)
            is Failed -> {
                // Cancelled requests are dropped without a message, as in
                // handleGetSortedRestaurants.
                if (result.exception is CancellationException) {
                    return
                }
                showSnackbar(
                    result.exception.message ?: getString(R.string.something_went_wrong_error),
                    Snackbar.LENGTH_LONG,
                    RetryAction { viewModel.getCategories() }
                )
            }
            else -> {}
        }
    }

    /**
     * The swipe refresh spinner follows the view model's loading flag.
     */
    internal fun handleLoading(isLoading: Boolean) {
        binding.swiperefreshFragmentFoodcategory.isRefreshing = isLoading
    }

    /**
     * One category opens the same multiple-category screen that CategoriesDialogFragment results
     * open, with a set of size one.
     */
    internal fun handleCategoryClick(category: CategoryWithCount, position: Int) {
        AnalyticsEventsHelper.categoryClick(
            AnalyticsEventsHelper.ScreenCategories.MAIN,
            category.title,
            position
        )

        initiateTransitionToMultipleCategoryList(selectedCategories = linkedSetOf(category.id))
    }

    /**
     * isSelected is the state before the tap: true logs a removal and false logs an addition.
     * FavoritesManager.toggle gets the same flag.
     */
    private fun handleLikeClick(isSelected: Boolean, restaurantId: Int, restaurantTitle: String, collection: String = String.empty()) {
        vibration?.let { vibrateOnClick(it, isSelected) }

        favoritesManager.toggle(
            restaurantId,
            collection,
            isSelected
        )

        if (isSelected) {
            AnalyticsEventsHelper.handleRemoveFavorite(
                restaurantId.toString(),
                restaurantTitle
            )
        } else {
            AnalyticsEventsHelper.handleAddFavorite(
                "MAIN",
                restaurantId.toString(),
                restaurantTitle
            )
        }
    }

    /**
     * Only one slug is held: a second deep link before the address arrives replaces the first.
     */
    fun processRestaurantSlug(restaurantSlug: String) {
        // While the current address is still loading, the slug waits for it (handleCurrentAddress).
        if (viewModel.isCurrentAddressNotEmpty()) getRestaurantInfo(restaurantSlug) else pendingRestaurantSlug = restaurantSlug
    }

    /**
     * Visibility is checked again on every load state change, because itemCount is only reliable
     * once paging has reported.
     */
    private fun setActiverOrdersAdapter() {
        binding.activeOrdersRv.adapter = activeOrdersAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            activeOrdersAdapter.loadStateFlow.collectLatest {
                isActiveOrdersVisible(activeOrdersAdapter.itemCount > 0)
            }
        }
    }

    internal fun isActiveOrdersVisible(visible: Boolean) {
        binding.activeOrdersContainer.setVisible(visible)
        binding.activeOrdersRv.setVisible(visible)
    }

    fun processHandleCategory(categoryId: String) {
        initiateTransitionToMultipleCategoryList(selectedCategories = linkedSetOf(categoryId))
    }

    /**
     * The shimmer stays until handleGetSortedRestaurants receives any result for the collections
     * request.
     */
    private fun getAllDifferentCategories() {
        showShimmer()
        viewModel.getCollections()
    }

    /**
     * Request codes here are matched in onActivityResult. The inset values are passed to the
     * restaurant list's item decoration.
     */
    companion object : Tagger() {
        private const val TAG = "FoodCategoryFragment"

        private const val NEW_RESTAURANTS_RV_INDEX = 5
        private const val POPULAR_RESTAURANTS_RV_INDEX = 3
        private const val ITEMS_PER_PAGE = 4
        private const val REQUEST_CHECK_SETTINGS = 111
        private const val CLEAR_CART_CODE_NETWORK = 991
        private const val CLEAR_CART_CODE_RESTAURANT = 993
        private const val COMPLEX_REST_CONST = "COMPLEX_REST"
        private const val RESTAURANT_DIALOG_CODE = 992
        private const val NEW_RESTAURANTS_TITLE_AMPLITUDE = "new"
        private const val POPULAR_RESTAURANTS_TITLE_AMPLITUDE = "popular"
        private const val COLLECTION_NEW_SOURCE = "collection_new_source"
        private const val COLLECTION_POPULAR_SOURCE = "collection_popular_source"

        private const val INSET_VERTICAL: Int = 12
        private const val INSET_HORIZONTAL: Int = 0
        private const val PAGINATION = 20

        /**
         * Used as the duration, in milliseconds, of every header animation.
         */
        private const val ADDRESS_ANIMATION_DELAY = 250

        private const val ADDRESS_SCROLL_OFFSET_LIMIT = 2000

        /**
         * Compared directly with the scroll listener's dy, which is in pixels.
         */
        private const val ADDRESS_SCROLL_DP_TRESHOLD = 35

        private const val UPDATE_FAVORITES = "UPDATE_FAVORITES"
        private const val UPDATE_FAVORITES_KEY = "UPDATE_FAVORITES_KEY"
    }

    /**
     * Also used as the key under which this fragment registers for favorite updates.
     */
    override fun initializeFragmentTag(): String = FoodCategoryFragment::class.java.name

    override fun initializeExperimentToolbar(title: String) {
        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    /**
     * Handles results of the restaurant dialogs, which need data, and the GPS settings resolution,
     * which is checked even when data is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            // RESULT_FIRST_USER from the clear-cart dialog resets the cart badge and stored count
            // to 0, clears the cart and then opens the restaurant carried in the result.
            if (requestCode == CLEAR_CART_CODE_RESTAURANT && resultCode == Activity.RESULT_FIRST_USER) {
                initializeCartView(0)
                viewModel.clearCart()
                it.getParcelableExtra<ComplexRestaurant>(COMPLEX_REST_CONST)?.let { complexRestaurant ->
                    initiateTransitionRestaurant(complexRestaurant)
                }
            }

            // The closed-restaurant dialog can return the restaurant to check it again before it
            // opens.
            if (requestCode == RESTAURANT_DIALOG_CODE && it.hasExtra(COMPLEX_REST_CONST)) {
                it.getParcelableExtra<ComplexRestaurant>(COMPLEX_REST_CONST)?.let { complexRestaurant ->
                    viewModel.initiateCheckComplexRestaurant(complexRestaurant)
                }
            }
        }

        if (requestCode == REQUEST_CHECK_SETTINGS) {
            processCheckSettings(resultCode)
        }
    }

    /**
     * Only RESULT_OK counts as granted; a cancel or any other code continues as DENIED.
     */
    private fun processCheckSettings(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            viewModel.chooseAddress(PermissionResult.GRANTED)
        } else {
            viewModel.chooseAddress(PermissionResult.DENIED)
        }
    }

    private fun initializeCartView(itemsCount: Int) {
        viewModel.saveCartCount(itemsCount)
        mainActivity.initializeCartBadgeView(itemsCount)
    }

    /**
     * Only the exact state string "active" counts as open; any other state shows the closed
     * dialog.
     */
    private fun checkRestaurantIsActive(restaurant: ComplexRestaurant): Boolean {
        return restaurant.restaurant.state == "active"
    }

    /**
     * The AppsFlyer event is sent before the active check, so taps on closed restaurants are
     * counted as well.
     */
    private fun chooseRestaurantEvent(restaurant: ComplexRestaurant) {
        AppsFlyerHelper.sendMainChooseRestaurantEvent(requireContext(), restaurant.restaurant.pk)

        if (checkRestaurantIsActive(restaurant)) {
            viewModel.initiateCheckComplexRestaurant(restaurant)
        } else {
            displayRestaurantClosedDialog(restaurant)
        }
    }

    override fun onViewClicked(
        view: View,
        restaurant: ComplexRestaurant,
        title: String,
        position: Int,
        collection: CategoryListFragment.Collection
    ) {
        AnalyticsEventsHelper.restaurantClick(
            screen = AnalyticsEventsHelper.ScreenRestaurants.COLLECTION_MAIN,
            restaurantId = restaurant.restaurant.pk,
            restaurantName = restaurant.restaurant.title,
            collectionName = collection.value,
            position = position
        )

        if (viewModel.isCurrentAddressNotEmpty()) chooseRestaurantEvent(restaurant) else displayAddressDialog()
    }

    /**
     * The dialog targets this fragment with RESTAURANT_DIALOG_CODE, the code that onActivityResult
     * matches to check the returned restaurant again.
     */
    fun displayRestaurantClosedDialog(restaurant: ComplexRestaurant) {
        val dialogFragment = DialogRestaurantClosed()
        dialogFragment.setTargetFragment(this, RESTAURANT_DIALOG_CODE)
        val args = Bundle()
        args.putParcelable(COMPLEX_REST_CONST, restaurant)
        dialogFragment.arguments = args
        DialogLauncher.show(mainActivity, dialogFragment, "DialogRestaurantClosed")
    }

    /**
     * Tries to read a JSON error body first. For example, {"message":"Closed"} shows Closed, and
     * plain text that Gson cannot parse is shown unchanged. Any exception during parsing falls
     * back to the raw text, and a null result is shown as an empty message.
     */
    private fun displayErrorMessage(message: String) {
        val jsonMessage = try {
            Gson().fromJson(message, ExceptionMessage::class.java).message
        } catch (e: Exception) {
            message
        }
        showSnackbar(jsonMessage.orEmpty())
    }

    private fun initiateTransitionAddress() {
        startActivity(
            MapAddressActivity.newIntentForMap(requireContext(), true)
        )
    }

    /**
     * Only the restaurant pk goes into the ID argument; the rest of the object is not passed.
     */
    private fun initiateTransitionRestaurant(complexRestaurant: ComplexRestaurant) {
        (mainActivity).displayFragment(
            RestaurantDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("ID", complexRestaurant.restaurant.pk)
                }
            }
        )
    }

    private fun initiateTransitionToCategoryList(
        categoryId: String,
        categoryTitle: String,
        amplitudeAnalytics: String,
        collection: CategoryListFragment.Collection
    ) {
        mainActivity.displayFragment(
            fragment = CategoryListFragment.displayCategory(
                categoryId,
                categoryTitle,
                amplitudeAnalytics,
                collection
            )
        )
    }

    private fun initiateTransitionToMultipleCategoryList(selectedCategories: LinkedHashSet<String>) {
        mainActivity.displayFragment(
            fragment = MultipleCategoriesFragment.displayCategory(
                categories = selectedCategories
            )
        )
    }

    /**
     * Pull-to-refresh repeats the reload that an address change does, and also refreshes active
     * orders, pending reviews and the freedom user.
     */
    private fun onRefresh() {
        getAds()
        getAllDifferentCategories()
        viewModel.getCategories()
        getActiveOrders()
        getRestaurants()
        getOrdersForReview()
        viewModel.getFreedomUser()
    }

    private fun getAds() {
        // The old stories are cleared before the request, so outdated stories are not shown while
        // the new ones load.
        storiesAdapter.submitList(null)
        viewModel.getStories()
    }

    private fun initializeListeners() {
        binding.swiperefreshFragmentFoodcategory.setOnRefreshListener { onRefresh() }
        binding.fragmentFoodcategoryAppbar.addOnOffsetChangedListener(this)
        // Uses the same authorized and unauthorized split as the address_key result listener.
        binding.addressContainer.setOnClickListener {
            if (viewModel.isUserAuthorized()) {
                chooseAddressFromAvailableAddresses()
            } else {
                initiateTransitionAddress()
            }
        }
        binding.linkToAllContent.setOnClickListener {
            startHistoryActivity()
        }

        binding.searchLayout.setOnClickListener {
            pushSearchFragment()
        }
        binding.authorizationStatusView.setOnClickListener {
            AnalyticsEventsHelper.continueAuthorization()
            (mainActivity).presentAuthorization()
        }
        // The side button brings the collapsed notification card back.
        binding.serviceNotificationSecondaryView.setOnClickListener {
            setTopContainerState(FoodCategoryTopContainerState.SERVICE_NOTIFICATION)
        }

        onRestaurantsScrollListener()
    }

    internal fun handleAllClick() {
        AnalyticsEventsHelper.categoryAll(AnalyticsEventsHelper.ScreenCategories.MAIN)
        CategoriesDialogFragment.newInstance().show(childFragmentManager, null)
    }

    /**
     * The search field is the shared element for the transition to SearchFragment. Deep links pass
     * their query, and taps pass an empty one.
     */
    private fun pushSearchFragment(query: String = String.empty()) {
        val params = bundleOf("source" to "main")
        AnalyticsEventsHelper.logEvent("search_click", params)

        (mainActivity).addFragmentShared(
            fragment = SearchFragment.newInstanceWithBack(
                query = query
            ),
            view = binding.searchLayout
        )
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Pull-to-refresh is enabled only while the app bar is fully expanded, so a downward drag
        // first expands the app bar.
        binding.swiperefreshFragmentFoodcategory.isEnabled = verticalOffset == 0
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            appBarOffset = verticalOffset
        }
    }

    /**
     * While an animation runs, new requests are dropped rather than queued. For example, a scroll
     * that asks for SHRINK during an EXPAND has no effect. The old state is read before it is
     * overwritten, because the expand and notification animations branch on it.
     */
    internal fun setTopContainerState(newState: FoodCategoryTopContainerState) {
        if (!isAnimationAllowed) return

        isAnimationAllowed = false
        isAddressShown = newState != FoodCategoryTopContainerState.SHRINK
        val currentState = topContainerState
        topContainerState = newState

        when (newState) {
            FoodCategoryTopContainerState.SHRINK -> animateShrink()
            FoodCategoryTopContainerState.EXPANDED -> animationExpand(currentState)
            FoodCategoryTopContainerState.SERVICE_NOTIFICATION -> animateServiceNotification(currentState)
        }
    }

    /**
     * Runs on every frame. The background image and the refresh layout's top padding follow the
     * header height, so the list always starts just below the header.
     */
    private fun basicAnimation(interpolatedTime: Float) {
        binding.serviceNotificationBackground.layoutParams.height = binding.prerootLinearLayout.height
        binding.swiperefreshFragmentFoodcategory.setPadding(0, binding.prerootLinearLayout.height, 0, 0)
        binding.prerootLinearLayout.requestLayout()
        // The gate opens again only on the final frame, when interpolatedTime is exactly 1.
        isAnimationAllowed = interpolatedTime == 1f
    }

    /**
     * Fades and collapses the header linearly. For example, a 120 px container is 60 px tall at
     * alpha 0.5 halfway through, and it is set to gone on the final frame.
     */
    private fun animateShrink() {
        val initialHeight = binding.topContainer.measuredHeight

        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                binding.topContainer.alpha = 1f - interpolatedTime
                binding.topContainer.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                if (interpolatedTime == 1f) binding.topContainer.isGone = true

                basicAnimation(interpolatedTime)
            }

            // Returning true tells the framework the animation changes layout bounds, so each
            // frame's size change is laid out.
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        animation.duration = ADDRESS_ANIMATION_DELAY.toLong()
        binding.root.startAnimation(animation)
    }

    /**
     * Collapses the main notification card to gone. Coming from SHRINK, the header fades in; from
     * any other state, the side button slides in from the right edge by 56 dp and fades in.
     */
    private fun animationExpand(previusState: FoodCategoryTopContainerState) {
        binding.topContainer.isVisible = true
        // The side button keeps its space but is hidden when there is no notification to reopen.
        binding.serviceNotificationSecondaryView.isInvisible = serviceNotification == null
        binding.serviceNotificationSecondaryView.alpha = if (previusState == FoodCategoryTopContainerState.SHRINK) 1f else 0f

        val initialHeight1 = binding.serviceNotificationMainView.measuredHeight
        // Target header height is 56 dp for a plain address row (its 8 dp top padding and a 48 dp
        // touch target) and 64 dp when a notification exists, to leave room for the side button.
        val targetHeight1 = if (serviceNotification == null) 56.dpToPx else 64.dpToPx
        val initialHeight2 = binding.topContainer.measuredHeight

        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    binding.serviceNotificationMainView.isGone = true
                } else {
                    binding.serviceNotificationMainView.layoutParams.height = initialHeight1 - (initialHeight1 * interpolatedTime).toInt()
                }

                if (previusState == FoodCategoryTopContainerState.SHRINK) {
                    binding.topContainer.alpha = interpolatedTime
                    binding.topContainer.layoutParams.height = (targetHeight1 * interpolatedTime).toInt()
                } else {
                    binding.serviceNotificationSecondaryView.x = binding.root.width - 56.dpToPx * interpolatedTime
                    binding.serviceNotificationSecondaryView.alpha = interpolatedTime
                }

                // Applied after the branch, so for every previous state the header height runs
                // linearly from its measured height to targetHeight1.
                binding.topContainer.layoutParams.height = initialHeight2 + ((targetHeight1 - initialHeight2) * interpolatedTime).toInt()

                // Coming from the open notification, the side padding grows from 16 to 64 dp to
                // make room for the side button; halfway through it is 40 dp.
                if (previusState == FoodCategoryTopContainerState.SERVICE_NOTIFICATION && serviceNotification != null) {
                    val padding = 16.dpToPx + ((48.dpToPx) * interpolatedTime).toInt()
                    binding.addressContainer.setPadding(padding, 0, padding, 0)
                }

                basicAnimation(interpolatedTime)
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        animation.duration = ADDRESS_ANIMATION_DELAY.toLong()
        binding.root.startAnimation(animation)
    }

    /**
     * Opens the main notification card. The card is measured at the screen width minus 32 dp with
     * free height to get its natural height, the header goes to 64 dp, and the side button slides
     * off to the right while it fades out.
     */
    private fun animateServiceNotification(previusState: FoodCategoryTopContainerState) {
        binding.topContainer.isVisible = true
        binding.serviceNotificationMainView.isVisible = true

        val initialHeight1 = binding.serviceNotificationMainView.measuredHeight
        val targetHeightSpec = View.MeasureSpec.makeMeasureSpec(binding.root.width - 32.dpToPx, View.MeasureSpec.EXACTLY)
        binding.serviceNotificationMainView.measure(targetHeightSpec, View.MeasureSpec.UNSPECIFIED)
        val newHeight = binding.serviceNotificationMainView.measuredHeight
        val initialHeight2 = binding.topContainer.measuredHeight

        // Starting position, alpha and padding are taken before the animation, because each frame
        // works from these fixed values.
        val x = binding.serviceNotificationSecondaryView.x
        val alpha = binding.serviceNotificationSecondaryView.alpha
        val padding = binding.addressContainer.paddingLeft
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The alpha falls by the elapsed fraction. From 1 it is 0.5 halfway through and 0
                // at the end.
                binding.serviceNotificationSecondaryView.alpha = alpha - interpolatedTime
                // On the final frame the button goes back to its starting x, where it stays hidden
                // by alpha.
                if (interpolatedTime == 1f) {
                    binding.serviceNotificationSecondaryView.x = x
                } else {
                    binding.serviceNotificationSecondaryView.x = x + (binding.root.width - x) * interpolatedTime
                }

                if (previusState == FoodCategoryTopContainerState.SHRINK) {
                    binding.topContainer.alpha = interpolatedTime
                }

                binding.topContainer.layoutParams.height = initialHeight2 + ((64.dpToPx - initialHeight2) * interpolatedTime).toInt()

                // The card height is only animated when its natural height differs from its
                // current one.
                if (initialHeight1 != newHeight) {
                    binding.serviceNotificationMainView.layoutParams.height = (initialHeight1 + (newHeight - initialHeight1) * interpolatedTime).toInt()
                }

                // When the address row still has wide padding from the expanded state, that
                // padding shrinks from 64 to 16 dp.
                if (previusState != FoodCategoryTopContainerState.SERVICE_NOTIFICATION && padding != 16.dpToPx) {
                    val padding1 = 64.dpToPx - ((48.dpToPx) * interpolatedTime).toInt()
                    binding.addressContainer.setPadding(padding1, 0, padding1, 0)
                }

                basicAnimation(interpolatedTime)
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        animation.duration = ADDRESS_ANIMATION_DELAY.toLong()
        // Unlike the other two animations, this one runs on the notification card rather than on
        // the root view.
        binding.serviceNotificationMainView.startAnimation(animation)
    }

    /**
     * Scrolls of 35 px or less in either direction are ignored. A faster downward scroll shrinks
     * an expanded header, or collapses an open notification to the expanded header. A faster
     * upward scroll expands a shrunk header.
     */
    private fun onRestaurantsScrollListener() {
        binding.recyclerviewFragmentFoodcategoryRestaurants.addOnScrollListenerLifecycleAware(
            viewLifecycleOwner,
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // While a header animation is running, scroll events cannot start another one.
                    if (!isAnimationAllowed) return

                    if (dy > ADDRESS_SCROLL_DP_TRESHOLD) {
                        if (isAddressShown) {
                            if (topContainerState == FoodCategoryTopContainerState.EXPANDED) {
                                setTopContainerState(FoodCategoryTopContainerState.SHRINK)
                            } else if (topContainerState == FoodCategoryTopContainerState.SERVICE_NOTIFICATION) {
                                setTopContainerState(FoodCategoryTopContainerState.EXPANDED)
                            }
                        }
                    } else if (dy < -ADDRESS_SCROLL_DP_TRESHOLD && !isAddressShown) {
                        setTopContainerState(FoodCategoryTopContainerState.EXPANDED)
                    }
                    super.onScrolled(recyclerView, dx, dy)
                }
            }
        )
    }

    /**
     * The source screen is passed as an argument so the address list can report where it was
     * opened from.
     */
    private fun chooseAddressFromAvailableAddresses() {
        val addressBottomSheetDialogFragment = ChooseAddressFromListFragment()
        addressBottomSheetDialogFragment.arguments =
            bundleOf("map_open_source" to AnalyticsEventsHelper.ScreenCategories.MAIN.value)
        addressBottomSheetDialogFragment.show(childFragmentManager, ChooseAddressFromListFragment::class.simpleName)
    }

    private fun startHistoryActivity() {
        startActivity(HistoryActivity.newIntent(mainActivity))
    }

    /**
     * Called again on every successful categories load, which sets up a new layout manager and
     * adapter each time.
     */
    private fun initializeCategoriesAdapter() {
        binding.recyclerviewFragmentFoodcategory.apply {
            layoutManager = LinearLayoutPagerManager(
                this@FoodCategoryFragment.context,
                LinearLayoutManager.HORIZONTAL,
                false,
                ITEMS_PER_PAGE,
                8.dpToPx,
                sizeFactor = 1f
            )
            adapter = categoriesConcatAdapter
            setHasFixedSize(true)
        }
    }

    /**
     * ALLOW lets the RecyclerView restore its scroll position as soon as the adapter is attached,
     * without waiting for data.
     */
    private fun initializeCompositeAdapter() {
        binding.recyclerViewDifferentCategories.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewDifferentCategories.adapter = compositeAdapter
        (binding.recyclerViewDifferentCategories.adapter as CompositeAdapter).stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.ALLOW
    }

    /**
     * The empty state shows until paging reports items. It is then updated on every load state
     * change.
     */
    private fun initializeRestaurantAdapter() {
        binding.recyclerviewFragmentFoodcategoryRestaurants.adapter = restaurantAdapter
        binding.recyclerviewFragmentFoodcategoryRestaurants.addItemDecoration(
            ItemDecoration(INSET_VERTICAL, INSET_HORIZONTAL)
        )
        isEmptyRest(true)

        viewLifecycleOwner.lifecycleScope.launch {
            restaurantAdapter.loadStateFlow.collectLatest {
                isEmptyRest(restaurantAdapter.itemCount == 0)
            }
        }
    }

    /**
     * The empty state and the restaurant list with its title are always shown in opposite states.
     */
    internal fun isEmptyRest(isEmpty: Boolean) {
        binding.emptyState.setVisible(isEmpty)
        changeVisibilityOfRest(!isEmpty)
    }

    internal fun changeVisibilityOfRest(visible: Boolean) {
        binding.recyclerviewFragmentFoodcategoryRestaurants.setVisible(visible)
        binding.titleOfFoodcategoryRestaurant.setVisible(visible)
    }

    private fun getRestaurantInfo(restaurantSlug: String?) {
        viewModel.getRestaurantInfo(restaurantSlug ?: "")
    }

    private fun getOrdersForReview() {
        viewModel.getOrdersForReview()
    }

    /**
     * Created and cleared by the back stack listener from initializeLoader.
     */
    private var loaderProject: LoaderProjectDialog? = null
    /**
     * Kept so onDestroyView can remove the same listener instance it added.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null
    /**
     * A restaurant slug from a deep link that arrived before any address. handleCurrentAddress
     * uses it and then clears it.
     */
    private var pendingRestaurantSlug: String? = null

    private fun displayProjectLoader() {
        loaderProject?.let { DialogLauncher.show(mainActivity, it, LoaderProjectDialog.TAG) }
    }

    /**
     * The categories row is hidden when the list is empty. The "All" chip is submitted as a
     * one-item list.
     */
    private fun processSuccessCategories(categories: List<CategoryWithCount>) {
        initializeCategoriesAdapter()
        binding.recyclerviewFragmentFoodcategory.setVisible(categories.isNotEmpty())
        categoriesAdapter.submitList(categories)
        categoriesAllAdapter.submitList(listOf(getString(R.string.viewholder_title_all)))
    }

    /**
     * The skeleton is animated toward 1f while the app bar and content go toward 0f, and the
     * content starts 100 later. hideShimmer reverses this.
     */
    private fun showShimmer() {
        binding.llShimmerSkeleton.animate(1f)?.start()
        binding.fragmentFoodcategoryAppbar.animate(0f)?.start()
        binding.relativeFragmentFoodcategoryContent.animate(0f, delay = 100)?.start()
    }

    private fun hideShimmer() {
        binding.llShimmerSkeleton.animate(0f)?.start()
        binding.fragmentFoodcategoryAppbar.animate(1f, 500)?.start()
        binding.relativeFragmentFoodcategoryContent.animate(1f, delay = 100)?.start()
    }

    /**
     * Stories row. The adapter is set here, and lists arrive later through handleSmartStories.
     */
    private fun initializeAdsAdapter() {
        binding.rvSmartAds.layoutManager = LinearLayoutPagerManager(
            requireActivity(),
            LinearLayoutManager.HORIZONTAL,
            false,
            3,
            8.dpToPx,
            sizeFactor = 0.9f
        )
        binding.rvSmartAds.adapter = storiesAdapter
    }

    /**
     * A position outside the backing list is ignored. The viewer gets only the position, not a
     * list, unlike a deep-linked story.
     */
    internal fun handleStoryClickListener(position: Int) {
        val storyWithSlides = listOfStory.getOrNull(position) ?: return
        AnalyticsEventsHelper.storyClick(storyWithSlides.story.id, storyWithSlides.story.nameStory)
        startStoriesForResult.launch(
            StoryActivity.newIntent(
                context = requireActivity(),
                position = position
            )
        )
        activity?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
    }

    internal fun handleOnClick(complexRestaurant: ComplexRestaurant, isSelected: Boolean, position: Int) {
    }

    /**
     * The listener is registered under this fragment's tag. If registration returns no flow,
     * nothing is collected. collectLatest cancels handling of an action when a newer one arrives.
     */
    private fun subscribeToFavoriteUpdates() {
        viewLifecycleOwner.lifecycleScope.launch {
            favoritesManager.registerListener(initializeFragmentTag())?.collectLatest { onFavoriteActionReceived(it) }
        }
    }

    /**
     * For a failure other than NoSuchElementException, the restaurant is shown as not favorite in
     * both lists. An error message is shown for every failure.
     */
    internal fun onFavoriteActionReceived(action: FavoriteAction) {
        when (action) {
            is FavoriteAction.OnExceptionHandle -> {
                if (action.exception !is NoSuchElementException) {
                    updateCollectionFavoritesOnClick(action.favoriteId.toString(), action.isSelected, false)
                    updateRestaurantFavorites(action.favoriteId.toString(), action.isSelected, false)
                }
                displayErrorMessage(message = action.exception?.message ?: AppController.errors.generalError)
            }

            is FavoriteAction.OnFavoriteAdded -> {
                updateCollectionFavoritesOnClick(action.favoriteId.toString(), true)
                // Actions from the main list's own heart buttons skip the restaurant list; other
                // sources patch both lists.
                if (action.source != "restaurants_source") {
                    updateRestaurantFavorites(action.favoriteId.toString(), true)
                }
            }
            is FavoriteAction.OnFavoriteRemoved -> {
                updateCollectionFavoritesOnClick(action.favoriteId.toString(), false)
                if (action.source != "restaurants_source") {
                    updateRestaurantFavorites(action.favoriteId.toString(), false)
                }
            }
            else -> {}
        }
    }

    /**
     * Only rows that are both ListCollection and ListCollectionRestaurant are patched, and only
     * the first matching restaurant in each. The flag becomes isAllowed && isSelected, so a call
     * with isAllowed false always clears it. Every nested RecyclerView on screen is then notified
     * at that index with payload true.
     */
    private fun updateCollectionFavoritesOnClick(restaurantId: String, isSelected: Boolean, isAllowed: Boolean = true) {
        collectionJob?.cancel()
        collectionJob = lifecycleScope.launch(Dispatchers.Main) {
            for (item in compositeAdapter.currentList) {
                if (item !is ListCollection) continue
                val result = (item as? ListCollectionRestaurant)?.response?.result ?: continue
                val index = result.indexOfFirst { it.restaurant.pk == restaurantId }.takeIf { it >= 0 } ?: continue
                result[index].restaurant.isFavorite = isAllowed && isSelected
                // Refresh the nested lists that are currently laid out.
                val layoutManager = binding.recyclerViewDifferentCategories.layoutManager ?: continue
                // getChildAt returns null for an index past the last child, and the is-check skips
                // it.
                for (i in 0 until layoutManager.childCount + 1) {
                    val child = layoutManager.getChildAt(i)
                    if (child is RecyclerView) {
                        child.adapter?.notifyItemChanged(index, true)
                    }
                }
            }
        }
    }

    /**
     * Only loaded pages in the paging snapshot are searched, and every matching row is updated.
     * With isAllowed false the flag is set to false.
     */
    private fun updateRestaurantFavorites(restaurantId: String, isSelected: Boolean, isAllowed: Boolean = true) {
        restaurantAdapter.snapshot().items.forEachIndexed { index, restaurant ->
            if (restaurant.restaurant.pk == restaurantId) {
                if (isAllowed) restaurant.restaurant.isFavorite = isSelected else restaurant.restaurant.isFavorite = isAllowed
                restaurantAdapter.notifyItemChanged(index, true)
            }
        }
    }

    /**
     * From API 31 the default vibrator comes from VibratorManager; older versions use the vibrator
     * service directly.
     */
    private fun initializeVibrationManager() {
        vibration = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager?
            vibratorManager?.defaultVibrator
        } else {
            requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        }
    }

    /**
     * From API 29, removing a favorite gives a click effect and adding one a heavy click. Older
     * devices play a 20 ms wait then 20 ms of vibration, or 40 ms and 40 ms; -1 means the pattern
     * does not repeat.
     */
    private fun vibrateOnClick(currentVibration: Vibrator, isSelected: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (isSelected) {
                currentVibration.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
            } else {
                currentVibration.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK))
            }
        } else {
            if (isSelected) {
                currentVibration.vibrate(longArrayOf(20, 20), -1)
            } else {
                currentVibration.vibrate(longArrayOf(40, 40), -1)
            }
        }
    }

    /**
     * Only result codes 1 and 2 show the confirmation dialog. Code 1 just confirms, and code 2
     * adds a button handled by dialogButtonActionPressed. Any other code returns before the dialog
     * is built.
     */
    override fun onActivityResultOrderReview(result: ActivityResult) {
        val dialog = DialogBuilder()
            .setTitleText(getString(R.string.leave_review_accepted))
            .setDescriptionText(getString(R.string.leave_review_accepted_description))
            .setImage(R.drawable.review_success)
            .also { builder ->
                when (result?.resultCode) {
                    1 -> {
                        builder.setButtonText(getString(R.string.excellent))
                    }

                    2 -> {
                        builder.setButtonText(getString(R.string.leave_review_go_to_restaurants))
                        builder.setButtonActionCallback(this)
                    }
                    else -> return
                }
            }.build()
        dialog.show(childFragmentManager, "REVIEW_DONE")
    }

    /**
     * Reopens FoodActivity with the restaurants extra.
     */
    override fun dialogButtonActionPressed() {
        mainActivity.initiateActivityTransition(FoodActivity::class.java, bundleOf("restaurants" to "no_params"))
    }

    /**
     * Any change to the set of orders reloads the active orders list.
     */
    override fun allOrderChanged() {
        getActiveOrders()
    }

    /**
     * After a Centrifuge reconnect the active orders are reloaded, so updates missed while offline
     * are picked up.
     */
    override fun centrifugeConnectionRecovered() {
        getActiveOrders()
    }
}
