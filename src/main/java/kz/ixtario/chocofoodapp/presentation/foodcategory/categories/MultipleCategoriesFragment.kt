/*
 * Shows restaurants filtered by a set of selected category ids, with a horizontal strip of
 * category tiles above a paged restaurant list. The selected ids live in categoryQueue, an
 * insertion-ordered set filled from the fragment arguments in onCreate. Tile taps, the
 * all-categories dialog result and swipe-to-refresh all change that set or read it, then call
 * getRestaurants, which restarts one collection job against the view model. Category lists,
 * address changes, loading state and favorite updates reach the fragment through observers bound
 * to the view lifecycle. Listeners and the vibrator reference are released in onDestroyView.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categories

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.os.VibrationEffect
import android.view.View
import android.view.animation.AnimationUtils

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import javax.inject.Inject

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.TweakableOutlineProvider
import kz.ixtario.chocofoodapp.core.extensions.RetryAction
import kz.ixtario.chocofoodapp.core.extensions.addOnScrollListenerLifecycleAware
import kz.ixtario.chocofoodapp.core.extensions.addSystemWindowInsetToPadding
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.put
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.databinding.FragmentMultipleCategoryListBinding
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.CategoriesResult
import kz.ixtario.chocofoodapp.domain.models.CategoryWithCount
import kz.ixtario.chocofoodapp.domain.models.ExceptionMessage
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.adapters.CategoriesAdapter
import kz.ixtario.chocofoodapp.presentation.adapters.DividerAdapter
import kz.ixtario.chocofoodapp.presentation.adapters.TitleAdapter
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.dialog.DialogRestaurantClosed
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager
import kz.ixtario.chocofoodapp.presentation.favorites.helpers.FavoriteAction
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.RestaurantsAdapter
import kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog.CategoriesDialogFragment
import kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist.CategoryListFragmentViewModel
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AppsFlyerHelper
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment
import kz.ixtario.chocofoodapp.presentation.utils.views.ScreenUtils
import kz.ixtario.chocofoodapp.presentation.views.LinearLayoutSizedManager
import kz.ixtario.chocofoodapp.AppController
import java.util.concurrent.CancellationException
import java.util.NoSuchElementException

@AndroidEntryPoint(BaseFragment::class)
class MultipleCategoriesFragment :
    Hilt_MultipleCategoriesFragment(R.layout.fragment_multiple_category_list) {

    /**
     * Shared with the restaurant pipeline: categories, restaurants, the current address and the
     * go-to-restaurant event all come from this view model.
     */
    private val viewModel: CategoryListFragmentViewModel by viewModels()
    internal val binding: FragmentMultipleCategoryListBinding
            by viewBindingWithBinder(FragmentMultipleCategoryListBinding::bind)

    @Inject
    lateinit var favoritesManager: FavoritesManager
    /**
     * Stays null when the device returns no vibrator service, so heart clicks then skip haptics.
     * It is cleared in onDestroyView.
     */
    private var vibration: Vibrator? = null
    /**
     * Holds the single running restaurant collection so that a new query can cancel the previous
     * one before starting.
     */
    private var complexRestaurantsJob: Job? = null

    private val categoriesAdapter: CategoriesAdapter by lazy {
        CategoriesAdapter(
            ::handleClick,
            ::handleHeartClick
        )
    }

    /**
     * Header row that shows either a generic title or the restaurant total;
     * updateRestaurantCounter rewrites it.
     */
    private val titleAdapter: TitleAdapter by lazy(MultipleCategoriesFragmentTitleAdapterClosure2)

    internal val restaurantAdapter: RestaurantsAdapter by lazy {
        RestaurantsAdapter(
            ::handleRestaurantClick,
            ::handleHeartClick
        )
    }

    /**
     * Joins the divider, the title row and the paged restaurants in one RecyclerView, in that
     * order, so the header scrolls away with the list.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            DividerAdapter(),
            titleAdapter,
            restaurantAdapter
        )
    }

    /**
     * Ids of the selected categories in the order they were added. Both the restaurant query
     * string and the analytics category names follow that order.
     */
    private var categoryQueue: LinkedHashSet<String> = LinkedHashSet()

    private val scrollListener = object : RecyclerView.OnScrollListener() {


        // Lifts the category strip with a shadow while the restaurant list is scrolled away from
        // its top, and flattens it again at the top.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // The binding is bound to the view, so a scroll callback that arrives after the view
            // is destroyed must not touch it.
            if (view == null) return

            // A direction of -1 asks whether the list can still scroll up, which is true whenever
            // it is not at its top.
            if (recyclerView.canScrollVertically(-1))
                binding.categoriesContainer.elevation = 10.dpToPx.toFloat()
            else
                binding.categoriesContainer.elevation = 0f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The selection has to be read before onViewCreated, because the first restaurant query
        // and the tile marking depend on it.
        initializeArguments()
    }

    /**
     * Layout managers and adapters are attached before the observers start, because the observers
     * submit data into those adapters. If currentAddress already holds a value, its observer calls
     * getRestaurants again once the view starts, and that cancels the job launched here through
     * complexRestaurantsJob.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initializeListeners()
        subscribeToFavoriteUpdates()
        initializeCategoriesAdapter()
        initializeRestaurantAdapter()
        subscribeForObservers()
        getRestaurants()
        initializeVibrationManager()


        binding.root.addSystemWindowInsetToPadding(
            top = true
        )
    }

    /**
     * Sizes the category tiles from the screen width and gives the strip its outline for the
     * elevation shadow.
     */
    private fun initViews() {
        with(binding) {

            categoriesContainer.run {
                outlineProvider = TweakableOutlineProvider(0f, 1f, 1f, -5)
                clipToOutline = false
            }

            // The same pixel size is the width of each square tile and the height of the
            // all-categories button, so the button lines up with the tiles.
            val holderHeightSpaceDp = getSingleRvHolderHeight()

            val layoutSizedManager = LinearLayoutSizedManager(
                context = context,
                orientation = RecyclerView.HORIZONTAL,
                reverseLayout = false,
                widthItem = holderHeightSpaceDp,
                leftMargin = 0,
                rightMargin = 8.dpToPx,
                isSquare = true
            )

            rvCategories.layoutManager = layoutSizedManager


            llAllCategories.run {

                val lp = layoutParams

                lp.height = holderHeightSpaceDp

                layoutParams = lp
            }
        }
    }


    /**
     * Fits four slots with 8dp gaps across the screen width. At a width of 1080 px and a density
     * of 3, 8dp is 24 px, so the result is (1080 - 96) / 4 = 246 px.
     */
    private fun getSingleRvHolderHeight(): Int {
        return (ScreenUtils.getScreenWidth(requireContext()) - 8.dpToPx * 4) / 4
    }


    private fun subscribeToFavoriteUpdates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The tag passed here must match the one given to unregisterListener in onDestroyView.
            favoritesManager.registerListener(passedKeyTag = initializeFragmentTag())
                .collectLatest(MultipleCategoriesFragmentSubscribeToFavoriteUpdatesClosure1x1(this@MultipleCategoriesFragment))
        }
    }

    /**
     * Favorite changes for this screen arrive here. A failed change triggers an error snackbar,
     * and successful changes update the matching restaurant row.
     */
    internal fun onFavoriteActionReceived(action: FavoriteAction) {
        if (action is FavoriteAction.OnExceptionHandle) {
            // For a failure that is not NoSuchElementException, the row is first updated with
            // isAllowed false, and only then is the error shown.
            if (action.exception !is NoSuchElementException)
                updateItem(action.favoriteId.toString(), action.isSelected, false)

            val errorMessage = action.exception?.message ?: AppController.errors.generalError

            displayErrorMessage(errorMessage)
        } else {
            // This fragment sends its own heart clicks with "categories_source", so those echoes
            // are not applied to the rows a second time.
            if (action.source != "categories_source")
                updateItem(action.favoriteId.toString(), action.isSelected)
        }
    }

    /**
     * Walks the current page snapshot and patches the favorite flag on each row with a matching
     * pk. Each match is refreshed with a non-null payload, which lets the adapter do a partial
     * rebind.
     */
    private fun updateItem(restaurantId: String, isSelected: Boolean, isAllowed: Boolean = true) {
        val itemsSnapCurrent = restaurantAdapter.snapshot().items as MutableList<ComplexRestaurant>
        itemsSnapCurrent.forEachIndexed { index, complexRestaurant ->
            if (complexRestaurant.restaurant.pk == restaurantId) {
                // With isAllowed true the new selection is applied; otherwise the value written is
                // isAllowed itself, which is false.
                if (isAllowed)
                    complexRestaurant.restaurant.favorite = isSelected
                else
                    complexRestaurant.restaurant.favorite = isAllowed

                restaurantAdapter.notifyItemChanged(index, true)
            }
        }
    }

    override fun onDestroyView() {
        // The vibrator is cleared and the favorite listener is unregistered before the base class
        // tears the view down.
        vibration = null
        favoritesManager.unregisterListener(passedKeyTag = initializeFragmentTag())
        super.onDestroyView()
    }

    private fun getCategories() {
        viewModel.getCategories()
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so none of them fire after onDestroyView.
     */
    private fun subscribeForObservers() {
        viewModel.loading.observe(viewLifecycleOwner, ::handleLoading)
        viewModel.goToRestEvent.observeEvent(viewLifecycleOwner, ::handleGoToRestEvent)
        viewModel.currentAddress.observe(viewLifecycleOwner, MultipleCategoriesFragmentSubscribeForObserversClosure3(this))
        viewModel.getCategoriesEvent.observeEvent(viewLifecycleOwner, MultipleCategoriesFragmentSubscribeForObserversClosure4(this))
    }

    private fun initializeCategoriesAdapter() {
        binding.rvCategories.run {
            adapter = categoriesAdapter
            setPadding(8.dpToPx, 0, 8.dpToPx, 0)
        }
    }

    /**
     * Splits the screen width into pageCount slots minus 8dp gaps and keeps 95 percent of each
     * slot. For 1080 px, 3 slots and 24 px gaps: (1080 - 72) / 3 = 336, and 336 * 0.95 = 319 px.
     */
    private fun calculateViewHolderWidth(pageCount: Int): Int {
        return (((Resources.getSystem().displayMetrics.widthPixels - (8.dpToPx * pageCount)) / pageCount) * .95).toInt()
    }

    /**
     * Only a Success value goes on to tile marking. Any other state returns early.
     */
    internal fun handleGetCategoriesEvent(categoryResult: Result<CategoriesResult>) {
        val categories = when (categoryResult) {
            is Success -> categoryResult.data.categoriesResult
            is Failed -> {

                // This is the same class that coroutines use for cancellation, so a load that was
                // cancelled shows no error.
                if (categoryResult.exception is CancellationException) return

                // The message falls back to a generic string when the exception has none. Retry
                // reloads only the categories.
                showSnackbar(
                    text = categoryResult.exception.message
                        ?: getString(R.string.something_went_wrong_error),
                    duration = 0,
                    action = RetryAction { viewModel.getCategories() })
                return
            }
            else -> return
        }

        processSuccessCategories(categories)
    }

    /**
     * Order matters: the tiles are marked first, then the counter is refreshed, then the strip
     * scrolls to the one selected tile.
     */
    private fun processSuccessCategories(categories: List<CategoryWithCount>) {
        markSelectedCategories(categories)
        setSelectedCategoriesCounter()
        scrollToSelectedSingleCategory(categories)
    }

    private fun scrollToSelectedSingleCategory(categories: List<CategoryWithCount>) {

        // Auto-scrolling only makes sense when exactly one category is selected; with none or
        // several, the strip stays where it is.
        if (categoryQueue.size != 1)
            return

        // Example: with the queue {"5"} and tile ids ["2", "5", "9"], the position is 1. If no
        // tile matches, the result is -1 and no scroll happens.
        val selectedCategoryPosition =
            categories.indexOfFirst { categoryWithCount ->
                categoryQueue.any { selected -> selected == categoryWithCount.id }
            }

        if (selectedCategoryPosition >= 0)
            binding.rvCategories.scrollToPosition(selectedCategoryPosition)
    }

    /**
     * A new address can change both the category list and the restaurants, so both are reloaded
     * and the address value itself is not read.
     */
    internal fun hanldeCurrenAddress(addressItem: AddressItem?) {
        getRestaurants()
        getCategories()
    }

    internal fun handleGoToRestEvent(complexRestaurant: ComplexRestaurant) {
        initiateTransitionRestaurant(complexRestaurant)
    }


    override fun initializeExperimentToolbar(title: String) {
        super.initializeExperimentToolbar(title)

        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    override fun initializeFragmentTag(): String {
        return MultipleCategoriesFragment::class.java.name
    }

    /**
     * The swipe-refresh spinner mirrors the view model loading flag.
     */
    internal fun handleLoading(loading: Boolean) {
        binding.swiperefreshFragmentCategoryList.isRefreshing = loading
    }

    /**
     * First logs the click, with the selected category titles joined in queue order. The
     * restaurant then opens only when an address is set; without one, the address dialog is shown
     * instead.
     */
    internal fun handleRestaurantClick(complexRestaurant: ComplexRestaurant, position: Int) {

        AnalyticsEventsHelper.restaurantClick(
            screen = AnalyticsEventsHelper.ScreenRestaurants.CATEGORY,
            collectionName = null,
            categoryName = categoryQueue.map { id ->
                categoriesAdapter.currentList.firstOrNull { id == it.id }?.title
            }
                .joinToString(),
            restaurantId = complexRestaurant.restaurant.pk,
            restaurantName = complexRestaurant.restaurant.title,
            position = position
        )

        if (viewModel.isCurrentAddressNotEmpty())
            chooseRestaurantEvent(complexRestaurant)
        else
            displayAddressDialog()
    }

    /**
     * isSelected is the heart state before the tap, so a selected heart is removed and an
     * unselected one is added. The "categories_source" tag lets onFavoriteActionReceived skip the
     * echo of this change.
     */
    internal fun handleHeartClick(
        complexRestaurant: ComplexRestaurant,
        isSelected: Boolean,
        position: Int
    ) {

        vibration?.also {
            vibrateOnClick(it, isSelected)
        }

        if (isSelected)
            favoritesManager.onFavoriteRemoved(
                complexRestaurant.restaurant.pk.toInt(),
                "categories_source",
                isSelected
            )
        else
            favoritesManager.onFavoriteAdded(
                complexRestaurant.restaurant.pk.toInt(),
                "categories_source",
                isSelected
            )

    }

    private fun initializeListeners() {
        // A pull-to-refresh reloads restaurants only and keeps the category tiles as they are.
        binding.swiperefreshFragmentCategoryList.run {

            setOnRefreshListener { ->
                getRestaurants()
            }
        }

        binding.backButton.setOnClickListener {
            mainActivity.onBackPressed()
        }

        binding.llAllCategories.setOnClickListener {

            AnalyticsEventsHelper.categoryAll(AnalyticsEventsHelper.ScreenCategories.FILTER_RESULTS)

            // The dialog receives the current selection so it can open with those categories
            // already checked.
            CategoriesDialogFragment.newInstance(categoryQueue)
                .show(childFragmentManager, null)
        }

        // Handles the selection returned by the categories dialog. The queue is cleared and
        // refilled, so the same set object keeps being used, and then the counter, the tiles and
        // the restaurants are refreshed from it.
        childFragmentManager.setFragmentResultListener(
            CATEGORY_SELECT_KEY,
            viewLifecycleOwner
        ) { _, bundle ->
            categoryQueue.clear()

            // The bundle value is cast to LinkedHashSet<String>, so the dialog must put that exact
            // type under SELECTED_CATEGORY.
            categoryQueue.addAll(bundle[SELECTED_CATEGORY] as LinkedHashSet<String>)

            setSelectedCategoriesCounter()

            markSelectedCategories(categoriesAdapter.currentList)

            getRestaurants()
        }

        // The listener is attached through a lifecycle-aware helper bound to viewLifecycleOwner.
        binding.recyclerviewFragmentFoodcategoryRestaurants.addOnScrollListenerLifecycleAware(
            viewLifecycleOwner,
            scrollListener
        )
    }

    private fun initializeArguments() {
        // Anything other than a LinkedHashSet under SELECTED_CATEGORY is ignored, and the queue
        // stays as an empty set.
        val list = arguments?.get(SELECTED_CATEGORY)
        if (list is LinkedHashSet<*>) {
            @Suppress("UNCHECKED_CAST")
            this.categoryQueue = list as LinkedHashSet<String>
        }
    }

    private fun initiateTransitionRestaurant(complexRestaurant: ComplexRestaurant) {
        mainActivity.displayFragment(
            fragment = RestaurantDetailFragment().apply {
                arguments = Bundle().apply {
                    put("ID", complexRestaurant.restaurant.pk)
                }
            }
        )
    }

    /**
     * Receives the result of the restaurant-closed dialog, which targets this fragment with
     * REST_DIALOG_CODE. When the dialog hands back a restaurant, it goes through the same check as
     * an active one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            when (requestCode) {
                REST_DIALOG_CODE -> {

                    if (data.hasExtra(COMPLEX_REST_CONST)) {
                        val complexRest: ComplexRestaurant? =
                            data.getParcelableExtra(COMPLEX_REST_CONST)

                        complexRest?.also {
                            viewModel.checkComplexRestaurant(complexRest)
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancels the previous collection before launching a new one, so results for an older
     * selection never overwrite a newer one.
     */
    private fun getRestaurants() {

        complexRestaurantsJob?.cancel()

        complexRestaurantsJob = viewLifecycleOwner.lifecycleScope.launch {
            // Despite the name, no sorting happens: the ids keep their insertion order and are
            // joined with ", ". For example, {"3", "7"} becomes "3, 7", and an empty queue becomes
            // an empty string.
            val sortedCategoryQueue = categoryQueue.joinToString()

            viewModel.getRestaurantsByCategories(sortedCategoryQueue)
                .collectLatest(MultipleCategoriesFragmentGetRestaurantsClosure1x1(this@MultipleCategoriesFragment))
        }
    }

    /**
     * The total is read from the first loaded item, and is 0 when nothing is loaded. With any
     * category selected, a plural count string is shown; with none, the generic restaurants title
     * is shown.
     */
    internal fun updateRestaurantCounter() {

        val totalItems = restaurantAdapter.snapshot().items.firstOrNull()
            ?.getTotal ?: 0

        val text = when {
            categoryQueue.isNotEmpty() -> resources.getQuantityString(
                R.plurals.fragment_categories_restaurant_counts_total,
                totalItems,
                totalItems
            )
            else -> getString(R.string.fragment_foodcategory_title_of_restaurants)
        }

        titleAdapter.update(title = text)
    }

    /**
     * Assigning the layout animation alone does not start it; scheduleLayoutAnimation runs it on
     * the next layout pass.
     */
    internal fun runLayoutAnimation(recyclerView: RecyclerView) {
        val context = recyclerView.context
        val controller =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)

        recyclerView.layoutAnimation = controller
        recyclerView.scheduleLayoutAnimation()
    }

    /**
     * The selection event is sent for every chosen restaurant, whether it is open or closed.
     */
    private fun chooseRestaurantEvent(complexRestaurant: ComplexRestaurant) {
        AppsFlyerHelper.sendMainChooseRestaurantEvent(
            context = requireContext(),
            restaurantId = complexRestaurant.restaurant.pk
        )

        if (checkRestaurantIsActive(complexRestaurant)) {
            viewModel.checkComplexRestaurant(complexRestaurant)
        } else {
            displayRestaurantClosedDialog(complexRestaurant)
        }
    }

    /**
     * setTargetFragment is what routes the dialog result back to onActivityResult with
     * REST_DIALOG_CODE. The restaurant travels as a parcelable argument under COMPLEX_REST_CONST.
     */
    private fun displayRestaurantClosedDialog(complexRestaurant: ComplexRestaurant) {
        DialogLauncher.show(
            activity = mainActivity,
            dialogFragment = DialogRestaurantClosed().apply {
                setTargetFragment(
                    this@MultipleCategoriesFragment,
                    REST_DIALOG_CODE
                )
                arguments = Bundle().apply {
                    putParcelable(COMPLEX_REST_CONST, complexRestaurant)
                }
            },
            tag = "DialogRestaurantClosed",
        )
    }

    /**
     * Only the exact state string "active" counts as open; any other value, including a different
     * letter case, opens the closed dialog.
     */
    private fun checkRestaurantIsActive(complexRestaurant: ComplexRestaurant): Boolean {
        return complexRestaurant.restaurant.state == "active"
    }

    private fun initializeRestaurantAdapter() {

        // The generic title is shown before any page loads, and updateRestaurantCounter replaces
        // it later.
        val startingTitle = getString(R.string.fragment_foodcategory_title_of_restaurants)

        titleAdapter.update(startingTitle)

        binding.recyclerviewFragmentFoodcategoryRestaurants.run {
            adapter = concatAdapter
        }

        viewLifecycleOwner.lifecycleScope.launch {
            restaurantAdapter.loadStateFlow
                .collectLatest(MultipleCategoriesFragmentInitializeRestaurantAdapterClosure1x1(this@MultipleCategoriesFragment))
        }
    }

    /**
     * Updates the queue from the tile's state before the tap, then flips that tile and reloads.
     * The flip, the counter update and the reload happen only if position is still inside the
     * current list.
     */
    internal fun handleClick(category: CategoryWithCount, position: Int) {
        //track

        AnalyticsEventsHelper.categoryClick(
            screen = AnalyticsEventsHelper.ScreenCategories.FILTER_RESULTS,
            categoryName = category.title,
            position = position
        )

        if (!category.selected)
            categoryQueue.add(category.id)
        else
            categoryQueue.remove(category.id)

        categoriesAdapter.currentList.getOrNull(position)?.also {
            it.selected = !it.selected
            // The item is changed in place, so the adapter has to be told explicitly; a diff would
            // not notice the change.
            categoriesAdapter.notifyItemChanged(position)

            setSelectedCategoriesCounter()

            getRestaurants()
        }
    }

    /**
     * The badge is hidden when nothing is selected, and otherwise shows the number of selected
     * ids.
     */
    private fun setSelectedCategoriesCounter() {
        binding.run {
            frameCategoriesCounter.setVisible(categoryQueue.size > 0)
            tvCategoriesCounter.text = categoryQueue.size.toString()
        }
    }

    /**
     * Copies every category before setting its flag, so the items already held by the adapter are
     * left untouched and the diff sees the new selection state.
     */
    private fun markSelectedCategories(
        categories: List<CategoryWithCount>
    ) {
        // A read-only snapshot of the queue is used for the membership test while the copies are
        // built.
        val categoryQueue = categoryQueue.toSet()

        val copy = categories.map { it.copy() }

        copy.forEach { categoryWithCount ->
            categoryWithCount.selected = categoryQueue.contains(categoryWithCount.id)
        }

        categoriesAdapter.submitList(copy)

        // Posting runs the update after the strip finishes its layout.
        binding.rvCategories.post {
            calculateAllCategoriesViewWidth()
        }
    }

    private fun calculateAllCategoriesViewWidth() {

        // The posted block can run after the view is gone, and the binding must not be used then.
        if (view == null) return

        binding.llAllCategories.setVisible(true)

    }

    /**
     * From Android 12 the vibrator comes from VibratorManager; on older versions the deprecated
     * VIBRATOR_SERVICE is used. Either lookup may yield null.
     */
    private fun initializeVibrationManager() {
        vibration = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager?
            vibratorManager?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        }
    }

    /**
     * From Android 10 predefined effects are used: a light click when removing a favorite and a
     * heavy click when adding one. Older versions use a timing pattern instead.
     */
    private fun vibrateOnClick(vibration: Vibrator, isSelected: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (isSelected)
                vibration.vibrate(
                    VibrationEffect.createPredefined(
                        VibrationEffect.EFFECT_CLICK
                    )
                )
            else
                vibration.vibrate(
                    VibrationEffect.createPredefined(
                        VibrationEffect.EFFECT_HEAVY_CLICK
                    )
                )
        } else if (isSelected)
            // The pattern [20, 20] waits 20 ms and then vibrates for 20 ms, and -1 plays it once
            // with no repeat.
            vibration.vibrate(
                longArrayOf(20, 20),
                -1
            )
        else
            vibration.vibrate(
                longArrayOf(40, 40),
                -1
            )
    }

    /**
     * Error texts may be JSON bodies. A message that parses as ExceptionMessage shows its message
     * field, and any parse failure shows the raw text. A null parsed message becomes an empty
     * snackbar.
     */
    private fun displayErrorMessage(message: String) {
        val errorMessage = try {
            val error = Gson().fromJson(message, ExceptionMessage::class.java)

            error.message
        } catch (e: Exception) {
            message
        }

        showSnackbar(errorMessage.orEmpty())
    }

    companion object : Tagger() {

        private const val CATEGORY_TITLE = "CATEGORY_TITLE"
        private const val CATEGORY_ID = "CATEGORY_ID"
        private const val SORTING_TYPE = "SORT"
        private const val COMPLEX_REST_CONST = "COMPLEX_REST"
        private const val REST_DIALOG_CODE = 992
        const val SELECTED_CATEGORY = "selectedCategories"
        const val CATEGORY_SELECT_KEY = "categorySelectKey"

        /**
         * Builds the fragment with the selected ids in its arguments, which initializeArguments
         * reads back in onCreate.
         */
        fun displayCategory(categories: LinkedHashSet<String>) = MultipleCategoriesFragment()
            .apply {
                arguments = bundleOf(SELECTED_CATEGORY to categories)
            }
    }
}
