/*
 * Shows one restaurant's detail screen: a collapsible header with image, title, and badges for
 * delivery price, time and rating, a promotions strip, and a pager with a menu tab and a reviews
 * tab. On view creation it starts view model requests keyed by the restaurantPK argument and
 * observes their events; a successful restaurant result is stored in complexRestaurant, which then
 * fills the header, builds the pager and gates the click handlers that need it. The menu child
 * reports the extended restaurant back through setExtendedRestaurant, which fills the food type
 * list that the search button checks. Favorite state flows both ways: taps toggle the icon and
 * notify FavoritesManager, while the manager's action flow, registered under the fragment tag and
 * unregistered in onDestroyView, updates the icon for changes made elsewhere. App bar scrolling
 * drives the header fades and is forwarded to the child fragments.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.math.abs

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.TweakableOutlineProvider
import kz.ixtario.chocofoodapp.core.extensions.addSystemWindowInsetToMargin
import kz.ixtario.chocofoodapp.core.extensions.argumentDelegateWithDefault
import kz.ixtario.chocofoodapp.core.extensions.argumentNonNullDelegate
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.hide
import kz.ixtario.chocofoodapp.core.extensions.hideKeyboard
import kz.ixtario.chocofoodapp.core.extensions.loadWithGif
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.databinding.FragmentRestaurantBinding
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.ExceptionMessage
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.domain.models.FoodType
import kz.ixtario.chocofoodapp.domain.models.RestaurantExtended
import kz.ixtario.chocofoodapp.domain.models.ReviewDetail
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.promotions.PromotionByRestaurant
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.dialog.DeliveryInfoDialog
import kz.ixtario.chocofoodapp.presentation.dialog.DialogBuilder
import kz.ixtario.chocofoodapp.presentation.dialog.RestaurantDeliveryDialog
import kz.ixtario.chocofoodapp.presentation.dialog.RestaurantInfoDialog
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager
import kz.ixtario.chocofoodapp.presentation.favorites.helpers.FavoriteAction
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter.RestaurantPromotionAdapter
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs.MenuFragment
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs.MenuFragmentDataCallbackInterface
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs.MenuReviewAdapter
import kz.ixtario.chocofoodapp.presentation.restraurant_review.RestaurantReviewsFragment
import kz.ixtario.chocofoodapp.presentation.searchmenu.SearchMenuFragment

/**
 * Hilt generates Hilt_RestaurantDetailFragment on top of BaseFragment; it injects favoritesManager
 * when the fragment attaches, so the field is ready before onViewCreated uses it.
 */
@AndroidEntryPoint(BaseFragment::class)
class RestaurantDetailFragment :
    Hilt_RestaurantDetailFragment(R.layout.fragment_restaurant),
    MenuFragmentDataCallbackInterface {

    companion object : Tagger()

    override fun initializeFragmentTag(): String = RestaurantDetailFragment::class.java.name

    /**
     * Scoped to this fragment, so the view model and its pending events survive view recreation
     * but not removal of the fragment.
     */
    private val viewModel: RestaurantDetailFragmentViewModel by viewModels()
    private val binding: FragmentRestaurantBinding by viewBindingWithBinder(FragmentRestaurantBinding::bind)
    /**
     * Stays null until the first successful restaurant event; most handlers return early or do
     * nothing while it is null.
     */
    private var complexRestaurant: ComplexRestaurant? = null
    /**
     * Holds only food types that have at least one active food; it is empty until
     * setExtendedRestaurant is called, and while empty the search button does nothing.
     */
    private val foodTypes: ArrayList<FoodType> by lazy { arrayListOf() }
    /**
     * Read from the "ID" argument; the non-null delegate means the fragment must be created with
     * that argument present.
     */
    val restaurantPK: String by argumentNonNullDelegate("ID")
    /**
     * Zero means no count has been received, and the reviews tab then shows its title without a
     * number.
     */
    private var reviewCount: Int = 0

    /**
     * True when the screen is opened for an inactive restaurant: it switches the loading request
     * and later greys the photo and hides the time and price badges.
     */
    private val isFromInactive: Boolean by argumentDelegateWithDefault("COMPLEX_REST_IS_INACTIVE", false)

    @Inject
    lateinit var favoritesManager: FavoritesManager

    /**
     * Obtained in onViewCreated and cleared in onDestroyView; it is null on devices without a
     * vibrator service, and the click handler then skips haptics.
     */
    private var vibration: Vibrator? = null

    private val promotionsAdapter: RestaurantPromotionAdapter by lazy { RestaurantPromotionAdapter { handlePromotionClick(it) } }

    private var restaurantExtended: RestaurantExtended? = null

    /**
     * The open statistic is sent from onCreate, so it is sent once per fragment instance rather
     * than again each time the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.addRestOpenStats(restaurantPK)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clears any inset listener on the collapsing layout before the base setup runs; the top
        // inset is then applied as a margin on the toolbar alone.
        ViewCompat.setOnApplyWindowInsetsListener(binding.restaurantFragmentappBarLayoutToolbarLayout, null)
        // The order below matters: the promotions adapter exists before any promotions arrive,
        // requests start before observers attach, and tabs get provisional titles that
        // setupReviewCount replaces later.
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.addSystemWindowInsetToMargin(top = true)
        setupAdapter()
        initializeArguments()
        subscribeToFavoriteUpdates()
        initializeVibrationManager()
        initializeListeners()
        initializeOutlineProviders()
        observeViewModels()
        setupTabs()
    }

    /**
     * The closed-state info is requested again on every resume, so returning to the screen can
     * show the closed message once more.
     */
    override fun onResume() {
        super.onResume()
        getRestCloseInfo()
    }

    private fun getRestCloseInfo() {
        restaurantPK.let { viewModel.getRestCloseInfo(it)  }
    }

    private fun setupAdapter() {
        binding.promotionRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.promotionRecyclerView.adapter = promotionsAdapter
    }

    /**
     * Each observer is bound to the view lifecycle, so no callback reaches a destroyed binding.
     */
    private fun observeViewModels() {
        viewModel.complexRestaurantEvent.observeEvent(viewLifecycleOwner) { initializeComplexRestaurant(it) }
        viewModel.progressState.observe(viewLifecycleOwner, Observer { setProgressbar(it) })
        viewModel.restaurantReviewDetailEvent.observeEvent(viewLifecycleOwner) { setupReviewCount(it) }
        viewModel.promotionsByRestaurantEvent.observeEvent(viewLifecycleOwner) { setupPromotions(it) }
        viewModel.restCloseInfo.observeEvent(viewLifecycleOwner) { handleRestCloseInfo(it) }
    }

    /**
     * Receives the text posted by restCloseInfo and shows it as a snackbar with the default
     * duration.
     */
    internal fun handleRestCloseInfo(message: String) {
        showSnackbar(message)
    }

    /**
     * Hides the strip when the list is empty, then asks the title container to lay out again so
     * the header is measured for the new height.
     */
    internal fun setupPromotions(promotions: List<PromotionByRestaurant>) {
        promotionsAdapter.submitList(promotions)
        binding.promotionRecyclerView.isVisible = promotions.isNotEmpty()

        binding.mainFramelayoutTitle.requestLayout()
    }

    /**
     * Only a Success whose count is non-null changes anything; the count is stored and the tab
     * titles are rebuilt, for example count 12 relabels the second tab through
     * R.string.reviews_count. Failures and a missing count leave the plain title in place.
     */
    internal fun setupReviewCount(result: Result<BaseResponse<ReviewDetail>>) {
        when (result) {
            is Success -> {
                result.data.result?.count?.let {
                    reviewCount = it.toInt()
                    setupTabs()
                }
            }
            else -> {}
        }
    }

    /**
     * Every Success event repeats the whole setup: it stores the restaurant, fills the header,
     * rebuilds the pager and refreshes the rating and time badges. Other results are ignored.
     */
    internal fun initializeComplexRestaurant(complexRest: Result<ComplexRestaurant>) {
        when (complexRest) {
            is Success -> {
                complexRestaurant = complexRest.data
                setOnViewCreatedWithRestId(complexRest.data)
                initializeTabAdapter(complexRestaurant)
                initializeRestaurantGeneralData()
            }
            else -> {}
        }
    }

    /**
     * Syncs the heart icon with FavoritesManager for this restaurant's numeric pk, turns on the
     * options menu, and sets the user property before the header views are filled on the UI
     * thread.
     */
    private fun setOnViewCreatedWithRestId(complexRestaurant: ComplexRestaurant) {
        favoritesManager.synchronizeSingleRestaurantFavorite(binding.favoriteFrameLayout,
            complexRestaurant.restaurant.pk.toInt()
        )

        setHasOptionsMenu(true)
        AnalyticsEventsHelper.ixtaRioAmplitude.setUserPropertyBoolean(
            "restaurant_detail_v2" to true
        )

        mainActivity.runOnUiThread {
            view.hideKeyboard()
            initializeViews(complexRestaurant)
        }
    }

    /**
     * Swaps visibility: while loading, the whole coordinator is hidden and only the progress bar
     * shows; when loading ends, the reverse.
     */
    internal fun setProgressbar(isVisible: Boolean) {
        mainActivity.runOnUiThread {
            binding.preRootCoordinator.setVisible(!isVisible)
            binding.progressBar.setVisible(isVisible)
        }
    }
    /**
     * The title is ignored; this screen draws its own toolbar, so the activity's centered toolbar
     * is hidden instead.
     */
    override fun initializeExperimentToolbar(title: String) {
        dismissMainToolbar()
    }

    fun displayMessage(message:String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Review count and promotions are always requested; the restaurant itself comes from one of
     * two requests depending on isFromInactive.
     */
    fun initializeArguments() {
        viewModel.getReviewDetail(restaurantPK)
        viewModel.getPromotions(restaurantPK)
        if (isFromInactive) viewModel.executeInactiveRestaurant(restaurantPK)
        else  viewModel.executeCurrentAndExtendedRest(restaurantPK)
    }

    /**
     * A saturation of 0 turns the header photo grayscale; the same filter is built inline for
     * restaurants that are not active.
     */
    private fun darkenPhoto() {
        val matrix = ColorMatrix()
        matrix.setSaturation(0.0f) // 0.0f for grayscale, 1.0f for full saturation

        val filter = ColorMatrixColorFilter(matrix)

        binding.restaurantFragmentBackImage.colorFilter = filter
    }

    /**
     * Each badge opens its own dialog, the back frame delegates to the activity, and the offset
     * listener registered here is removed in onDestroyView.
     */
    private fun initializeListeners() {
        binding.restaurantFragmentPriceLayout.setOnClickListener {
            displayDeliveryConditionDialog()
        }
        binding.restaurantFragmentInfo.setOnClickListener {
            openRestInfoLayout()
        }
        binding.restaurantFragmentRatingLayout.setOnClickListener {
            openRatingLayout()
        }
        binding.restaurantFragmentTimeLayout.setOnClickListener {
            openTimeDeliveryLayout()
        }
        binding.appbarlayoutFragmentRestaurant.addOnOffsetChangedListener(appBarLayoutOffsetListener)
        binding.backButtonFrameLayout.setOnClickListener {
            mainActivity.onBackPressed()
        }
        binding.searchFrameLayout.setOnClickListener {
            searchFoods()
        }

        binding.favoriteFrameLayout.setOnClickListener {
            onFavoriteIconClick()
        }

        // Forwards the chosen food result down to the child fragments
        setFragmentResultListener("CHOOSED_FOOD_EVENT") { _, bundle ->
            childFragmentManager.setFragmentResult("CHOOSED_FOOD_EVENT", bundle)
        }
    }

    private fun getColorWithAlpha(color: Int, ratio: Float): Int {
        val alpha = ratio.toInt()
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)

        return Color.argb(alpha, red, green, blue)
    }

    /**
     * Opens the schedule dialog, which needs complexRestaurant and does nothing before it is
     * loaded.
     */
    private fun openRestInfoLayout() {
        displayRestaurantScheduleDialog()
    }

    private fun openTimeDeliveryLayout() {
        displayDeliveryTimeDialog()
    }

    /**
     * Logs the rating click with the restaurant's pk, title and raw rating, then switches the
     * pager to the reviews page.
     */
    private fun openRatingLayout() {
        if (complexRestaurant == null) return

        val params = bundleOf(
            "restaurant_id" to complexRestaurant!!.restaurant.pk,
            "restaurant_name" to complexRestaurant!!.restaurant.title,
            "restaurant_rating" to complexRestaurant!!.restaurant.rating
        )
        AnalyticsEventsHelper.logEvent("restaurant_rating_click", params)


        initiateFeedbackTransition()
    }

    /**
     * Called on the UI thread from setOnViewCreatedWithRestId; closed-state visibility and the
     * image filter both key on restaurant.state not being "active".
     */
    fun initializeViews(complexRestaurant: ComplexRestaurant) {
        initializeToolbar(complexRestaurant)
        initializeDeliveryConditions(complexRestaurant)
        initializeClosedRestaurantVisibility(complexRestaurant)
        initializeClosedRestaurantImageFilter(complexRestaurant)
        initializeRestaurantImage(complexRestaurant)

    }

    /**
     * Labels tabs by position from tabTitles, which has two entries, so the layout must not have
     * more than two tabs. It is called once on view creation and again when a review count
     * arrives.
     */
    private fun setupTabs() {
        val tabsCount = binding.tabLayout.tabCount

        for (i in 0 until tabsCount) {
            binding.tabLayout.getTabAt(i)?.let {
                it.text = tabTitles()[i]
                it.tag = i
            }
        }
    }

    /**
     * The menu page gets this fragment as its data callback and a copy of this fragment's
     * arguments; page 0 is the menu and page 1 is the reviews. Each successful restaurant event
     * replaces the adapter and adds the two listeners again.
     */
    private fun initializeTabAdapter(rest:ComplexRestaurant?) {
        if (rest == null) return

        val menuFragment = MenuFragment.newInstance(rest.restaurant.pk, this)
        menuFragment.arguments?.putAll(arguments)

        val fragments = listOf<BaseFragment>(
            menuFragment,
            RestaurantReviewsFragment.newInstance(rest.restaurant.pk, rest.restaurant.title)
        )

        binding.vpRestTabs.adapter = MenuReviewAdapter(fragments, childFragmentManager, lifecycle)
        binding.tabLayout.addOnTabSelectedListener(RestaurantDetailFragmentInitializeTabAdapterClosure1x1(binding))
        binding.vpRestTabs.registerOnPageChangeCallback(RestaurantDetailFragmentInitializeTabAdapterClosure1x2(binding))
    }

    /**
     * With reviewCount 0 the second title is the plain reviews string; otherwise the count is
     * inserted, for example 7 gives R.string.reviews_count formatted with "7".
     */
    private fun tabTitles() = if (reviewCount == 0) listOf(getString(R.string.menu), getString(R.string.reviews))
                               else listOf(getString(R.string.menu), getString(R.string.reviews_count, reviewCount.toString()))

    /**
     * The four badges get the same elevation and outline provider; clipToOutline is false so their
     * content is drawn in full while the outline still shapes the shadow.
     */
    private fun initializeOutlineProviders() {
        binding.restaurantFragmentPriceLayout.elevation = 12.dpToPx.toFloat()
        binding.restaurantFragmentPriceLayout.outlineProvider = TweakableOutlineProvider(12.dpToPx.toFloat(), 1f, 1f, -12)
        binding.restaurantFragmentPriceLayout.clipToOutline = false

        binding.restaurantFragmentTimeLayout.elevation = 12.dpToPx.toFloat()
        binding.restaurantFragmentTimeLayout.outlineProvider = TweakableOutlineProvider(12.dpToPx.toFloat(), 1f, 1f, -12)
        binding.restaurantFragmentTimeLayout.clipToOutline = false

        binding.restaurantFragmentRatingLayout.elevation = 12.dpToPx.toFloat()
        binding.restaurantFragmentRatingLayout.outlineProvider = TweakableOutlineProvider(12.dpToPx.toFloat(), 1f, 1f, -12)
        binding.restaurantFragmentRatingLayout.clipToOutline = false

        binding.restaurantFragmentInfo.elevation = 12.dpToPx.toFloat()
        binding.restaurantFragmentInfo.outlineProvider = TweakableOutlineProvider(12.dpToPx.toFloat(), 1f, 1f, -12)
        binding.restaurantFragmentInfo.clipToOutline = false
    }

    /**
     * Drops the vibrator, unregisters the favorite listener under the same tag used to register
     * it, and detaches the offset listener while the binding is still reachable, before super
     * tears the view down.
     */
    override fun onDestroyView() {
        vibration = null

        favoritesManager.unregisterListener(
            initializeFragmentTag()
        )

        binding.appbarlayoutFragmentRestaurant.removeOnOffsetChangedListener(appBarLayoutOffsetListener)
        super.onDestroyView()
    }

    private fun initializeToolbar(complexRestaurant: ComplexRestaurant) {
        binding.restaurantFragmentToolbarTitle.text = complexRestaurant.restaurant.title
        binding.restaurantFragmentTitle.text = complexRestaurant.restaurant.title

        // The delivery types "OD" and "ODN" share one icon; any other value, including an unknown
        // one, gets the other icon.
        if (complexRestaurant.restaurant.deliveringType == "OD" || complexRestaurant.restaurant.deliveringType == "ODN") {
            binding.deliveryTypeIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_delivery_od))
        } else {
            binding.deliveryTypeIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_delivery_vd))
        }
    }

    private fun dismissMainToolbar() {
        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    /**
     * Calls setExpanded(false), which collapses the app bar with animation.
     */
    fun initiateExpandAppbar() {
        binding.appbarlayoutFragmentRestaurant.setExpanded(false)
    }

    /**
     * The image is loaded first; for an inactive restaurant the photo is then greyed and the time
     * and price badges hidden.
     */
    private fun initializeRestaurantImage(complexRestaurant: ComplexRestaurant) {
        binding.restaurantFragmentBackImage.loadWithGif(
            complexRestaurant.restaurant.image,
            requireContext()) { }

        if (isFromInactive) {
            darkenPhoto()
            binding.restaurantFragmentTimeLayout.hide(true)
            binding.restaurantFragmentPriceLayout.hide(true)
        }
    }

    private fun showUnavailableLocationToaster() {
        val message = getString(R.string.location_availability_error)

        showSnackbar(message, Snackbar.LENGTH_SHORT)
    }

    /**
     * Both badges read complexRestaurant, so this must run after the field is assigned in
     * initializeComplexRestaurant.
     */
    private fun initializeRestaurantGeneralData() {
        initializeReviewsBadge()
        initializeDeliveryTimeBadge()
    }

    /**
     * Logs the search click with the restaurant page as source, then opens search only if active
     * food types are known.
     */
    private fun searchFoods() {
        val params = bundleOf(
            "source" to "restaurant_page"
        )

        AnalyticsEventsHelper.logEvent("search_click", params)

        initiateCheckIsThereFoods()
    }

    private fun initializeClosedRestaurantImageFilter(complexRestaurant: ComplexRestaurant) {
        if (complexRestaurant.restaurant.state != "active") {
            binding.restaurantFragmentBackImage.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply {
                setSaturation(0.0f)
            })
        }
    }

    /**
     * INVISIBLE keeps the background's layout space for active restaurants, so the header keeps
     * its size in both states.
     */
    private fun initializeClosedRestaurantVisibility(complexRestaurant: ComplexRestaurant) {
        if (complexRestaurant.restaurant.state != "active") {
            binding.restaurantFragmentBackImageBackground.visibility = View.VISIBLE
        } else {
            binding.restaurantFragmentBackImageBackground.visibility = View.INVISIBLE
        }
    }

    private fun displaySearchFragment() {
        mainActivity.displayFragment(
            SearchMenuFragment.newInstance(restaurantPK)
        )
    }

    /**
     * Search opens only after the menu has reported at least one food type with an active food.
     */
    private fun initiateCheckIsThereFoods() {
        if (foodTypes.isEmpty()) return
        displaySearchFragment()
    }

    /**
     * Keeps a food type when any of its foods has the ACTIVE state value. For example, types A
     * with foods {active, hidden} and B with foods {hidden} leave only A. Results are appended,
     * and the list is not cleared between calls.
     */
    private fun initializeFoodTypes() {
        val extendedRestaurant = restaurantExtended

        if (extendedRestaurant == null) return

        val availableFoodTypes = extendedRestaurant.foodTypes ?: return
        val filteredFoodTypes = arrayListOf<FoodType>()

        for (foodType in availableFoodTypes) {
            if (foodType.foods.any { it.state == Food.State.ACTIVE.value }) {
                filteredFoodTypes.add(foodType)
            }
        }

        foodTypes.addAll(filteredFoodTypes)
    }

    /**
     * The rating is scaled from a 0–100 range to 0–5: a rating of 90 becomes 90 * 5 / 100f = 4.5,
     * shown as "4.5".
     */
    private fun initializeReviewsBadge() {
        complexRestaurant?.let { rest ->
            val rating = rest.restaurant.rating * 5 / 100f

            binding.restaurantFragmentRating.text =  rating.toString()
        }
    }

    /**
     * Formats the range as "low - high мин.", for example 30 and 45 give "30 - 45 мин."; the time
     * dialog builds the same text.
     */
    private fun initializeDeliveryTimeBadge() {
        complexRestaurant?.let { rest ->
            val time = "${rest.deliveryTime.lowLimitMinutes} - ${rest.deliveryTime.upperLimitMinutes} мин."

            binding.restaurantFragmentTime.text =  time
        }
    }

    /**
     * An empty condition list leaves the price text as laid out. One condition shows "free" for
     * cost 0, or the cost formatted through R.string.sum_tenge. Several conditions are sorted in
     * place by cost, so costs 500, 0 and 300 become "0-500"; the tariff object held by
     * complexRestaurant keeps that sorted order afterwards.
     */
    private fun initializeDeliveryConditions(complexRestaurant: ComplexRestaurant) {
        val conditions = complexRestaurant.deliveryTariff.conditions.takeIf { it.isNotEmpty() } ?: return

        if (conditions.size == 1) {
            val deliveryCostInfo = conditions.first().deliveryCost

            binding.deliveryPriceRange.text = when (deliveryCostInfo) {
                0 -> getString(R.string.free)
                else -> resources.getString(R.string.sum_tenge).format(deliveryCostInfo.toString())
            }
        } else if (conditions.size > 1) {
            conditions.sortBy { it.deliveryCost }

            val deliveryCostInfo = "${conditions.first().deliveryCost}-${conditions.last().deliveryCost}"

            binding.deliveryPriceRange.text = resources.getString(R.string.sum_tenge).format(deliveryCostInfo)
        }
    }

    /**
     * Passes the restaurant object to the info dialog under "RESTAURANT_INFO"; nothing opens
     * before the restaurant is loaded.
     */
    private fun displayRestaurantScheduleDialog() {
        complexRestaurant?.let {
            val infoDialog = RestaurantInfoDialog()

            infoDialog.arguments = Bundle().apply {
                putParcelable("RESTAURANT_INFO", it.restaurant)
            }

            infoDialog.show(childFragmentManager, RestaurantInfoDialog.TAG)
        }
    }

    /**
     * Passes the delivery type and the formatted time range as strings to the delivery dialog.
     */
    private fun displayDeliveryTimeDialog() {
        complexRestaurant?.let {
            val deliveryDialog = RestaurantDeliveryDialog()

            val deliveryTime = "${it.deliveryTime.lowLimitMinutes} - ${it.deliveryTime.upperLimitMinutes} мин."

            deliveryDialog.arguments = Bundle().apply {
                putString("RESTAURANT_DELIVERY_TYPE", it.restaurant.deliveringType)
                putString("RESTAURANT_DELIVERY_TIME", deliveryTime)
            }

            deliveryDialog.show(childFragmentManager, RestaurantDeliveryDialog.TAG)
        }
    }

    /**
     * Unlike the other badge dialogs, this one opens even before loading; the bundle then holds
     * null under "RESTAURANT_INFO".
     */
    private fun displayDeliveryConditionDialog() {
        val conditionDialog = DeliveryInfoDialog()
        conditionDialog.arguments = Bundle().apply {
            putParcelable("RESTAURANT_INFO", complexRestaurant?.deliveryTariff)
        }

        conditionDialog.show(childFragmentManager, DeliveryInfoDialog.TAG)
    }

    /**
     * The button label is a string resource id from the promotion, resolved here; the image is
     * fixed at 120dp square.
     */
    private fun displayPromotionInfoDialog(promotion: PromotionByRestaurant) {
        val promotionDialog = DialogBuilder()
            .setTitleText(promotion.title)
            .setDescriptionText(promotion.description)
            .setButtonText(requireContext().getString(promotion.buttonText))
            .setTitleTextGradientColor(promotion.gradientColors)
            .setDescriptionTextColor(R.color.primary_dark)
            .setImage(promotion.dialogImage)
            .setImageSize(120.dpToPx, 120.dpToPx)
            .build()

        promotionDialog.show(childFragmentManager, "PROMOTION_DIALOG")
    }

    /**
     * Index 1 is the reviews page in the list built by initializeTabAdapter; the move is animated.
     */
    private fun initiateFeedbackTransition() {
        binding.vpRestTabs.setCurrentItem(1, true)
    }

    /**
     * Child fragments get every activity result as well, whatever its request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        childFragmentManager.fragments.forEach {  fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Worked example with a 600px image and a 150px toolbar, so offset = 450: at verticalOffset
     * -225 the ratio is 0.5, the foreground alpha is 0.5, and the toolbar background and title are
     * hidden. At -470 beforeRatio is about 1.044, so the background is fully shown and the title
     * alpha is about 0.44. From -495 on (ratio 1.1) the title is fully shown.
     */
    private val appBarLayoutOffsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) initiateCheckIntersection()

        // Collapsed means the scroll has reached the full range; the "offset" sent to children is
        // the distance still left to scroll, 0 when collapsed.
        val isCollapsed = abs(verticalOffset) >= appBarLayout.totalScrollRange

        childFragmentManager.setFragmentResult("OffsetAppbar",
            bundleOf(
                "collapsed" to isCollapsed,
                "offset" to appBarLayout.totalScrollRange - abs(verticalOffset)
            ))

        val offset = binding.restaurantFragmentBackImage.height - binding.toolbar.height
        val beforeRatio = (abs(verticalOffset) / offset.toFloat())

        // The ratio is clamped to 1 for the foreground, while beforeRatio stays unclamped so the
        // title can fade across the 1.0–1.1 band.
        val ratio = if (beforeRatio > 1.0f) 1.0f else beforeRatio

        binding.toolbarBackground.alpha = if (ratio == 1f) 1.0f else 0.0f

        binding.restaurantFragmentBackImageForeground.alpha = ratio

        when {
            beforeRatio <= 1.0f -> binding.restaurantFragmentToolbarTitle.alpha = 0.0f
            beforeRatio <= 1.1f -> binding.restaurantFragmentToolbarTitle.alpha = (beforeRatio - 1f) * 10
            beforeRatio > 1.1f -> binding.restaurantFragmentToolbarTitle.alpha = 1.0f
        }
    }

    private fun initiateCheckIntersection() {
        val xy1 = IntArray(2)
        val xy2 = IntArray(2)

        binding.fragmentRestaurantDetailToolbar.getLocationInWindow(xy1)
        val rect1 = Rect(xy1[0], xy1[1], xy1[0] + binding.fragmentRestaurantDetailToolbar.width, xy1[1] + binding.fragmentRestaurantDetailToolbar.height)

        binding.mainFramelayoutTitle.getLocationInWindow(xy2)
        val rect2 = Rect(xy2[0], xy2[1], xy2[0] + binding.mainFramelayoutTitle.width, xy2[1] + binding.mainFramelayoutTitle.height)
    }

    /**
     * Nothing happens before the restaurant is loaded. The haptic uses the state before the
     * toggle, so removing a favorite gives the light click and adding one the heavy click. The
     * manager is then told the new state, tagged with this screen's source.
     */
    private fun onFavoriteIconClick() {
        val rest = complexRestaurant ?: return
        animateHeartOnClick()

        vibration?.let {
            vibrateOnClick(it, binding.favoriteFrameLayout.isSelected)
        }

        rest.restaurant

        binding.favoriteFrameLayout.isSelected = !binding.favoriteFrameLayout.isSelected

        if (binding.favoriteFrameLayout.isSelected) {
            AnalyticsEventsHelper.handleAddFavorite("RESTAURANT_DETAILS", rest.restaurant.pk, rest.restaurant.title)
            favoritesManager.onFavoriteAdded(
                rest.restaurant.pk.toInt(),
                "restaurant_details_source",
                binding.favoriteFrameLayout.isSelected
            )
        } else {
            AnalyticsEventsHelper.handleRemoveFavorite(rest.restaurant.pk, rest.restaurant.title)
            // A pk that does not parse as an integer is reported as 0 on removal.
            favoritesManager.onFavoriteRemoved(
                rest.restaurant.pk.toIntOrNull() ?: 0,
                "restaurant_details_source",
                binding.favoriteFrameLayout.isSelected
            )
        }
    }

    /**
     * Grows the heart to 1.2x over 120 ms, then returns it to normal size with the default
     * animation duration.
     */
    private fun animateHeartOnClick() {
        binding
            .favoriteIcon
            .animate()
            .scaleX(1.2f)
            .scaleY(1.2f)
            .setDuration(120)
            .withEndAction {
                binding
                    .favoriteIcon
                    .animate()
                    .scaleX(1f)
                    .scaleY(1f)
            }
    }

    /**
     * Android 12 (API 31) and later go through VibratorManager's default vibrator; older versions
     * use the vibrator service directly.
     */
    private fun initializeVibrationManager() {
        vibration = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager?)?.defaultVibrator
        } else {
            requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        }
    }

    /**
     * Predefined effects need API 29. Before that, the pattern arrays are a delay followed by an
     * on-time, so 20/20 waits 20 ms and then vibrates 20 ms, and a repeat index of -1 plays the
     * pattern once.
     */
    private fun vibrateOnClick(vibrator: Vibrator, isFavorite: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (isFavorite) {
                vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
            } else {
                vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK))
            }
        } else {
            if (isFavorite) {
                vibrator.vibrate(longArrayOf(20, 20), -1)
            } else {
                vibrator.vibrate(longArrayOf(40, 40), -1)
            }
        }
    }

    /**
     * The collection runs in the view lifecycle scope, so it stops when the view is destroyed; if
     * registerListener returns null, nothing is collected.
     */
    private fun subscribeToFavoriteUpdates() {
        viewLifecycleOwner.lifecycleScope.launch {
            favoritesManager.registerListener(initializeFragmentTag())?.collectLatest {
                onFavoriteActionReceived(it)
            }
        }
    }

    /**
     * On an error, the heart is reset to unselected unless the exception is a
     * NoSuchElementException, and the message is shown. Other actions coming from this screen's
     * own source are skipped because the tap already set the icon; actions from other screens set
     * it to added or removed.
     */
    internal fun onFavoriteActionReceived(action: FavoriteAction) {
        when (action) {
            is FavoriteAction.OnExceptionHandle -> {
                if (action.exception !is NoSuchElementException)
                    binding.favoriteFrameLayout.isSelected = false

                displayErrorMessage(action.exception?.message ?: AppController.errors.generalError)
            }
            else -> {
                if (action.source == "restaurant_details_source") return

                when (action) {
                    is FavoriteAction.OnFavoriteAdded -> {
                        binding.favoriteFrameLayout.isSelected = true
                    }
                    is FavoriteAction.OnFavoriteRemoved -> {
                        binding.favoriteFrameLayout.isSelected = false
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The message is parsed as a JSON ExceptionMessage when possible; if parsing throws, the raw
     * text is shown, and a null result becomes an empty string.
     */
    private fun displayErrorMessage(message: String) {
        val resolvedMessage = try {
            Gson().fromJson(message, ExceptionMessage::class.java).message
        } catch (ex: Exception) { message }

        showSnackbar(resolvedMessage.orEmpty())
    }

    internal fun handlePromotionClick(promotion: PromotionByRestaurant) {
        displayPromotionInfoDialog(promotion)
    }

    /**
     * Called by the menu child through MenuFragmentDataCallbackInterface; storing the extended
     * data and refreshing the food types is what enables the search button.
     */
    override fun setExtendedRestaurant(extended: RestaurantExtended) {
        restaurantExtended = extended

        initializeFoodTypes()
    }
}
