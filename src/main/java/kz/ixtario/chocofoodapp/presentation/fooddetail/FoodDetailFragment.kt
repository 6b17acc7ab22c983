/*
 * Shows one dish in a fully expanded bottom sheet and lets the user choose additions and
 * modification choices before adding it to the cart. onCreate reads the restaurant and the
 * selected Food from the arguments. onViewCreated then sets up the sheet, animations, click
 * handlers and the presenter, builds the adapters and fills the views. The mutable cartFood is the
 * shared working copy of the dish: its additionalsArrayList collects the current selections, and
 * each selection change re-reads the cart so that processCartItems can match cartFood against it
 * and refresh the counter and total price. Every cart action must first pass
 * initiateCheckAllowCartOperation.
 */
package kz.ixtario.chocofoodapp.presentation.fooddetail

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import coil.load
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.domain.models.CartFood
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.domain.models.Modification
import kz.ixtario.chocofoodapp.domain.usecases.functions.foods.FoodCompareUseCase
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.dialog.ClearCartDialog
import kz.ixtario.chocofoodapp.presentation.fooddetail.adapter.FoodAdditionsAdapter
import kz.ixtario.chocofoodapp.presentation.fooddetail.adapter.FoodModificationsAdapter
import kz.ixtario.chocofoodapp.presentation.fooddetail.listeners.IFoodMultiModificationListener
import kz.ixtario.chocofoodapp.presentation.fooddetail.listeners.IFoodSingleModificationListener
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AppsFlyerHelper
import kz.ixtario.chocofoodapp.presentation.interfaces.IFoodAdditionalsListener
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

/**
 * Implements the presenter's view contract and the three listener interfaces, so rows in the
 * additions and modifications lists call back into this fragment with their positions.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class FoodDetailFragment : Hilt_FoodDetailFragment(), IFoodAdditionalsListener,
    IFoodSingleModificationListener, IFoodMultiModificationListener, FoodDetailFragmentContract.View {

    companion object : Tagger() {
        /**
         * Sent to ClearCartDialog through setTargetFragment, and matched in onActivityResult to
         * clear the cart.
         */
        private const val CLEAR_CART_REQUEST_CODE = 991
    }

    /**
     * Both animations are null until initializeAnimation runs in onViewCreated; displayProgress
     * and dismissProgress play them on the progress view.
     */
    private var bounceDismissAnimation: Animation? = null
    private var bounceDisplayAnimation: Animation? = null

    /**
     * Slug and title of the restaurant whose items are already in the cart, taken from the first
     * cart item in processCartItems; a null or empty slug lets any restaurant add items.
     */
    private var cartRestaurantPK: String? = null
    private var cartRestaurantTitle: String? = null

    @Inject
    lateinit var foodCompareUseCase: FoodCompareUseCase
    /**
     * Size of the cart list last received in processCartItems.
     */
    private var generalCartCount: Int = 0

    /**
     * Created in processSelectedFood; the modifications adapter is created again each time
     * initializeNewModifications runs.
     */
    private var newAdditionsAdapter: FoodAdditionsAdapter? = null
    private var newModificationsAdapter: FoodModificationsAdapter? = null

    @Inject
    lateinit var presenter: FoodDetailFragmentPresenter

    /**
     * Filled from the fragment arguments; restaurantState must equal "active" for any cart
     * operation to go ahead.
     */
    private var restaurantPK: String? = null
    private var restaurantState: String? = null
    private var restaurantTitle: String? = null

    /**
     * Working cart entry for the shown dish. id, title, price and image come from newFood; idPrime
     * and selectedCount come from the matching cart item; additionalsArrayList holds the chosen
     * additions and supplements.
     */
    private var cartFood: CartFood = CartFood()
    private var newFood: Food = Food()
    /**
     * These lists are handed to the adapters by reference, so they are cleared and refilled in
     * place; reassigning them would leave the adapters showing the old lists.
     */
    private var newAdditions = ArrayList<Food.Addition>()
    internal var newModifications = ArrayList<Modification>()

    private val binding by viewBindingWithBinder(FoodDetailFragmentBindingClosure2)

    /**
     * Analytics source reported with dishAdd; when it is null, DISH_DETAIL is reported instead.
     */
    private val source: AnalyticsEventsHelper.DishDetailSource? by FoodDetailFragmentSpecialInlinedArgumentDelegateDefaultClosure(String.empty())

    private var listOfCardFoods: List<CartItem> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read here, before onViewCreated, because processSelectedFood needs
        // newFood and the restaurant fields.
        initializeArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_food_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: animations exist before dismissProgress plays one, and the presenter
        // is attached before processSelectedFood asks it for the cart.
        configureBehaviourOfBottomSheet()
        initializeAnimation()

        initializeListeners()
        initializePresenter()

        processSelectedFood()
    }

    /**
     * Casts the host dialog to BottomSheetDialog and throws if it is any other type. The sheet
     * opens fully expanded at the top with no collapsed step, so a swipe down hides it directly.
     */
    private fun configureBehaviourOfBottomSheet() {
        val dialog = dialog
        val bottomSheet = (dialog as BottomSheetDialog).behavior
        bottomSheet.isHideable = true
        bottomSheet.skipCollapsed = true
        bottomSheet.expandedOffset = 0
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun displayProgress() {
        binding.progressFragmentFoodDetailContent.startAnimation(bounceDisplayAnimation)
    }

    override fun dismissProgress() {
        binding.progressFragmentFoodDetailContent.startAnimation(bounceDismissAnimation)
    }

    override fun initializePresenter() {
        presenter.attach(this)
    }

    override fun onDestroyView() {
        // Stops the presenter while the binding still exists, before the view is destroyed.
        presenter.onStop()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The presenter is attached on every resume as well as in onViewCreated, so the first
        // display attaches it twice.
        presenter.attach(this)
    }

    override fun getRestaurantId(): String {
        // Returns an empty string when the ID argument is missing; this value is compared with
        // cartRestaurantPK in the allow check.
        return restaurantPK ?: ""
    }

    override fun getRestaurantTitle(): String {
        return restaurantTitle ?: ""
    }

    override fun initializeArguments() {
        restaurantTitle = arguments?.getString("NAME")
        restaurantPK = arguments?.getString("ID")
        restaurantState = arguments?.getString("RESTAURANT_STATE")
        // A missing SELECTED_FOOD argument falls back to an empty Food(), so the views are filled
        // with its defaults.
        newFood = arguments?.getParcelable<Food>("SELECTED_FOOD") ?: Food()
    }

    override fun initializeListeners() {
        // With nested scrolling off, both lists scroll as part of the sheet's content instead of
        // on their own.
        binding.recyclerviewFragmentFoodDetailAdditionals.isNestedScrollingEnabled = false

        binding.recyclerviewFragmentFoodDetailSupplements.isNestedScrollingEnabled = false

        // The add button only starts a restaurant check in the presenter. The item is actually
        // added through initiateAddItemToCart.
        binding.buttonFragmentFoodDetailAdd.setOnClickListener {
            if (initiateCheckAllowCartOperation()) {
                presenter.initiateCheckRestaurant()
                AnalyticsEventsHelper.dishAdd(
                        source ?: AnalyticsEventsHelper.DishDetailSource.DISH_DETAIL,
                        newFood
                )
            }
        }

        binding.includedViewholderCartCounter.imageviewFragmentFoodDetailDecrease.setOnClickListener {
            if (initiateCheckAllowCartOperation()) {
                // Passes a step of 1, while the increase handler below passes the target count.
                presenter.initiateDecreaseFoodAmount(cartFood, 1)
            }
        }

        binding.includedViewholderCartCounter.imageviewFragmentFoodDetailIncrease.setOnClickListener {
            if (initiateCheckAllowCartOperation()) {
                initiateSendAddCartEvent()
                // Passes the new total, not a step: with 2 already in the cart, this asks for 3.
                presenter.initiateIncreaseFoodAmount(cartFood, cartFood.selectedCount + 1)
                AnalyticsEventsHelper.dishAdd(
                        source ?: AnalyticsEventsHelper.DishDetailSource.DISH_DETAIL,
                        newFood
                )
            }
        }

        binding.closeIcon.setOnClickListener {
            AnalyticsEventsHelper.logEvent("dish_close", null)
            this.dismiss()
        }
    }

    /**
     * cartFood must be rebuilt from newFood before initializeFoodData, because that step appends
     * preselected supplements to cartFood.additionalsArrayList.
     */
    private fun onPageSelected() {
        initializeCartFood()
        initiateCheckCart()
        initializeFoodData()
        dismissProgress()
    }

    override fun displayTooltip(message: String, targetView: View) {
        // Shows the message as a long Snackbar with white text on the root layout.
        Snackbar.make(binding.relativelayoutFragmentFoodDetailRoot, message, Snackbar.LENGTH_LONG).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.white)
        ).show()
    }

    override fun displayMessage(message: String) {
        val errorSnackbar = Toast.makeText(context, message, Toast.LENGTH_LONG)
        // The background tint uses safe calls, so when the toast has no view the tint is skipped
        // and the toast is still shown.
        errorSnackbar.view?.background?.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.choco_color_toast_message),
            PorterDuff.Mode.SRC_IN
        )
        errorSnackbar.show()
    }

    override fun displayClearCartDialog() {
        // The cast throws if the host activity is not an AppCompatActivity.
        val activity = activity as AppCompatActivity

        DialogLauncher.show(
                activity,
                ClearCartDialog().apply {
                    val bundle = Bundle()
                    // The dialog receives the title of the restaurant currently in the cart, not
                    // the title of the one being viewed.
                    bundle.putString("NAME", cartRestaurantTitle)
                    setTargetFragment(this@FoodDetailFragment, CLEAR_CART_REQUEST_CODE)
                    arguments = bundle
                },
                "ClearCartDialog"
        )
    }

    private fun initializeImagesAdapter() {
        // Coil loads the logo with a crossfade; the same placeholder is used while loading, on
        // error and when the logo is null.
        binding.imageviewViewholderFoodImage.load(newFood.logo) {
            crossfade(true)
            placeholder(R.drawable.ic_placeholder_restaurant)
            error(R.drawable.ic_placeholder_restaurant)
            fallback(R.drawable.ic_placeholder_restaurant)
        }
    }

    private fun initiateCheckCart() {
        // Re-reads the cart after each selection change, so processCartItems recomputes the
        // counter and total for the new combination.
        presenter.initiateGetAllCartItems(false)
    }

    private fun initializeNewAdditionsAdapter() {
        newAdditionsAdapter = FoodAdditionsAdapter(newAdditions, this)
        binding.recyclerviewFragmentFoodDetailAdditionals.adapter = newAdditionsAdapter
    }

    override fun initializeNewModificationsAdapter() {
        newModificationsAdapter = FoodModificationsAdapter(
                this,
                this,
                newModifications
        )
        binding.recyclerviewFragmentFoodDetailSupplements.adapter = newModificationsAdapter
    }

    private fun initiateUpdateNewModifications() {
        newModificationsAdapter?.notifyDataSetChanged()
    }

    private fun initializeCartFood() {
        cartFood = CartFood().apply {
            id = newFood.oid
            title = newFood.title
            // The discount price wins when present: a price of 2000 with a discount of 1800 stores
            // 1800.
            price = newFood.discountPrice ?: newFood.price
            newFood.logo?.let { image = it }
        }
    }

    /**
     * The checks run in order, and the first one that fails shows its own feedback and returns
     * false. For example, if the cart holds items from restaurant "a" and this screen shows "b",
     * the clear-cart dialog appears. An empty cart (null slug) passes the second check.
     */
    private fun initiateCheckAllowCartOperation(): Boolean {
        if (restaurantState != "active") {
            displayOpenNotificationDialog()
            return false
        }

        if (!cartRestaurantPK.isNullOrEmpty() && cartRestaurantPK != getRestaurantId()) {
            displayClearCartDialog()
            return false
        }

        // The presenter validates the min/max rules of the modification groups; a false result
        // blocks the cart action with no further handling here.
        if (!presenter.initiateCheckGroupLimit(newModifications)) {
            return false
        }

        return true
    }

    private fun initializeButtonState() {
        // Exactly one of the counter and the add button is visible: the counter for a count above
        // 0, the add button otherwise.
        binding.includedViewholderCartCounter.root.setVisible(cartFood.selectedCount > 0)
        binding.buttonFragmentFoodDetailAdd.setVisible(cartFood.selectedCount <= 0)

        binding.includedViewholderCartCounter.textviewFragmentFoodDetailAmount.text =
                String.format(resources.getString(R.string.item_count), "${cartFood.selectedCount}")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result that comes back with this request code clears the cart through the presenter.
        if (requestCode == CLEAR_CART_REQUEST_CODE) {
            presenter.initiateClearCartItems()
        }
    }

    private fun initiateClearChosenAdditionals() {
        cartFood.additionalsArrayList.clear()
    }

    /**
     * Resets all additions to unchecked with a count of 0, then rebuilds the supplement selection
     * for each modification group. A group that already has a nonzero choice keeps its counts, and
     * those choices are re-added to cartFood. In a group with none, every count is zeroed except
     * in required single-choice groups.
     */
    private fun initiateClearSelectionNewAdditionals() {
        for (newAddition in newAdditions) {
            newAddition.count = 0
            newAddition.isCheckedItem = false
        }

        for (newModification in newModifications) {
            // True when any choice in this group already has a count, for example when the same
            // Modification objects are processed again.
            val isContainModificationChoices = newModification.modificationChoices.any { it.count != 0 }

            newModification.modificationChoices.forEachIndexed { index, modificationChoice ->
                if (isContainModificationChoices) {
                    modificationChoice.count = if (isContainModificationChoices) modificationChoice.count else 1

                    Food.Addition().apply {
                        oid = modificationChoice.oid
                        count = modificationChoice.count
                        title = modificationChoice.title

                        price = modificationChoice.price

                        is_supplement = 1
                        supplement_parent_oid = newModification.oid
                        supplement_parent_title = newModification.title

                        isCheckedItem = !isContainModificationChoices

                        // Only choices with a nonzero count become cart supplements; zero-count
                        // choices are built but dropped.
                        if (isContainModificationChoices) {
                            if (modificationChoice.count != 0) {
                                cartFood.additionalsArrayList.add(this)
                            }
                        }
                    }
                } else {
                    // A group that requires exactly one choice gets its first choice preselected
                    if (newModification.maxOfChoices == 1 && newModification.minOfChoices == 1 && index == 0) {
                        // Example: a group with min 1 and max 1 and choices A and B, all at 0,
                        // ends with A at 1 and in the cart, and B at 0.
                        modificationChoice.count = 1

                        Food.Addition().apply {
                            oid = modificationChoice.oid
                            count = 1
                            title = modificationChoice.title

                            price = modificationChoice.price

                            is_supplement = 1
                            supplement_parent_oid = newModification.oid
                            supplement_parent_title = newModification.title

                            isCheckedItem = true

                            cartFood.additionalsArrayList.add(this)
                        }
                    } else {
                        // Every other choice in a group with no selection is reset to 0 and left
                        // out of the cart.
                        modificationChoice.count = 0
                    }
                }
            }
        }
    }

    /**
     * Applies the app's bottom sheet theme to the dialog.
     */
    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    private fun initiateSendAddCartEvent() {
        // Reports cartFood.price, which is the base or discount price without supplements,
        // together with the dish id.
        AppsFlyerHelper.sendAddToCartEvent(
                requireContext(), cartFood.price.toFloat(), cartFood.id
        )
    }

    private fun displayOpenNotificationDialog() {
        // Inserts the viewed restaurant's title into the "not working" message.
        showSnackbar(getString(R.string.restaurant_dont_work, restaurantTitle), Snackbar.LENGTH_LONG)
    }

    private fun initiateClearNewAdditions() {
        newAdditions.clear()
    }

    private fun initiateClearNewModifications() {
        newModifications.clear()
    }

    private fun initializeNewAdditions() {
        // Adds the dish's additions to the list the adapter already holds; the list and its title
        // are hidden when the dish has none.
        newAdditions.addAll(newFood.additions)

        binding.recyclerviewFragmentFoodDetailAdditionals.setVisible(
                newFood.additions.isNotEmpty()
        )
        binding.textviewFragmentFoodDetailAddIngredients.setVisible(
                newFood.additions.isNotEmpty()
        )

        newAdditionsAdapter?.notifyDataSetChanged()
    }

    /**
     * Counts are reset and preselected before the adapter is rebuilt, so the first drawn rows
     * already show the default choices.
     */
    private fun initializeNewModifications() {
        newModifications.addAll(newFood.modifications)
        initiateClearSelectionNewAdditionals()
        initializeNewModificationsAdapter()
    }

    private fun initializeAdditionalsTitle() {
        binding.textviewFragmentFoodDetailAddIngredients.setVisible(newAdditions.isNotEmpty())
    }

    private fun initializeBasicInformation() {
        binding.textviewFragmentFoodDetailTitle.text = newFood.title

        // Shows the discount price when present, otherwise the regular price; setOverallPrice
        // later overwrites this text with the total.
        if (newFood.discountPrice != null) {
            binding.textviewFragmentFoodDetailPrice.text =
                    getString(R.string.text_format_price, newFood.discountPrice)
        } else {
            binding.textviewFragmentFoodDetailPrice.text =
                    getString(R.string.text_format_price, newFood.price)
        }
    }

    private fun initializeDescription() {
        binding.textviewFragmentFoodDetailDescription.text = newFood.sellingText
        binding.textviewFragmentFoodDetailDescription.setVisible(newFood.sellingText.isNotEmpty())
    }

    private fun initializeIngredients() {
        // Example: the ingredients Cheese and Tomato give "Cheese, Tomato."; an empty list gives
        // an empty string, which hides both the text and its header.
        val ingredientBuilder = StringBuilder()
        for (index in 0 until newFood.ingredients.size) {
            ingredientBuilder.append(newFood.ingredients[index].title)
            ingredientBuilder.append(
                    if (index == newFood.ingredients.size - 1) "." else ", "
            )
        }
        val ingredients = ingredientBuilder.toString()
        binding.textviewFragmentFoodDetailIngredientsDescription.text = ingredients
        binding.textviewFragmentFoodDetailIngredientsDescription.setVisible(ingredients.isNotEmpty())
        binding.textviewFragmentFoodDetailIngredientsHeader.setVisible(ingredients.isNotEmpty())
    }

    private fun initializeFoodData() {
        // Clearing first keeps repeated calls from duplicating entries in the shared lists before
        // they are refilled from newFood.
        initiateClearNewAdditions()
        initiateClearNewModifications()
        initializeNewAdditions()
        initializeNewModifications()
        initializeAdditionalsTitle()
        initializeBasicInformation()
        initializeDescription()
        initializeIngredients()
    }

    private fun processSelectedFood() {
        // The adapters are attached while the lists are still empty; the data arrives through
        // onPageSelected and the adapter refresh calls.
        initializeNewAdditionsAdapter()
        initializeNewModificationsAdapter()
        initializeImagesAdapter()
        onPageSelected()
    }

    /**
     * Called with the cart contents. The dish's count is reset and matched again, then the cart
     * restaurant is taken from the first item. When shouldInitNewItem is set, the add runs last,
     * so its allow check sees the updated cart restaurant.
     */
    override fun processCartItems(cartItems: List<CartItem>, shouldInitNewItem: Boolean) {
        initiateClearSelection()
        initiateSaveCartCount(cartItems)
        initiateCartItemsSelection(cartItems)

        val firstFood = cartItems.firstOrNull()
        cartRestaurantPK = firstFood?.restSlug
        cartRestaurantTitle = firstFood?.restTitle

        if (shouldInitNewItem) {
            initiateAddItemToCart()
        }
    }

    private fun initiateSaveCartCount(cartItems: List<CartItem>) {
        generalCartCount = cartItems.size
        presenter.initiateSaveCartCount(cartItems.size)
    }

    private fun initiateClearSelection() {
        cartFood.selectedCount = 0
    }

    /**
     * Uses foodCompareUseCase to find the cart item that matches cartFood. The first match
     * supplies idPrime and selectedCount; if nothing matches, both stay 0 and the add button
     * shows.
     */
    private fun initiateCartItemsSelection(cartItems: List<CartItem>) {
        listOfCardFoods = cartItems
        cartFood.idPrime = 0
        cartFood.selectedCount = 0

        for (cartFoodItem in cartItems) {
            if (foodCompareUseCase.initiateFoodComparison(
                            cartFood,
                            cartFoodItem
                    )
            ) {
                cartFood.idPrime = cartFoodItem.id
                cartFood.selectedCount = cartFoodItem.selectedCount
                break
            }
        }

        initializeButtonState()
        setOverallPrice()
    }

    /**
     * The total is the dish price plus count times price for each selected addition. Example: 1500
     * + 2×200 + 1×300 = 2200. It does not multiply by selectedCount.
     */
    private fun setOverallPrice() {
        val foodPrice = cartFood.price
        var additionalsPrice = 0

        for (additional in cartFood.additionalsArrayList) {
            additionalsPrice += (additional.count * additional.price)
        }

        binding.textviewFragmentFoodDetailPrice.text =
                String.format(
                        requireContext().resources.getString(
                                R.string.fragment_restaurant_tab_total_sum
                        ), (foodPrice + additionalsPrice)
                )
    }

    /**
     * Adds one unit after the same allow check used by the buttons and sends the add-to-cart event
     * first.
     */
    override fun initiateAddItemToCart() {
        if (initiateCheckAllowCartOperation()) {
            initiateSendAddCartEvent()
            presenter.initiateAddItemToCart(cartFood, 1)
        }
    }

    /**
     * Toggles an addition. A selected one is removed and reset to a count of 0; otherwise it is
     * added with a count of 1. The same object sits in newAdditions, so the adapter row reflects
     * the change.
     */
    override fun onAdditionalClicked(view: View, position: Int) {
        if (cartFood.additionalsArrayList.contains(newAdditions[position])) {
            cartFood.additionalsArrayList.remove(
                    newAdditions[position].apply {
                        isCheckedItem = false
                        count = 0
                        is_supplement = 0
                    }
            )
        } else {
            cartFood.additionalsArrayList.add(
                    newAdditions[position].apply {
                        isCheckedItem = true
                        count = 1
                        is_supplement = 0
                    }
            )
        }

        // post queues the row refresh on the view's message queue instead of running it inside the
        // click callback.
        binding.recyclerviewFragmentFoodDetailAdditionals.post {
            newAdditionsAdapter?.notifyItemChanged(position)
        }

        initiateCheckCart()
    }

    /**
     * Single-choice groups: zeroes every choice in the group, remembers the oid of the one that
     * had a count of 1, and removes the matching cart entries for this group position. The clicked
     * choice is then added with a count of 1.
     */
    override fun onSingleModificationClicked(
            view: View,
            parentPosition: Int,
            childPosition: Int,
            clickedModification: Modification.ModificationChoice
    ) {
        // A mutable holder that the forEach block below writes the previously selected oid into.
        val clickedAdditionalId = AtomicReference<String?>("")

        newModifications[parentPosition].modificationChoices.forEach {
            if (it.count == 1) {
                initiateUpdateNewModifications()

                clickedAdditionalId.set(it.oid)
            }

            it.count = 0
        }

        val isPreviouslySelected = FoodDetailFragmentOnSingleModificationClickedClosure2(clickedAdditionalId, this, parentPosition)
        cartFood.additionalsArrayList.removeIf {
            isPreviouslySelected(it)
        }

        initiateAddSupplement(
                clickedModification,
                1,
                childPosition,
                parentPosition
        )
    }

    /**
     * Multi-choice groups dispatch on which control in the row was tapped. Checking a box or
     * increasing a count goes through the presenter's limit checks, with the row view found a
     * fixed number of parents up. Unchecking removes the choice.
     */
    override fun onMultiModificationClicked(
            view: View,
            parentPosition: Int,
            childPosition: Int,
            clickedModification: Modification.ModificationChoice
    ) {
        when (view.id) {
            R.id.checkbox_viewholder_supplement_child_multi -> {
                val isMultiChecked = (view as CheckBox).isChecked

                if (isMultiChecked) {
                    val parentView = view.getParent()
                            .getParent() as View
                    presenter.initiateCheckAddition(
                            parentView,
                            childPosition,
                            parentPosition,
                            newModifications[parentPosition],
                            clickedModification
                    )
                } else if (!isMultiChecked) {
                    initiateRemoveSupplement(clickedModification, childPosition, parentPosition)
                }
            }
            R.id.imagebutton_viewholder_supplement_child_multi_increase -> {
                val parentView = view.getParent().getParent().getParent() as View
                presenter.initiateCheckIncrease(
                        parentView,
                        childPosition,
                        parentPosition,
                        newModifications[parentPosition],
                        clickedModification
                )
            }
            R.id.imagebutton_viewholder_supplement_child_multi_decrease -> {
                // Decreasing at the floor removes the choice instead of decrementing it. With a
                // min of 2, a count of 2 removes it and a count of 3 drops it to 2. With no min, a
                // count of 1 removes it.
                if (clickedModification.minOfChoices > 0) {
                    when (clickedModification.count == clickedModification.minOfChoices) {
                        true -> initiateRemoveSupplement(
                                clickedModification,
                                childPosition,
                                parentPosition
                        )
                        false -> initiateDecreaseSupplement(
                                clickedModification,
                                childPosition,
                                parentPosition
                        )
                    }
                } else {
                    when (clickedModification.count == 1) {
                        true -> initiateRemoveSupplement(
                                clickedModification,
                                childPosition,
                                parentPosition
                        )
                        false -> initiateDecreaseSupplement(
                                clickedModification,
                                childPosition,
                                parentPosition
                        )
                    }
                }
            }
        }
    }

    /**
     * Decrements the cart entry that matches both the choice oid and this group's oid, then copies
     * the resulting count back to the choice; when nothing matches, the choice count becomes 0.
     */
    override fun initiateDecreaseSupplement(
            supplement: Modification.ModificationChoice,
            supplementPosition: Int,
            groupPosition: Int
    ) {
        var currentCount = 0

        cartFood.additionalsArrayList.forEach { addition ->
            if (addition.oid == supplement.oid && addition.supplement_parent_oid == newModifications[groupPosition].oid) {
                addition.count = addition.count.dec()

                currentCount = addition.count
            }
        }

        newModifications[groupPosition].modificationChoices[supplementPosition].count = currentCount

        initiateUpdateNewModifications()

        initiateCheckCart()
    }

    /**
     * Increments every cart entry with the choice's oid and writes the last resulting count back
     * to the choice row.
     */
    override fun initiateIncreaseSupplement(
            supplement: Modification.ModificationChoice,
            supplementPosition: Int,
            groupPosition: Int
    ) {
        var currentCount = 0

        cartFood.additionalsArrayList.forEach { addition ->
            if (addition.oid == supplement.oid) {
                addition.count = addition.count.inc()

                currentCount = addition.count
            }
        }

        newModifications[groupPosition].modificationChoices[supplementPosition].count = currentCount

        initiateUpdateNewModifications()

        initiateCheckCart()
    }

    /**
     * Records the group oid and title on the new entry, which later decrease and remove calls use
     * to find it within its group.
     */
    override fun initiateAddSupplement(
            modificationChoice: Modification.ModificationChoice,
            selectedCount: Int,
            supplementPosition: Int,
            groupPosition: Int
    ) {
        cartFood.additionalsArrayList.add(
                Food.Addition().apply {
                    oid = modificationChoice.oid
                    count = selectedCount
                    title = modificationChoice.title

                    price = modificationChoice.price

                    is_supplement = 1
                    supplement_parent_oid = newModifications[groupPosition].oid
                    supplement_parent_title = newModifications[groupPosition].title

                    isCheckedItem = true
                }
        )

        newModifications[groupPosition].modificationChoices[supplementPosition].count =
                selectedCount

        initiateUpdateNewModifications()

        initiateCheckCart()
    }

    /**
     * Removes the choice's entries for this group from the cart, zeroes its count, then refreshes
     * the list and re-reads the cart.
     */
    override fun initiateRemoveSupplement(
            supplement: Modification.ModificationChoice,
            supplementPosition: Int,
            groupPosition: Int
    ) {
        cartFood.additionalsArrayList.removeAll(
                FoodDetailFragmentInitiateRemoveSupplementClosure(supplement, this, groupPosition)
        )

        newModifications[groupPosition].modificationChoices[supplementPosition].count = 0

        initiateUpdateNewModifications()

        initiateCheckCart()
    }

    override fun initializeViews() {

    }

    /**
     * Uses the fragment's context, so it must run after the fragment is attached; onViewCreated
     * calls it before anything plays these animations.
     */
    private fun initializeAnimation() {
        bounceDismissAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce_loader_dismiss_animation)
        bounceDisplayAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce_loader_display_animation)
    }
}
