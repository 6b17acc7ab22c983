/*
 * Shows a restaurant's menu as one vertical list: a block of dish collections on top, then
 * category titles with their active dishes, plus category tabs that follow scrolling and a
 * checkout panel that tracks the cart. The view model sends the extended restaurant, the complex
 * restaurant and the collection items as events, and sends the cart as a flow collected while the
 * view is resumed. Each cart emission rewrites the per-dish cart items, the preview strip, the
 * totals and the delivery pricing. Every add or remove action, from either block, resolves to an
 * index in titleAndFoods. Cart emissions only cache their items until complexRestaurant has
 * arrived, and titleAndFoods must be built before the tabs and their mediator.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.argumentDelegate
import kz.ixtario.chocofoodapp.core.extensions.argumentNonNullDelegate
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.setMargin
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.showToast
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.extensions.visible
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.databinding.FragmentRestaurantTabMenuBinding
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.domain.models.FoodType
import kz.ixtario.chocofoodapp.domain.models.RestaurantExtended
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionFood
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.promotions.RestaurantPromotion
import kz.ixtario.chocofoodapp.domain.models.restaurant.Restaurant
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.collections.CollectionsFragment
import kz.ixtario.chocofoodapp.presentation.delegateadapter.CompositeAdapter
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem
import kz.ixtario.chocofoodapp.presentation.dialog.ClearCartDialog
import kz.ixtario.chocofoodapp.presentation.dialog.DeliveryInfoDialog
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.DividerAdapter
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.ListCollectionFoodInRestaurantAdapter
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.TitleOfCollectionAdapter
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.ListCollectionFood
import kz.ixtario.chocofoodapp.presentation.fooddetail.FoodDetailFragment
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AppsFlyerHelper
import kz.ixtario.chocofoodapp.presentation.helpers.animation.AnimationHelper
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter.FoodsAdapter
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter.ItemDecorator
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter.TitleAdapter
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter.CartPreviewAdapter
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter.CartPreviewCountAdapter
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter.model.CartPreviewCount
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter.model.TitleOfRestaurant
import kz.ixtario.chocofoodapp.presentation.views.CenterLinearLayoutManager
import kz.ixtario.chocofoodapp.presentation.views.tab_mediator.TabbedListMediator

@AndroidEntryPoint(BaseFragment::class)
class MenuFragment : Hilt_MenuFragment(R.layout.fragment_restaurant_tab_menu) {

    /**
     * Scoped to this fragment through viewModels(), so it survives configuration changes but not
     * removal of the fragment.
     */
    internal val viewModel: MenuViewModel by viewModels()

    /**
     * Set only by newInstance and never stored in the arguments, so a fragment the system
     * re-creates has it null and skips setExtendedRestaurant.
     */
    private var dataCallback: MenuFragmentDataCallbackInterface? = null
    /**
     * Holds an empty default until the first successful restaurantExtendedEvent replaces it.
     */
    private var restaurantExtended: RestaurantExtended = RestaurantExtended()

    /**
     * Stays null until initializeComplexRestaurant succeeds. While it is null, cart emissions are
     * only cached, add actions do nothing, and the delivery and price helpers return early.
     */
    private var complexRestaurant: ComplexRestaurant? = null
    /**
     * The restSlug of the first cart item, or null when the cart is empty.
     * initiateCheckAllowCartOperation compares it with this restaurant's pk to detect a cart that
     * belongs to another restaurant.
     */
    private var cartRestaurantPK: String? = null
    private var cartRestaurantTitle: String? = null
    /**
     * Recomputed from scratch on every cart emission by initializeOrderPrice.
     */
    private var orderPrice: Int = 0
    private var cartItemsCount: Int = 0

    /**
     * When true, every add, increase and decrease action shows the location error snackbar instead
     * of touching the cart.
     */
    private var isFromInactive: Boolean = false

    /**
     * Created only when at least one category tab exists, and detached in onDestroyView.
     */
    private var tabbedListMediator: TabbedListMediator? = null

    /**
     * Categories that have at least one ACTIVE dish. An index into this list is used both as the
     * tab tag and as Food.parentIndex, so the two must stay in the same order.
     */
    private val foodTypes: ArrayList<FoodType> by lazy {
        arrayListOf()
    }

    private val promotions: ArrayList<RestaurantPromotion> by lazy {
        arrayListOf()
    }

    /**
     * Flat list of the active dishes. It holds the same Food objects as titleAndFoods, so cart
     * items written here show up in the menu adapter without building new items.
     */
    private val foods: ArrayList<Food> by lazy {
        arrayListOf()
    }

    /**
     * Holds, for each category, a TitleOfRestaurant followed by its active dishes. Indices here
     * are positions in compositeAdapter; in the RecyclerView they are shifted down by
     * collectionAdapter.itemCount.
     */
    private val titleAndFoods: MutableList<DelegateAdapterItem> by lazy {
        arrayListOf()
    }

    /**
     * Latest cart snapshot. It is kept even while complexRestaurant is null, so
     * handleCollectionFood can still apply counts when collection data arrives later.
     */
    private val carItems by lazy {
        arrayListOf<CartItem>()
    }

    /**
     * Required restaurant id argument. newInstance always puts it in the bundle.
     */
    private val restID by argumentNonNullDelegate<String>(REST_ID)

    /**
     * Optional dish oid. When it is present, the menu scrolls to that dish and opens its detail
     * instead of scrolling to the top.
     */
    private val searchFoodId by argumentDelegate<String>("FOOD")

    /**
     * Optional category oid, used to select the matching tab once the menu is built.
     */
    private val searchedFoodTypePk by argumentDelegate<String>("FOOD_TYPE_PK")

    val binding by viewBindingWithBinder(FragmentRestaurantTabMenuBinding::bind)

    /**
     * Items shown in the collections block. handleCollectionFood replaces them as a whole.
     */
    private val collectionFood: MutableList<DelegateAdapterItem> by lazy { arrayListOf() }

    /**
     * Adapter for the cart preview strip: up to three cart items, followed by a count item for the
     * rest.
     */
    private val cartPreviewCompositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(CartPreviewAdapter())
            .add(CartPreviewCountAdapter())
            .build()
    }

    /**
     * Renders titleAndFoods. The callbacks receive positions that are indices into that list.
     */
    private val compositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(
                FoodsAdapter(
                    ::cartItemCountIncreased,
                    ::cartItemCountDecreased,
                    ::handleFoodItemClick
                )
            )
            .add(
                TitleAdapter()
            )
            .build()
    }

    /**
     * Renders the collections block. The dish callbacks pass CollectionFood, which is matched back
     * to a menu Food by id before any cart action runs.
     */
    internal val collectionAdapter by lazy {
        CompositeAdapter.Builder()
            .add(
                ListCollectionFoodInRestaurantAdapter(
                    ::foodCollectionClick,
                    true,
                    ::onItemAddFood,
                    ::onItemIncreaseFoodCollection,
                    ::onItemDecreaseFoodCollection,
                    ::onAllClick,
                )
            )
            .add(
                TitleOfCollectionAdapter(
                    ::onAllClick
                )
            )
            .add(DividerAdapter(16, 16, 16, 16))
            .build()
    }

    /**
     * Opens the collections screen for this restaurant. Does nothing when complexRestaurant is
     * missing or its pk does not parse as an Int.
     */
    internal fun onAllClick(collection: Collection) {
        val restId = complexRestaurant?.restaurant?.pk?.toIntOrNull() ?: return
        mainActivity.displayFragment(
            CollectionsFragment.newInstanceFromRestID(collection, restId)
        )
    }

    internal fun onItemIncreaseFoodCollection(food: CollectionFood) {
        // Collection dishes are matched to menu entries by comparing the Food oid with the
        // CollectionFood id as a string. A dish that is not in the active menu is ignored.
        val index = titleAndFoods.indexOfFirst { it is Food && it.oid == food.id.toString() }
        if (index < 0) return
        val mainFood = titleAndFoods.getOrNull(index) as? Food ?: return
        // A complex dish needs option selection, so it opens the detail sheet. A simple dish
        // raises the count of its existing cart item.
        if (mainFood.isComplex()) {
            initiateFoodTransition(index)
        } else {
            simpleFoodPlusButtonPressed(index)
        }

    }

    internal fun onItemDecreaseFoodCollection(food: CollectionFood) {
        val index = titleAndFoods.indexOfFirst { it is Food && it.oid == food.id.toString() }
        if (index < 0) return
        val mainFood = titleAndFoods.getOrNull(index) as? Food ?: return
        // A complex dish can have several cart entries, so the view model removes the last one. A
        // simple dish lowers its single entry.
        if (mainFood.isComplex()) {
            viewModel.initiateRemoveLastComplexCartItem(mainFood)
        } else {
            simpleFoodMinusButtonPressed(index)
        }
    }

    internal fun onItemAddFood(food: CollectionFood) {
        val index = titleAndFoods.indexOfFirst { it is Food && it.oid == food.id.toString() }
        if (index < 0) return
        // Takes the same path as the main plus button in the menu list, including the
        // closed-restaurant and other-restaurant checks.
        mainPlusButtonPressed(index)
    }

    internal fun handleFoodItemClick(view: View?, position: Int) {
        // Dispatches on the id of the clicked view. A null view or any other id does nothing.
        when (view?.id) {
            R.id.relativelayout_viewholder_restaurant_food -> initiateFoodTransition(position)
            R.id.main_plus_button -> mainPlusButtonPressed(position)
            R.id.food_plus_button -> simpleFoodPlusButtonPressed(position)
            R.id.food_minus_button -> simpleFoodMinusButtonPressed(position)
        }
    }


    /**
     * The collections block comes first. For example, with 3 collection rows, titleAndFoods index
     * 5 sits at RecyclerView position 8.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter().apply {
            addAdapter(collectionAdapter)
            addAdapter(compositeAdapter)
        }
    }

    override fun initializeFragmentTag(): String = MenuFragment::class.java.simpleName

    companion object : Tagger() {

        const val REST_ID = "restID"
        private const val REST_EXTENDED_KEY = "extendedRestaurant"
        private const val RESTAURANT_CODE = 994
        private const val RESTAURANT_TRANSITION_CODE = 201

        private const val COMPLEX_REST_KEY = "complexRestaurant"

        /**
         * Builds the fragment with only the restaurant id as an argument. The callback is attached
         * directly to the instance.
         */
        fun newInstance(
            id: String,
            dataCallback: MenuFragmentDataCallbackInterface? = null,
        ): MenuFragment {
            return MenuFragment().apply {
                this.dataCallback = dataCallback
                this.arguments = bundleOf(REST_ID to id)
            }
        }
    }

    internal fun foodCollectionClick(food: CollectionFood, collection: Collection) {
        // Opens the detail of the menu entry that matches the tapped collection dish. Nothing
        // happens if the dish is not in the active menu.
        val index = titleAndFoods.indexOfFirst { it is Food && it.oid == food.id.toString() }
        if (index < 0) return
        initiateFoodTransition(index)
    }

    /**
     * The checks run in a fixed order: restaurant loaded, location available, cart operation
     * allowed. Only then does the dish go to the detail sheet (complex) or straight into the cart
     * (simple).
     */
    private fun mainPlusButtonPressed(position: Int) {
        val restaurant = complexRestaurant ?: return

        if (isFromInactive) {
            showUnavailableLocationToaster()
            return
        }

        // The position must point at a Food; a title row here makes the cast throw.
        val food = titleAndFoods[position] as Food
        if (!initiateCheckAllowCartOperation(food)) {
            return
        }
        if (food.isComplex()) {
            initiateFoodTransition(position)
        } else {
            viewModel.initiateAddSimpleFoodToCart(food, restaurant)
            firebaseEventAddItem(food)
        }
    }

    /**
     * Opens the dish detail as a dialog on the activity's fragment manager. It passes the dish and
     * the restaurant title, pk and state, all of which are null while complexRestaurant is
     * unknown.
     */
    private fun initiateFoodTransition(position: Int) {
        val food = titleAndFoods[position] as Food
        // Blocks the detail for a closed restaurant. For a simple dish it also blocks when the
        // cart belongs to another restaurant, and shows the clear-cart dialog instead.
        if (!initiateCheckAllowCartOperation(food)) {
            return
        }
        AnalyticsEventsHelper.dishDetail(
            AnalyticsEventsHelper.DishDetailSource.RESTAURANT_PAGE,
            food
        )
        val fragment = FoodDetailFragment()
        val args = Bundle()
        args.putParcelable("SELECTED_FOOD", food)
        args.putString("NAME", complexRestaurant?.restaurant?.title)
        args.putString("ID", complexRestaurant?.restaurant?.pk)
        args.putString("RESTAURANT_STATE", complexRestaurant?.restaurant?.state)
        fragment.arguments = args
        fragment.show(
            requireActivity().supportFragmentManager,
            FoodDetailFragment::class.java.simpleName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapters and listeners are set up before the observers and fetches, so the first
        // results find the RecyclerViews already wired.
        initializeCartPreviewAdapter()
        initializeListeners()
        initializeFoodsAdapter()

        allCartItemsFlow()
        observeViewModels()

        // The two requests run independently. Either result may arrive first, which is why
        // handleCollectionFood and initializeTabCategoryMediator both set the mediator offset.
        viewModel.getRestaurantExtended(restID)
        viewModel.getCollectionFoods(restID)
    }

    override fun onDestroyView() {
        // Detaches the mediator while the binding's views still exist, before the base class tears
        // the view down.
        tabbedListMediator?.detach()
        super.onDestroyView()
    }

    private fun observeViewModels() {
        viewModel.collectionFood.observeEvent(viewLifecycleOwner, ::handleCollectionFood)
        viewModel.restaurantExtendedEvent.observeEvent(viewLifecycleOwner, ::processRestaurantExtended)
        viewModel.complexRestaurantEvent.observeEvent(viewLifecycleOwner, ::initializeComplexRestaurant)
        // Progress is observed as plain state, while the other three are observed as events.
        viewModel.progressState.observe(viewLifecycleOwner, ::handleProgress)
    }

    internal fun handleProgress(visible: Boolean) {
        binding.progressBar.visible = visible
    }

    /**
     * Replaces the collection rows and then updates everything that depends on their count. That
     * covers the scroll position, the dish counts from the cached cart, and the mediator offset,
     * which is the number of rows above the menu.
     */
    internal fun handleCollectionFood(item: List<DelegateAdapterItem>) {
        collectionFood.apply {
            clear()
            addAll(item)
        }
        collectionAdapter.submitList(collectionFood)
        // Jumps to the top only when no searched dish is waiting. Otherwise initiateSearchedFood's
        // scroll would be overridden.
        if (searchFoodId.isNullOrEmpty()) {
            binding.recyclerviewFragmentRestaurantFoods.smoothScrollToPosition(0)
        }
        updateCollectionCount(carItems)

        tabbedListMediator?.setPositionOffset(collectionAdapter.itemCount)
    }

    private fun allCartItemsFlow() {
        // Collection stops when the view drops below RESUMED and restarts on the next resume, so
        // each resume delivers the current cart again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.allCartItems.collect(::processFoodsFromDatabase)
            }
        }
    }

    /**
     * Runs for every cart emission. It caches the items first, then stops if the restaurant is not
     * loaded, because the panel, the ownership check and the delivery pricing all need
     * complexRestaurant.
     */
    internal fun processFoodsFromDatabase(cartItems: List<CartItem>) {
        this.carItems.clear()
        this.carItems.addAll(cartItems)

        val restaurant = complexRestaurant ?: return

        mainActivity.initializeCartBadgeView(cartItems.size)
        viewModel.initiateSaveCartCount(cartItems.size)

        // The cart's restaurant is read from its first item. An empty cart gives null for both the
        // pk and the title.
        cartRestaurantPK = cartItems.firstOrNull()?.restSlug

        cartRestaurantTitle = cartItems.firstOrNull()?.restTitle

        initiateUpdateFoodsCount(cartItems)

        // The checkout panel shows only when the cart has items and its first item belongs to this
        // restaurant. A cart from another restaurant keeps the panel hidden.
        val cartNotEmpty = cartItems.isNotEmpty() && cartItems.first().restSlug == restaurant.restaurant.pk
        binding.checkoutDialog.visible = cartNotEmpty

        initializeOrderPrice(cartItems)

        // Keep the list content above the checkout panel once its height is known
        val checkoutDialog = binding.checkoutDialog
        // If the panel already has a settled height it is used at once. Otherwise a one-shot
        // layout listener waits for the height and then removes itself.
        if (checkoutDialog.isLaidOut && !checkoutDialog.isLayoutRequested) {
            binding.recyclerviewFragmentRestaurantFoods.apply {
                updatePadding(bottom = checkoutDialog.height)
                // When the list cannot scroll further down, for example because it fits on screen,
                // it is posted back to the top so the new bottom padding takes effect from the
                // start.
                if (!canScrollVertically(1)) {
                    post { scrollToPosition(0) }
                }
            }
        } else {
            checkoutDialog.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    v.removeOnLayoutChangeListener(this)
                    binding.recyclerviewFragmentRestaurantFoods.apply {
                        updatePadding(bottom = v.height)
                        if (!canScrollVertically(1)) {
                            post { scrollToPosition(0) }
                        }
                    }
                }
            })
        }

        // Food objects are changed in place rather than replaced, so submitList would see no
        // difference. Every menu row is notified so the counts redraw.
        compositeAdapter.notifyItemRangeChanged(0, titleAndFoods.size)
        setPreviewCartList(cartItems)

        updateCollectionCount(cartItems)
    }

    /**
     * Copies the matching cart items onto each dish of the first ListCollectionFood. It then
     * notifies any nested RecyclerView among the visible children, because collection dishes are
     * drawn by those inner lists rather than by the outer adapter.
     */
    private fun updateCollectionCount(cartItems: List<CartItem>) {
        val item = collectionFood.firstOrNull { it is ListCollectionFood } as? ListCollectionFood ?: return

        // Nothing is updated when the collection response has no result.
        val result = item.response.result ?: return

        result.forEach {
            it.cartItems = arrayListOf()
            cartItems.forEach { cartItem ->
                if (cartItem.idDish == it.id.toString()) {
                    (it.cartItems as ArrayList<CartItem>).add(cartItem)
                }
            }
        }

        val childCount = binding.recyclerviewFragmentRestaurantFoods.layoutManager?.childCount ?: return
        for (i in 0..childCount) {
            val childAt = binding.recyclerviewFragmentRestaurantFoods.layoutManager?.getChildAt(i) ?: continue
            if (childAt is RecyclerView) {
                val adapter = childAt.adapter
                adapter?.notifyItemRangeChanged(0, result.size)
            }
        }
    }

    private fun initializeListeners() {
        // Scrolls so that position 1 is at the top of the list, with offset 0.
        binding.fabScrollUp.setOnClickListener {
            (binding.recyclerviewFragmentRestaurantFoods.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                1,
                0
            )
        }

        binding.flProccedToCart.setOnClickListener {
            initiateCartTransition()
        }

        binding.llPrice.setOnClickListener {
            displayDeliveryConditionDialog()
        }

        // Result sent by another screen with a chosen dish oid. It scrolls to that dish the same
        // way as the search argument.
        setFragmentResultListener("CHOOSED_FOOD_EVENT") { _, data ->
            val oid = data.getString("CHOOSED_FOOD_OID") ?: return@setFragmentResultListener
            initiateSearchedFood(oid)
        }

        setFragmentResultListener("OffsetAppbar") { _, data ->
            val isCollapsed = data.getBoolean("collapsed", false)
            setTabsVisibility(isCollapsed)
            val offset = -data.getInt("offset")
            binding.checkoutDialog.translationY = offset.toFloat()
        }

        // The cart is cleared first. The dish from the bundle is then added only if both the dish
        // and complexRestaurant are present.
        setFragmentResultListener("CLEAR_CART_CODE") { _, bundle ->
            viewModel.initiateClearCart()
            val food = bundle.getParcelable<Food>("FOOD") ?: return@setFragmentResultListener
            val complexRestaurant = complexRestaurant ?: return@setFragmentResultListener
            viewModel.initiateAddSimpleFoodToCart(food, complexRestaurant)
        }
    }

    /**
     * Shows the delivery tariff in a dialog on the child fragment manager. Does nothing before
     * complexRestaurant is loaded.
     */
    private fun displayDeliveryConditionDialog() {
        val complexRestaurant = complexRestaurant ?: return
        DeliveryInfoDialog().apply {
            val bundle = Bundle().apply {
                putParcelable("RESTAURANT_INFO", complexRestaurant.deliveryTariff)
            }

            arguments = bundle
            show(this@MenuFragment.childFragmentManager, DeliveryInfoDialog.TAG)
        }
    }

    /**
     * Posting waits for the pending layout pass, so the smooth scroll targets positions that
     * already exist.
     */
    private fun initiateScrollByCategoryPosition(position: Int) {
        binding.recyclerviewFragmentRestaurantFoods.post {
            viewLifecycleOwner.lifecycleScope.launch {
                binding.recyclerviewFragmentRestaurantFoods.smoothScrollToPosition(position)
            }
        }
    }

    private fun initiateExpandAppbar() {
        // The app bar can only be expanded when the parent is a RestaurantDetailFragment. Any
        // other parent is skipped.
        val restaurantDetailFragment = parentFragment as? RestaurantDetailFragment ?: return
        restaurantDetailFragment.initiateExpandAppbar()
    }

    internal fun initializeComplexRestaurant(complexRest: Result<ComplexRestaurant>) {
        // Success stores the restaurant and starts cart collection. Failure shows the exception
        // message, or a generic error text when the message is null.
        when (complexRest) {
            is Success -> {
                initComplexRestaurant(complexRest.data)
                allCartItemsFlow()
            }

            is Failed -> {
                showToast(complexRest.exception.message ?: getString(R.string.something_went_wrong_error))
            }
            else -> {}
        }
    }

    private fun initiateCartTransition() {
        // Logs the cart click with its source before opening CartActivity.
        val data = bundleOf(
            "source" to "restaurant_page"
        )
        AnalyticsEventsHelper.logEvent("cart_click", data)
        startActivity(Intent(activity, CartActivity::class.java))
    }

    private fun initComplexRestaurant(complexRestaurant: ComplexRestaurant) {
        this.complexRestaurant = complexRestaurant

        AnalyticsEventsHelper.ixtaRioAmplitude.setUserPropertyBoolean(
            "restaurant_detail_v2" to true
        )
    }

    /**
     * The preview strip is horizontal and stacked from the end. Its decoration gets -10 dp
     * converted to pixels.
     */
    private fun initializeCartPreviewAdapter() {
        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        layoutManager.stackFromEnd = true
        binding.rvCartPreview.layoutManager = layoutManager
        binding.rvCartPreview.addItemDecoration(ItemDecorator((-10).dpToPx))
        binding.rvCartPreview.adapter = cartPreviewCompositeAdapter
    }

    /**
     * Re-applies the layout manager and the concatenated adapter. The argument is not read.
     */
    fun initializeViews(complexRestaurant: ComplexRestaurant) {
        initializeFoodsAdapter()
    }

    private fun initializeFoodsAdapter() {
        binding.recyclerviewFragmentRestaurantFoods.apply {
            // The animator is removed so that the full-range change notifications sent on every
            // cart update redraw rows without change animations.
            layoutManager = CenterLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = concatAdapter
            itemAnimator = null
        }
    }

    /**
     * The cart item is changed in place and then saved through the view model. The add event is
     * logged only when the dish is found in foods.
     */
    internal fun cartItemCountIncreased(cartItem: CartItem) {
        if (isFromInactive) {
            showUnavailableLocationToaster()
            return
        }
        cartItem.selectedCount += 1
        viewModel.initiateUpdateCartItem(cartItem)
        val food = getFoodByOID(cartItem.idDish)
        if (food != null) {
            firebaseEventAddItem(food)
        }
    }

    internal fun cartItemCountDecreased(cartItem: CartItem) {
        if (isFromInactive) {
            showUnavailableLocationToaster()
            return
        }
        // A count above 1 is lowered and saved. At 1, the item is removed from the cart instead of
        // being set to 0.
        if (cartItem.selectedCount > 1) {
            cartItem.selectedCount -= 1
            viewModel.initiateUpdateCartItem(cartItem)
        } else {
            viewModel.initiateRemoveCartItem(cartItem)
        }
    }

    private fun showUnavailableLocationToaster() {
        showSnackbar(getString(R.string.location_availability_error), Snackbar.LENGTH_SHORT, null, true)
    }

    /**
     * Searches only the active menu dishes, and returns null when the oid is null or not found.
     */
    private fun getFoodByOID(oid: String?) = foods.firstOrNull { it.oid == oid }

    /**
     * Returns true while complexRestaurant is unknown. Returns false when the restaurant state is
     * not "active". Also returns false for a simple dish when the cart already belongs to another
     * restaurant, after logging the event and showing the clear-cart dialog.
     */
    private fun initiateCheckAllowCartOperation(food: Food): Boolean {
        val restaurant = complexRestaurant ?: return true

        if (restaurant.restaurant.state != "active") {
            displayOpenNotificationDialog()
            return false
        }

        // Complex dishes skip this ownership check, so they can still open their detail sheet even
        // when the cart belongs to another restaurant.
        if (cartRestaurantPK != null && restaurant.restaurant.pk != cartRestaurantPK && !food.isComplex()) {
            val data = bundleOf(
                "source" to "restaurant_details"
            )
            AnalyticsEventsHelper.logEvent("cart_clear", data)

            displayClearCardDialog(food)
            return false
        }
        return true
    }

    private fun displayOpenNotificationDialog() {
        showSnackbar(
            getString(R.string.restaurant_dont_work, complexRestaurant?.restaurant?.title),
            Snackbar.LENGTH_LONG
        )
    }

    /**
     * The dialog carries the current cart's restaurant title and the dish to add. The parent must
     * be a RestaurantDetailFragment for the target cast; request code 991 is the one
     * onActivityResult handles.
     */
    private fun displayClearCardDialog(food: Food) {
        DialogLauncher.show(mainActivity, ClearCartDialog().apply {
            arguments = Bundle().apply {
                putString("NAME", cartRestaurantTitle)
                putParcelable("FOOD", food)
            }
            setTargetFragment(this@MenuFragment.parentFragment as RestaurantDetailFragment, 991)
        }, "ClearCartDialog")
    }

    /**
     * Acts only on a simple dish with exactly one cart entry. Zero entries or several entries
     * leave the cart unchanged.
     */
    private fun simpleFoodPlusButtonPressed(position: Int) {
        val food = titleAndFoods[position] as Food

        if (!food.isComplex() && food.cartItems.size == 1) {
            cartItemCountIncreased(food.cartItems.first())
        }
    }

    private fun firebaseEventAddItem(food: Food) {
        // The discount price is used when present, otherwise the regular price. If both are null,
        // 0 is sent.
        val priceCurrent = food.discountPrice ?: food.price

        AnalyticsEventsHelper.dishAdd(AnalyticsEventsHelper.DishDetailSource.RESTAURANT_PAGE, food)

        AppsFlyerHelper.sendAddToCartEvent(requireContext(), (priceCurrent ?: 0).toFloat(), food.oid)
    }

    internal fun processRestaurantExtended(resultRestaurantExtended: Result<RestaurantExtended>) {
        when (resultRestaurantExtended) {
            is Success -> {
                restaurantExtended = resultRestaurantExtended.data
                dataCallback?.setExtendedRestaurant(restaurantExtended)
                initializeFoodTypes()
                initializeFoods()

                checkFoodDetailsAutoTransition()

                initializeFoodsAdapterItems(titleAndFoods)
                initializePromotions()

                initializeFoodTypesTabs()
                initializeTabCategoryMediator()
                dismissShimmerViews()

                initiateCategoriesAnimation()
                initiateRecyclerViewAnimation()

                initiateSearchedFood(searchFoodId)
                selectFoodTypeTabFromDeeplink(searchedFoodTypePk)
            }

            is Failed -> {
                val errorText =
                    resultRestaurantExtended.exception.message ?: getString(R.string.something_went_wrong_error)
                processRestaurantExtendedError(errorText)
            }
            else -> {}
        }
    }

    private fun initializeTabCategoryMediator() {

        // With no tabs there is nothing to sync, so the mediator stays null.
        if (binding.tabCategories.tabCount == 0) return

        // The mediator receives the indices of the title rows. For example, category A with 2
        // active dishes and B with 1 gives [TitleA, a1, a2, TitleB, b1], so the indices are [0,
        // 3], shifted by the collections row count.
        tabbedListMediator = TabbedListMediator(
            binding.recyclerviewFragmentRestaurantFoods,
            binding.tabCategories,
            titleAndFoods.withIndex()
                .filter { it.value is TitleOfRestaurant }
                .map { it.index },
            true,
            viewLifecycleOwner.lifecycleScope
        )
        tabbedListMediator?.setPositionOffset(collectionAdapter.itemCount)
        tabbedListMediator?.attach()
    }

    private fun initiateCategoriesAnimation() {
        binding.tabCategories.visibility = View.VISIBLE
    }

    private fun initiateRecyclerViewAnimation() {
        AnimationHelper.showRecyclerViewAnimation(binding.recyclerviewFragmentRestaurantFoods, requireContext())
    }

    private fun initializeFoodTypes() {
        foodTypes.clear()
        // Keeps only categories with at least one ACTIVE dish, so no tab or title is shown for an
        // empty category.
        foodTypes.addAll(restaurantExtended.foodTypes.filter { it.foods.any { food -> food.state == Food.State.ACTIVE.value } })
    }

    private fun initializeFoodsAdapterItems(list: List<DelegateAdapterItem>) {
        compositeAdapter.submitList(list)
    }

    private fun initializePromotions() {
        promotions.clear()
        promotions.addAll(restaurantExtended.promotions)
    }

    /**
     * Rebuilds both lists from foodTypes. Each dish gets its category's index, oid and title, so
     * tab selection can find the first dish of a category.
     */
    private fun initializeFoods() {
        foods.clear()
        titleAndFoods.clear()
        foodTypes.forEachIndexed { index, foodType ->
            titleAndFoods.add(TitleOfRestaurant(foodType.title))
            val activeFoods =
                foodType.foods.filter { it.state == Food.State.ACTIVE.value }
            // The map is used only for its side effects on each dish. Its result is discarded.
            activeFoods.map {
                it.parentIndex = index
                it.parentOid = foodType.oid
                it.parentTitle = foodType.title
            }
            foods.addAll(activeFoods)
            titleAndFoods.addAll(activeFoods)
        }
    }

    private fun checkFoodDetailsAutoTransition() {
        // Opens the detail automatically only when the searched id matches a Food. A match on a
        // title row is ignored.
        val item = titleAndFoods.firstOrNull { it.id() == searchFoodId } ?: return
        if (item !is Food) return

        val fragment = FoodDetailFragment()
        val args = Bundle()
        args.putParcelable("SELECTED_FOOD", item)
        args.putString("NAME", complexRestaurant?.restaurant?.title)
        args.putString("ID", complexRestaurant?.restaurant?.pk)
        args.putString("RESTAURANT_STATE", complexRestaurant?.restaurant?.state)
        fragment.arguments = args
        fragment.show(
            requireActivity().supportFragmentManager,
            FoodDetailFragment::class.java.simpleName
        )
    }

    /**
     * Acts only on a simple dish with exactly one cart entry, delegating to
     * cartItemCountDecreased.
     */
    private fun simpleFoodMinusButtonPressed(position: Int) {
        val food = titleAndFoods[position] as Food

        if (!food.isComplex() && food.cartItems.size == 1) {
            cartItemCountDecreased(food.cartItems.first())
        }
    }

    private fun initializeFoodTypesTabs() {
        // Each tab is tagged with its index in foodTypes, which is the value stored in
        // Food.parentIndex.
        foodTypes.forEachIndexed { index, s ->
            binding.tabCategories.addTab(binding.tabCategories.newTab().apply {
                text = s.title
                setTag(index)
            })
        }
        // Applies an 8 right margin to the tab layout.
        binding.tabCategories.setMargin(right = 8)
    }

    private fun dismissShimmerViews() {
        binding.shimmerfoodsFragmentRestaurant.visibility = View.GONE
        binding.shimmercategoryFragementRestaurant.visibility = View.GONE
    }

    /**
     * Does nothing for a null or empty oid. Otherwise it expands the app bar and scrolls to the
     * dish, with its menu index shifted past the collection rows.
     */
    private fun initiateSearchedFood(oid: String?) {
        if (!oid.isNullOrEmpty()) {
            initiateExpandAppbar()
            val foodPosition = foodPositionById(oid)
            if (foodPosition < 0) return
            initiateScrollToFood(foodPosition + collectionAdapter.itemCount)
        }
    }

    private fun foodPositionById(oid: String?): Int {
        return titleAndFoods.indexOfFirst { it is Food && it.oid == oid }
    }

    private fun initiateScrollToFood(position: Int) {
        binding.recyclerviewFragmentRestaurantFoods.post {
            viewLifecycleOwner.lifecycleScope.launch {
                binding.recyclerviewFragmentRestaurantFoods.smoothScrollToPosition(position)
            }
        }
    }

    private fun processRestaurantExtendedError(errorText: String) {
        displayMessage(errorText)
    }

    fun displayMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Tabs were added in foodTypes order, so a category's index in foodTypes is also its tab
     * position.
     */
    private fun selectFoodTypeTabFromDeeplink(foodTypePk: String?) {
        if (foodTypePk.isNullOrEmpty()) return

        val index = foodTypes.indexOfFirst { it.oid == foodTypePk }

        if (index < 0) return

        val targetTab = binding.tabCategories.getTabAt(index) ?: return
        onTabSelected(targetTab)
    }

    /**
     * Removes the RecyclerView's scroll listeners and expands the app bar for any tab except the
     * first. It then scrolls to the first dish whose parentIndex equals the tab tag.
     */
    private fun onTabSelected(tab: TabLayout.Tab?) {
        binding.recyclerviewFragmentRestaurantFoods.clearOnScrollListeners()
        if (tab?.position != 0) {
            initiateExpandAppbar()
        }
        val index = titleAndFoods.indexOfFirst { it is Food && it.parentIndex == tab?.tag }
        if (index < 0) return
        initiateScrollByCategoryPosition(index)
    }

    /**
     * Rebuilds every dish's cart list from scratch, so a dish that left the cart ends up with an
     * empty list. When several cart items match one dish, idPrime keeps the id of the last one.
     */
    private fun initiateUpdateFoodsCount(cartItems: List<CartItem>) {
        foods.forEachIndexed { i, food ->
            foods[i].cartItems = arrayListOf()

            cartItems.forEach {
                if (it.idDish == food.oid) {
                    foods[i].idPrime = it.id
                    (foods[i].cartItems as ArrayList<CartItem>).add(it)
                }
            }
        }
    }

    /**
     * Shows up to three cart items, plus a count item when there are more. For example, 5 items
     * show 3 items and CartPreviewCount(2).
     */
    private fun setPreviewCartList(cartItems: List<CartItem>) {
        val previewList = arrayListOf<DelegateAdapterItem>()
        previewList.addAll(cartItems.take(3))
        if (cartItems.size > 3) {
            previewList.add(CartPreviewCount(cartItems.size - 3))
        }
        if (cartItems.size < 4) {
            cartPreviewCompositeAdapter.submitList(previewList)
        } else {
            // If the strip had 3 entries, the count item is simply appended. Otherwise the list is
            // cleared and resubmitted with the animator off. The animator is restored after the
            // commit, only if the view still exists.
            if (cartPreviewCompositeAdapter.currentList.size == 3) {
                cartPreviewCompositeAdapter.submitList(previewList)
            } else {
                binding.rvCartPreview.itemAnimator = null
                cartPreviewCompositeAdapter.submitList(null)
                cartPreviewCompositeAdapter.submitList(previewList) {
                    binding.rvCartPreview.post {
                        if (view == null) return@post
                        binding.rvCartPreview.itemAnimator = DefaultItemAnimator()
                    }
                }
            }
        }
    }

    /**
     * The number of dishes is the sum of the selected counts, and the price is the sum of item
     * prices. The plural form is chosen by the dish count.
     */
    private fun initializeOrderPrice(cartItems: List<CartItem>) {
        val mappedFood = cartItems.map { it.selectedCount }
        cartItemsCount = mappedFood.sum()
        orderPrice = cartItems.map { it.itemPrice }.sum()

        binding.textviewFragmentCartOrderItemsSum.text = String.format(
            resources.getQuantityString(
                R.plurals.dishes_count,
                cartItemsCount,
                cartItemsCount,
                orderPrice
            )
        )

        setDeliveryTypeIcon()
        initiateDeliverySumAndDeliveryExtraInfo(orderPrice)
    }

    private fun setDeliveryTypeIcon() {
        val restaurantName = complexRestaurant ?: return
        val deliveryType = Restaurant.DeliveringType.values().firstOrNull { it.name == restaurantName.restaurant.deliveringType }
        if (deliveryType == Restaurant.DeliveringType.OD || deliveryType == Restaurant.DeliveringType.ODN) {
            binding.ivDeliveryType.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_delivery_od
                )
            )
        } else {
            binding.ivDeliveryType.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_delivery_vd
                )
            )
        }
    }

    /**
     * The minimum order is the smallest orderMinCost among the tariff conditions, or 0 when there
     * are none. Below it, the shortfall warning shows and ordering is disabled. At or above it,
     * ordering is enabled and any amount still needed for free delivery is shown.
     */
    private fun initiateDeliverySumAndDeliveryExtraInfo(orderPrice: Int) {
        val restaurant = complexRestaurant ?: return
        binding.tvDeliveryExtraInfo.visible = false
        initiateDeliveryPrice(orderPrice)

        val minOrderSumForKaspiDelivery = restaurant.deliveryTariff.conditions.minByOrNull { it.orderMinCost }?.orderMinCost

        when {
            orderPrice < (minOrderSumForKaspiDelivery ?: 0) -> {
                setMinSumErrorState(
                    orderPrice = orderPrice,
                    minSumDelivery = minOrderSumForKaspiDelivery
                )
                setOrderButtonDisabled()
            }

            else -> {
                if (hasFreeDelivery()) {
                    getFreeDeliveryOption()?.let {
                        // For example, with a free condition at 3000 and an order of 2000, the
                        // panel shows 1000 left. At 3000 or more nothing is shown.
                        if (it.orderMinCost - orderPrice > 0) {
                            setFreeDeliveryOptionState(it.orderMinCost - orderPrice)
                        }
                    }
                }
                setOrderButtonEnabled()
            }
        }
    }

    /**
     * Uses the cost of the highest condition whose orderMinCost is at most the order price. It
     * falls back to the lowest condition's cost, or 0. For example, with conditions (0 → 500) and
     * (3000 → 0), an order of 2000 costs 500.
     */
    private fun initiateDeliveryPrice(orderPrice: Int) {
        val complexRestaurant = complexRestaurant ?: return
        var orderDeliveryPrice = complexRestaurant.deliveryTariff.conditions.filter { it.orderMinCost <= orderPrice }
            .maxByOrNull { it.orderMinCost }?.deliveryCost

        if (orderDeliveryPrice == null) {
            orderDeliveryPrice = complexRestaurant.deliveryTariff.conditions.minByOrNull { it.orderMinCost }?.deliveryCost ?: 0
        }

        if (hasFreeDelivery()) {
            getFreeDeliveryOption()?.let {
                // Shows free delivery either when the free threshold is reached or when the chosen
                // cost is already 0.
                if (orderPrice >= it.orderMinCost || orderDeliveryPrice == 0) {
                    showFreeDeliveryIsGranted()
                    return
                }
            }
        }
        showDeliveryPrice(orderDeliveryPrice)
    }

    private fun hasFreeDelivery(): Boolean {
        return getFreeDeliveryOption() != null
    }

    /**
     * The free option is the first condition with a delivery cost of 0.
     */
    private fun getFreeDeliveryOption() = complexRestaurant?.deliveryTariff?.conditions?.find { it.deliveryCost == 0 }

    private fun showFreeDeliveryIsGranted() {
        binding.textviewFragmentCartDeliverySum.visible = true
        binding.textviewFragmentCartDeliverySum.text = getString(R.string.free)
    }

    private fun showDeliveryPrice(orderDeliveryPrice: Int) {
        binding.textviewFragmentCartDeliverySum.visible = true
        binding.textviewFragmentCartDeliverySum.text =
            String.format(resources.getString(R.string.sum_tenge), orderDeliveryPrice)
    }

    /**
     * The warning shows the remaining amount. For example, a minimum of 1500 and an order of 1000
     * show 500.
     */
    private fun setMinSumErrorState(orderPrice: Int, minSumDelivery: Int? = 0) {
        binding.tvDeliveryExtraInfo.visible = true
        val text = String.format(
            resources.getString(R.string.min_order_sum_warning),
            ((minSumDelivery ?: 0) - orderPrice)
        )
        binding.tvDeliveryExtraInfo.text = text
    }

    private fun setOrderButtonDisabled() {
        binding.flProccedToCart.isEnabled = false
        binding.buttonFragmentCartOrderProceed.isEnabled = false
        binding.buttonFragmentCartOrderProceedTextView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.choco_color9
            )
        )
        binding.textviewFragmentCartOrderItemsSum.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.choco_color9
            )
        )
    }

    private fun setOrderButtonEnabled() {
        binding.flProccedToCart.isEnabled = true
        binding.buttonFragmentCartOrderProceed.isEnabled = true
        binding.textviewFragmentCartOrderItemsSum.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding.buttonFragmentCartOrderProceedTextView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
    }

    private fun setFreeDeliveryOptionState(amountLeft: Int) {
        binding.tvDeliveryExtraInfo.visible = true
        binding.tvDeliveryExtraInfo.text =
            String.format(resources.getString(R.string.free_delivery_option), amountLeft)
    }


    /**
     * Showing the tabs fades them in, moves the list down by the tab height, and pads it by the
     * tab height plus the visible checkout height. Hiding them reverses this and keeps only the
     * checkout padding.
     */
    private fun setTabsVisibility(visible: Boolean) {
        val height = if (binding.checkoutDialog.visible) binding.checkoutDialog.height else 0
        if (visible) {
            binding.tabsContainer.animate().alpha(1f).translationY(0f).start()
            binding.recyclerviewFragmentRestaurantFoods.animate().translationY(binding.tabsContainer.height.toFloat()).start()
            binding.recyclerviewFragmentRestaurantFoods.setPadding(0, 0, 0, binding.tabsContainer.height + height)
        } else {
            binding.tabsContainer.animate().alpha(0f).translationY(-binding.tabsContainer.height.toFloat()).start()
            binding.recyclerviewFragmentRestaurantFoods.animate().translationY(0f).start()
            binding.recyclerviewFragmentRestaurantFoods.setPadding(0, 0, 0, height)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the clear-cart dialog result that uses request code 991. It clears the cart,
        // then adds the returned dish when both the dish and the restaurant are available,
        // matching the CLEAR_CART_CODE listener.
        if (requestCode == 991) {
            viewModel.initiateClearCart()
            val food: Food = data?.getParcelableExtra("FOOD") ?: return
            val complexRestaurant = complexRestaurant ?: return
            viewModel.initiateAddSimpleFoodToCart(food, complexRestaurant)
        }
    }

}
