/*
 * Runs the cart screen from the cart items the view model streams. Those items drive the list, the
 * restaurant lookup and the order price. The restaurant then supplies the delivery price, the
 * minimum sum and the free-delivery tiers, and showTotal recomputes the shown total whenever the
 * price, payment type, promocode, bonuses or service fee change. The order button walks through
 * authorization, address and payment type before the view model places the order, whose result may
 * pass through a secure page before the completion screen. Child dialogs report payment and
 * promocode choices back through fragment results.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.R
import java.util.concurrent.atomic.AtomicReference
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.pinToolTip
import kz.ixtario.chocofoodapp.core.extensions.unpinToolTip
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.payment_provider.CardProvider
import kz.ixtario.chocofoodapp.core.payment_provider.Provider
import kz.ixtario.chocofoodapp.core.payment_provider.impl.CashProvider
import kz.ixtario.chocofoodapp.core.payment_provider.impl.RahmetProvider
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.BankCard
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.Charity
import kz.ixtario.chocofoodapp.domain.models.CityByCoordinates
import kz.ixtario.chocofoodapp.domain.models.DataHolderCartEvent
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.domain.models.FreedomUser
import kz.ixtario.chocofoodapp.domain.models.OrderCreateResponseStormyV2
import kz.ixtario.chocofoodapp.domain.models.PaymentType
import kz.ixtario.chocofoodapp.domain.models.RemoteConfigsItem
import kz.ixtario.chocofoodapp.domain.models.SecureRequestItem
import kz.ixtario.chocofoodapp.domain.models.ServiceFee
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.models.analytics.OrderItemAndOrderCreateResonse
import kz.ixtario.chocofoodapp.domain.models.analytics.OrderItemAndOrderCreateResponseStormy
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.promocodes.DiscountType
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2
import kz.ixtario.chocofoodapp.databinding.FragmentCartBinding
import kz.ixtario.chocofoodapp.presentation.activities.CompletionOrderActivity
import kz.ixtario.chocofoodapp.presentation.activities.SecurePageActivity
import kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.AuthorizationListener
import kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.AuthorizationManager
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.cart.activepromo.ActivePromoFragment
import kz.ixtario.chocofoodapp.presentation.cart.adapter.CartAdapter
import kz.ixtario.chocofoodapp.presentation.cart.adapter.events.CartEventsAdapter
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.ChooseAddressFromListFragment
import kz.ixtario.chocofoodapp.presentation.cart.paymentlist.PaymentChooserFragment
import kz.ixtario.chocofoodapp.presentation.cart.upsale.UpsaleAdapter
import kz.ixtario.chocofoodapp.presentation.fooddetail.FoodDetailFragment
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener
import kz.ixtario.chocofoodapp.presentation.utils.tooltip.ToolTip
import kz.ixtario.chocofoodapp.presentation.utils.tooltip.ToolTipInfo
import kz.jalsavo.android.ioka.api.FlowResult
import kz.jalsavo.android.ioka.api.Ioka
import kz.lanralia.msdk.ui.LanraLiaPaymentInfo
import kz.lanralia.msdk.ui.LanraLiaPaymentSDK
import kz.lanralia.msdk.ui.paymentOptions

/**
 * The cart screen: the dishes of one restaurant with their counts, cart events, upsell, address,
 * payment, promocode, bonuses, charity and the order button. Its observers and click handlers are
 * the CartFragment…Closure classes beside it.
 */
@AndroidEntryPoint(BaseFragment::class)
class CartFragment : Hilt_CartFragment(R.layout.fragment_cart), IViewClickListener, AuthorizationListener {

    /**
     * Presents sign-in when a user who is not signed in presses the order button. This fragment is
     * its listener.
     */
    @Inject
    lateinit var authorizationManager: AuthorizationManager

    private val viewModel: CartFragmentViewModel by viewModels()
    internal val binding by viewBindingWithBinder(FragmentCartBinding::bind)

    /**
     * Row taps come back to onViewClicked with the row's position.
     */
    private val cartAdapter by lazy { CartAdapter(this) }
    /**
     * Count changes on an event row go to the view model by position. Being lazy, the adapters are
     * built on first use in onViewCreated and kept by the fragment across view recreations.
     */
    private val cartEventsAdapter by lazy {
        CartEventsAdapter(
            null,
            ::handleIncreaseClick,
            ::handleDecreaseClick,
            CartFragmentCartEventsAdapterClosure2x3(this)
        )
    }
    private val upsaleAdapter by lazy {
        UpsaleAdapter(
            CartFragmentUpsaleAdapterClosure2x1(this),
            CartFragmentUpsaleAdapterClosure2x2(this),
            CartFragmentUpsaleAdapterClosure2x3(this),
            CartFragmentUpsaleAdapterClosure2x4(this)
        )
    }

    /**
     * Null until the restaurant loads. Until then delivery and the minimum sum count as 0, and the
     * order button stays disabled.
     */
    private var complexRestaurant: ComplexRestaurant? = null
    /**
     * The address the view model reports as current. While it is null, the order button opens the
     * address dialog.
     */
    private var address: AddressItem? = null
    /**
     * The dishes' sum last given to initializeOrderPrice. showTotal, the cash limit check and the
     * restaurant reload all read it.
     */
    private var orderPrice = 0

    /**
     * Result launchers must be registered while the fragment is being created, hence the field
     * initializers. Only RESULT_OK from the secure page moves on to the completion screen; any
     * other result leaves the user on the cart.
     */
    private val securePageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) viewModel.showCompletionOrderStormy()
    }

    /**
     * A card added through the LanraLia SDK is picked as the payment card. Other result codes
     * change nothing.
     */
    private val lanraLiaAddCardLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == LanraLiaPaymentSDK.RESULT_SUCCESS) viewModel.selectLastAddedCard()
    }

    override fun initializeFragmentTag(): String = CartFragment.tag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters are attached before the observers start, so the first emissions have a list to
        // fill.
        binding.recyclerviewFragmentCartOrderItems.adapter = cartAdapter
        binding.rvCartEvent.adapter = cartEventsAdapter
        binding.rvUpsale.adapter = upsaleAdapter
        initializeListeners()
        subscribeForObservers()
        viewModel.getRemoteConfigs()
        viewModel.getUpsaleSource()
        viewModel.getRestCloseInfo()
        // The profile and the server cart are fetched only for a signed-in user.
        // authorizationCompleted makes the same two calls after a later sign-in.
        if (viewModel.initiateCheckAuthorized()) {
            viewModel.initiateRequestProfile()
            viewModel.getRemoteCart()
        }
    }

    private fun initializeListeners() {
        binding.clearCartLabel.setOnClickListener { viewModel.initiateClearCartItemsAndAdditional() }
        binding.btnGoToRestaurants.setOnClickListener { activity?.finish() }
        // Acts like the system back button and returns to the previous screen.
        binding.btnAddFood.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.adressLayout.setOnClickListener {
            ChooseAddressFromListFragment().show(childFragmentManager, ChooseAddressFromListFragment::class.java.simpleName)
        }
        binding.paymentTypeLayout.setOnClickListener { viewModel.showPaymentTypes() }
        binding.activatePromocodeLayout.setOnClickListener { viewModel.checkForPromoAvailabilityBeforeOpen() }
        binding.activatedPromocodeLayout.setOnClickListener { viewModel.showActivePromo() }
        // showTotal reads isChecked directly, so the total follows the switch at once.
        binding.applyBonusSwitch.setOnCheckedChangeListener { _, checked -> viewModel.setUseBonuses(checked); showTotal() }
        // The focus change is handled in a runnable posted to tvSaveName, so it runs on a later
        // turn of the main thread's message queue. One closure handles gaining focus and the other
        // losing it.
        binding.nameEditText.setOnFocusChangeListener { _, hasFocus ->
            binding.tvSaveName.post(if (hasFocus) CartFragmentInitializeListenersClosure4x1(this) else CartFragmentInitializeListenersClosure4x2(this))
        }
        binding.tvSaveName.setOnClickListener { viewModel.setNameOfUser(binding.nameEditText.text.toString()) }
        // The comment field follows the same posted pattern, using tvSomethingElse.
        binding.etComment.setOnFocusChangeListener { _, hasFocus ->
            binding.tvSomethingElse.post(if (hasFocus) CartFragmentInitializeListenersClosure16x1(this) else CartFragmentInitializeListenersClosure16x2(this))
        }
        binding.buttonFragmentCartOrderProceed.setOnClickListener { proceedOrder() }
        // The payment chooser is shown in childFragmentManager and answers here. Tied to
        // viewLifecycleOwner, the listener is removed with the view, and results are delivered
        // only while the view is started.
        childFragmentManager.setFragmentResultListener("CHOOSE_PAYMENT", viewLifecycleOwner) { _, bundle -> handleChosenPayment(bundle) }
        // ACTIVATE_NEW_PROMO opens the field for typing a code. Otherwise the picked promocode is
        // applied, and a bundle without SELECTED_PROMO reads as null, which is passed to
        // choosePromo.
        childFragmentManager.setFragmentResultListener("CHOOSE_PROMO", viewLifecycleOwner) { _, bundle ->
            if (bundle.getBoolean(ActivePromoFragment.ACTIVATE_NEW_PROMO)) binding.tilPromo.isVisible = true
            else viewModel.choosePromo(bundle.getParcelable("SELECTED_PROMO"))
        }
        // The field hides itself and sends the trimmed text, so " abc " becomes "abc". Returning
        // true marks the editor action as handled.
        binding.etPromo.setOnEditorActionListener { field, _, _ ->
            binding.tilPromo.isVisible = false
            viewModel.activatePromo(field.text.toString().trim())
            true
        }
    }

    private fun subscribeForObservers() {
        viewModel.proceedOrderButtonAvailability.observe(viewLifecycleOwner, ::enableProceedButton)
        viewModel.paymentTypesSectionAvailability.observe(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure2(this))
        viewModel.choosenPromo.observe(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure3(this))
        viewModel.loading.observe(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure4(this))
        // observeEvent serves one-shot results such as order creation, and observe serves state
        // that is redrawn on every change.
        viewModel.userProfileState.observeEvent(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure5(this))
        // collectLatest cancels the processing of a list still in progress when a newer list
        // arrives. The coroutine ends with the view's lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getAllCartItems().collectLatest(CartFragmentSubscribeForObserversClosure6x1(this@CartFragment))
        }
        viewModel.restaurantState.observeEvent(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure7(this))
        viewModel.orderPrice.observe(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure8(this))
        viewModel.showPaymentTypesEvent.observeEvent(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure9(this))
        viewModel.bonusAmount.observe(viewLifecycleOwner, ::handleBonusAmount)
        viewModel.createOrderStormyV2Event.observeEvent(viewLifecycleOwner, ::handleCreateOrderStormyEvent)
        viewModel.postSecureRequestEvent.observeEvent(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure12(this))
        viewModel.processPaymentStatusEvent.observeEvent(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure13(this))
        viewModel.showCompletionOrderEvent.observeEvent(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure14(this))
        viewModel.showCompletionStormyOrderEvent.observeEvent(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure15(this))
        viewModel.checkCashLimitEvent.observeEvent(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure16(this))
        viewModel.isCashLimitReached.observe(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure17(this))
        viewModel.showActivePromo.observeEvent(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure18(this))
        viewModel.isActivePromoAvailableEvent.observeEvent(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure19(this))
        viewModel.isActivePromoAvailableCheckEvent.observeEvent(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure20(this))
        viewModel.clearFieldsEvent.observeEvent(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure21(this))
        viewModel.currentAddress.observe(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure22(this))
        viewModel.remoteConfig.observeEvent(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure23(this))
        viewModel.availableProvider.observe(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure24(this))
        viewModel.resetPaymentType.observe(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure25(this))
        viewModel.validatePromo.observe(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure26(this))
        viewModel.upSaleFoodListState.observe(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure27(this))
        viewModel.foodFromCartItemResultLiveData.observe(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure28(this))
        viewModel.cartEvents.observe(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure29(this))
        viewModel.iokaAccessToken.observeEvent(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure30(this))
        viewModel.lastAddedCard.observeEvent(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure31(this))
        viewModel.lanraLiaSignature.observeEvent(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure32(this))
        viewModel.cityByCoordinates.observe(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure33(this))
        viewModel.restCloseInfo.observeEvent(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure34(this))
        viewModel.charityData.observeEvent(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure35(this))
        viewModel.freedomData.observeEvent(viewLifecycleOwner, CartFragmentSubscribeForObserversClosure36(this))
    }

    /**
     * Each press performs only the first unmet step: sign in, then choose an address, then choose
     * a payment type. Only when all three hold is the order placed, with the comment text or an
     * empty string.
     */
    private fun proceedOrder() {
        when {
            !viewModel.initiateCheckAuthorized() ->
                authorizationManager.presentAuthorization(childFragmentManager, viewLifecycleOwner, this)
            address == null -> displayAddressDialog()
            !viewModel.hasPaymentType() -> viewModel.showPaymentTypes()
            else -> viewModel.proceedOrder(binding.etComment.text?.toString().orEmpty())
        }
    }

    private fun handleChosenPayment(bundle: Bundle) {
        // Read before any branch below changes the provider, so the add-card routing follows the
        // provider the chooser was opened with.
        val provider = viewModel.availableProvider.value
        when (bundle.getString(PaymentChooserFragment.PAYMENT_TYPE)) {
            PaymentChooserFragment.PAYMENT_TYPE_CARD -> {
                // A card result without its card returns at once, skipping the add-card step and
                // the total. The card's payment data is stored under the provider's key only when
                // the current provider is a CardProvider.
                val card = bundle.getParcelable<BankCard>(PaymentChooserFragment.BANK_CARD_ITEM) ?: return
                (provider as? CardProvider)?.let { viewModel.setPaymentData(it.paymentDataKey, card.getPaymentData()) }
                viewModel.setDefaultPaymentProvider()
                viewModel.setPaymentType(PaymentChooserFragment.PAYMENT_TYPE_CARD)
                // Shows the card type's value and the last four digits, so type value X and 1234
                // give "X *1234". A missing type leaves " *1234".
                binding.paymentTypeChoosed.text = "${card.cardType?.value.orEmpty()} *${card.lastFour}"
            }
            PaymentChooserFragment.PAYMENT_TYPE_CASH -> {
                viewModel.setPaymentType(PaymentChooserFragment.PAYMENT_TYPE_CASH)
                viewModel.setPaymentProvider(CashProvider())
                // The cash limit is checked right after cash is chosen. The answer comes back
                // through checkCashLimitEvent.
                viewModel.checkCashLimit()
                binding.paymentTypeChoosed.text = PaymentType.CASH.value
            }
            PaymentChooserFragment.PAYMENT_TYPE_RAHMET -> {
                viewModel.setPaymentType(PaymentChooserFragment.PAYMENT_TYPE_RAHMET)
                viewModel.setPaymentProvider(RahmetProvider())
                binding.paymentTypeChoosed.text = PaymentType.RAHMET.value
            }
        }
        // A request to add a card is routed by the provider captured above. IOKA asks for an
        // access token for the Ioka save-card flow, and any other provider asks for a LanraLia
        // signature.
        if (bundle.getBoolean(PaymentChooserFragment.ADD_BANK_CARD)) {
            viewModel.setNewCartAdded(true)
            if (provider?.providerName == Provider.Type.IOKA.type) viewModel.getAccessToken() else viewModel.getSignatureForLanralia()
        }
        // The total is redrawn because a promocode counts only for payment types other than cash
        // and balance.
        showTotal()
    }

    internal fun enableProceedButton(enable: Boolean) {
        binding.buttonFragmentCartOrderProceed.isEnabled = enable
        // A disabled button is drawn at half opacity.
        binding.buttonFragmentCartOrderProceed.alpha = if (enable) 1f else 0.5f
    }

    internal fun enablePaymentTypes(enable: Boolean) {
        binding.paymentTypeLayout.isEnabled = enable
    }

    internal fun handleChosenPromo(promo: PromocodeV2?) {
        binding.activatedPromocodeLayout.isVisible = promo != null
        binding.activatePromocodeLayout.isVisible = promo == null
        binding.activePromocodeTitle.text = promo?.code
        if (promo != null) {
            binding.linearlayoutFragmentCartPromocodes.isVisible = true
            // A chosen promocode is validated, and any error comes back through validatePromo.
            viewModel.validatePromocode()
        }
        showTotal()
    }

    internal fun handleLoading(loading: Boolean) {
        binding.progressBar.isVisible = loading
    }

    internal fun handleUserProfileEvent(result: Result<UserProfile>) {
        if (result is Success) binding.nameEditText.setText(result.data.firstname)
    }

    internal suspend fun processDatabaseCartItems(cartItems: List<CartItem>) {
        binding.emptyCartLayout.isVisible = cartItems.isEmpty()
        binding.nestedScrollCart.isVisible = cartItems.isNotEmpty()
        binding.llOrderBtnContainer.isVisible = cartItems.isNotEmpty()
        cartAdapter.submitList(cartItems)
        // The stored count is the sum of the selected counts; for example, 2 and 3 give 5.
        viewModel.initiateSaveCartItemsCount(cartItems.sumOf { it.selectedCount })
        // The restaurant is taken from the first item. Its title shows at once, and its slug, when
        // present, starts the restaurant lookup.
        cartItems.firstOrNull()?.let {
            binding.tvRestName.text = it.restTitle
            it.restSlug?.let(viewModel::initiateGetRestaurantInformation)
        }
    }

    internal fun processRestaurantInformation(result: Result<ComplexRestaurant>) {
        if (result !is Success) return
        complexRestaurant = result.data
        binding.tvRestName.text = result.data.restaurant.title
        // The last price is applied again so the delivery price, minimum sum and button use the
        // restaurant just loaded.
        initializeOrderPrice(orderPrice)
    }

    internal fun initializeOrderPrice(price: Int) {
        orderPrice = price
        val restaurant = complexRestaurant
        val delivery = restaurant?.getOrderDeliveryPrice(price) ?: 0
        val minSum = restaurant?.getOrderMinCost() ?: 0
        binding.textviewFragmentCartOrderItemsSum.text = getString(R.string.sum_tenge, price.toString())
        binding.textviewFragmentCartDeliverySum.text = getString(R.string.sum_tenge, delivery.toString())
        binding.textviewFragmentCartMinSum.text = getString(R.string.sum_tenge, minSum.toString())
        // Example: a price of 1500 against a minimum of 2000 shows the minimum-sum row and
        // disables the button. At 2000 or more the row is hidden.
        binding.linearlayoutFragmentCartMinCost.isVisible = price < minSum
        showTotal()
        initiateFreeDeliveryAlerting(price)
        // Enabled only once the restaurant is known and the minimum is met.
        viewModel.setButtonProceedVisibility(restaurant != null && price >= minSum)
    }

    /**
     * What the order charges, as the server prices it: dishes + delivery + the city's fee - the promocode's discount
     * (on the delivery for a delivery promocode; the order carries a promocode only when paid online) - the bonuses
     * switched on.
     */
    private fun showTotal() {
        val delivery = complexRestaurant?.getOrderDeliveryPrice(orderPrice) ?: 0
        val promo = viewModel.choosenPromo.value?.takeIf { viewModel.orderingItem.paymentType !in listOf("cash", "balance") }
        // A null promocode has a null discount type, so it counts as not applying to delivery.
        val onDelivery = promo?.campaign?.discountType.let { it == DiscountType.DELIVERY_FIXED || it == DiscountType.DELIVERY_PERCENT }
        // Example: dishes 2000, delivery 500 and a fee of 200, with a promocode giving 300 off the
        // dishes, make 2400.
        val total = orderPrice + delivery + (viewModel.cityByCoordinates.value?.serviceFee?.getAmountByCity(complexRestaurant) ?: 0) -
            (promo?.getDiscountedPrice(if (onDelivery) delivery else orderPrice) ?: 0)
        // Bonuses are capped at the total. A balance of 5000 against a total of 2400 deducts 2400
        // and shows 0; with the switch off nothing is deducted.
        val bonuses = if (binding.applyBonusSwitch.isChecked) minOf(viewModel.bonusAmount.value ?: 0, total) else 0
        binding.tvTotalValue.text = getString(R.string.sum_tenge, (total - bonuses).toString())
    }

    private fun initiateFreeDeliveryAlerting(price: Int) {
        // The tariff conditions are sorted by the comparator, and the first whose orderMinCost is
        // above the price is the next tier to reach. If no condition is above the price, the hint
        // is hidden.
        val next = complexRestaurant?.deliveryTariff?.conditions
            ?.sortedWith(CartFragmentInitiateFreeDeliveryAlertingInlinedSortByClosure<Any>())
            ?.firstOrNull { it.orderMinCost > price }
        binding.freeDeliveryTextview.isVisible = next != null
        next?.let {
            // Shows the sum still missing and that tier's delivery cost, each formatted through
            // sum_tenge. A price of 1800 and a tier at 2500 give 700 as the missing sum.
            binding.freeDeliveryTextview.text =
                "+${getString(R.string.sum_tenge, (it.orderMinCost - price).toString())} → ${getString(R.string.sum_tenge, it.deliveryCost.toString())}"
        }
    }

    internal fun handleShowPaymentTypesEvent(result: Result<ComplexRestaurant>) {
        if (result !is Success) return
        // The chooser gets the restaurant and the current provider, and answers through the
        // CHOOSE_PAYMENT result.
        PaymentChooserFragment.showPaymentChooserFragment(result.data, viewModel.availableProvider.value)
            .show(childFragmentManager, PaymentChooserFragment.tag)
    }

    internal fun handleBonusAmount(amount: Int) {
        // The bonus section shows only for a positive amount.
        binding.bonusTypeLayout.isVisible = amount > 0
        binding.bonusTypeSubtitle.text = getString(R.string.sum_tenge, amount.toString())
    }

    internal fun handleCreateOrderStormyEvent(result: Result<OrderCreateResponseStormyV2>) {
        when (result) {
            is Success -> {
                // Once the order exists, the local cart and its extras are cleared, whether or not
                // a secure page follows.
                viewModel.initiateClearCartItemsAndAdditional()
                // A secure3D payload starts the secure request. Without one, the order goes
                // straight to completion.
                result.data.secure3D?.let(viewModel::initiateRequestSecure) ?: viewModel.showCompletionOrderStormy()
            }
            is Failed -> {
                // On failure the button is enabled again, allowing another attempt.
                viewModel.setButtonProceedVisibility(true)
                showMessage(result.exception.message)
            }
            else -> Unit
        }
    }

    internal fun handlePostSecureEvent(result: Result<SecureRequestItem>) {
        // The order id and code come from the last create-order result, read through peek. Missing
        // values go to the secure page as 0.
        val order = (viewModel.createOrderStormyV2Event.value?.peek() as? Success)?.data?.result
        if (result is Success) securePageLauncher.launch(SecurePageActivity.newIntent(requireContext(), result.data.html,
            result.data.accessUrl, order?.orderId ?: 0, order?.orderCode ?: 0))
        else if (result is Failed) showMessage(result.exception.message)
    }

    internal fun handleProcessPaymentStatus(result: Result<Unit>) {
        if (result is Success) viewModel.showCompletionOrderStormy()
        else if (result is Failed) showMessage(result.exception.message)
    }

    internal fun handleShowCompletionOrder(result: Result<OrderItemAndOrderCreateResonse>) {
        if (result is Failed) showMessage(result.exception.message)
    }

    internal fun handleShowCompletionStormyOrder(result: Result<OrderItemAndOrderCreateResponseStormy>) {
        if (result !is Success) return
        // The order id is taken from the nested result, falling back to the response's own id when
        // that result is null. The cart's activity then finishes.
        startActivity(Intent(requireContext(), CompletionOrderActivity::class.java)
            .putExtra(CompletionOrderActivity.EXTRA_ORDER_ID, result.data.orderCreateResponseItems.result?.orderId ?: result.data.orderCreateResponseItems.id))
        activity?.finish()
    }

    internal fun handleCheckCashLimit(result: Result<RemoteConfigsItem>) {
        // The loaded result itself is not used; the check runs on the stored order price.
        viewModel.isCashLimitReached(orderPrice)
        showTotal()
    }

    internal fun handleIsCashLimitReached(reached: Boolean) {
        binding.llOrderErrorContainer.isVisible = reached
        if (reached) binding.tvMessageTitle.text = getString(R.string.sum_tenge, viewModel.cashLimit.value.toString())
        val restaurant = complexRestaurant
        // Example: a reached limit disables the button even when the price and restaurant would
        // allow it.
        viewModel.setButtonProceedVisibility(!reached && restaurant != null && orderPrice >= restaurant.getOrderMinCost())
    }

    internal fun handleShowActivePromo(promo: PromocodeV2) {
        // A promocode with no code is passed as null.
        ActivePromoFragment.showActivePromos(promo.takeIf { it.code != null })
            .show(childFragmentManager, ActivePromoFragment::class.java.simpleName)
    }

    internal fun handleIsActivePromo(available: Boolean) {
        binding.linearlayoutFragmentCartPromocodes.isVisible = available || viewModel.choosenPromo.value != null
        // With no promocode to pick the section stays hidden; the field to type one (outside it) is shown instead.
        binding.tilPromo.isVisible = !binding.linearlayoutFragmentCartPromocodes.isVisible
    }

    internal fun handleIsActivePromoCheck(available: Boolean) {
        // Checked before opening the list: with promocodes available the list opens, otherwise the
        // field for typing one appears.
        if (available) viewModel.showActivePromo() else binding.tilPromo.isVisible = true
    }

    internal fun handleClearFields(clear: Boolean) {
        // Only a true value clears the comment and the chosen promocode.
        if (!clear) return
        binding.etComment.text = null
        viewModel.choosePromo(null)
    }

    internal fun handleCurAddress(address: AddressItem?) {
        this.address = address
        // Shows the street and building, so street S and building 5 give "S 5". A missing building
        // leaves "S ", and a missing street shows nothing.
        binding.addressOfUser.text = address?.street?.let { "$it ${address.building.orEmpty()}" }
    }

    internal fun handleRemoteConfig(result: Result<RemoteConfigsItem>) = Unit

    internal fun handlePaymentProvider(provider: Provider) = Unit

    internal fun handleResetPaymentType(unit: Unit?) {
        // An empty type string also brings the promocode back into the total, since it is neither
        // cash nor balance.
        viewModel.setPaymentType("")
        binding.paymentTypeChoosed.text = null
        showTotal()
    }

    internal fun validatePromo(message: String?) {
        // A null or empty message keeps the promocode. Otherwise the message is shown and the
        // promocode is dropped.
        if (message.isNullOrEmpty()) return
        showMessage(message)
        viewModel.choosePromo(null)
    }

    internal fun handleUpsale(foods: List<Food>) {
        binding.tvUpsaleLabel.isVisible = foods.isNotEmpty()
        binding.rvUpsale.isVisible = foods.isNotEmpty()
        upsaleAdapter.submitList(foods)
    }

    internal fun initiateFoodTransition(food: Food?) {
        // Null, such as from an out-of-range upsell position, opens nothing.
        food ?: return
        // The restaurant fields are null when the restaurant has not loaded. The dialog is shown
        // on the activity's fragment manager.
        FoodDetailFragment().apply {
            arguments = bundleOf(
                "SELECTED_FOOD" to food,
                "NAME" to complexRestaurant?.restaurant?.title,
                "ID" to complexRestaurant?.restaurant?.pk,
                "RESTAURANT_STATE" to complexRestaurant?.restaurant?.state
            )
        }.show(requireActivity().supportFragmentManager, FoodDetailFragment::class.java.simpleName)
    }

    internal fun applyCartEventData(result: Result<List<DataHolderCartEvent>>) {
        // A failed result shows as no events. toList hands ListAdapter a new list instance, since
        // submitting the same instance again is ignored.
        val events = (result as? Success)?.data.orEmpty()
        binding.rvCartEvent.isVisible = events.isNotEmpty()
        cartEventsAdapter.submitList(events.toList())
    }

    internal fun handleIokaAccessToken(token: String) = Ioka.startSaveCardFlow(requireActivity(), token)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Acts only on the Ioka flow's request code with RESULT_OK and a Succeeded flow result;
        // the newest card is then selected.
        if (requestCode == Ioka.REQUEST_CODE_FLOW_RESULT && resultCode == Activity.RESULT_OK &&
            data?.getParcelableExtra<FlowResult>(Ioka.IOKA_EXTRA_RESULT_NAME) is FlowResult.Succeeded) viewModel.selectLastAddedCard()
    }

    /**
     * Repeats the card branch of handleChosenPayment for a card that was just added.
     */
    internal fun handleLastAddedCard(card: BankCard) {
        (viewModel.availableProvider.value as? CardProvider)?.let { viewModel.setPaymentData(it.paymentDataKey, card.getPaymentData()) }
        viewModel.setDefaultPaymentProvider()
        viewModel.setPaymentType(PaymentChooserFragment.PAYMENT_TYPE_CARD)
        binding.paymentTypeChoosed.text = "${card.cardType?.value.orEmpty()} *${card.lastFour}"
        showTotal()
    }

    internal fun handleLanraLiaSignature(info: LanraLiaPaymentInfo) {
        val paymentSdk = LanraLiaPaymentSDK(
            activity = requireActivity(),
            paymentOptions = paymentOptions(CartFragmentHandleLanraLiaSignatureIntentClosure(info)),
        )
        // The SDK's result comes back to lanraLiaAddCardLauncher.
        lanraLiaAddCardLauncher.launch(paymentSdk.intent)
    }

    internal fun handleCityByCoordinates(city: CityByCoordinates?) {
        val fee = city?.serviceFee
        // The row shows only when the fee has an amount. The amount is cut to a whole number, so
        // 150.7 shows as 150.
        binding.llServiceFee.isVisible = fee?.amount != null
        binding.tvServiceFeeLable.text = fee?.title
        binding.tvServiceFeeSum.text = getString(R.string.sum_tenge, fee?.amount?.toInt().toString())
        // The listener is set again on every update, so the tooltip always shows the latest fee.
        binding.tvServiceFeeDescription.setOnClickListener { view -> fee?.let { handleServiceFeeTooltipClick(view, it) } }
        showTotal()
    }

    private fun handleServiceFeeTooltipClick(view: View, fee: ServiceFee) {
        // The reference holds the pinned tooltip so that the dismiss callback, which is created
        // before pinToolTip returns, can unpin it.
        val toolTipView = AtomicReference<View?>()
        toolTipView.set(
            view.pinToolTip(
                ToolTip.TextToolTip(ToolTipInfo(color = resources.getColor(R.color.choco_color3), width = requireView().width)),
                CartFragmentHandleServiceFeeTooltipClickClosure(fee, this)
            ) { _, _ -> toolTipView.get()?.unpinToolTip(); true }
        )
    }

    internal fun handleRestCloseInfo(info: String) {
        // The closing notice writes to tvMessageTitle, the same text view the cash limit message
        // uses.
        binding.containerToast.isVisible = true
        binding.tvMessageTitle.text = info
    }

    internal fun handleCharity(result: Result<Charity>) {
        binding.llCharity.isVisible = result is Success
        // Only switching off acts here, by resetting the charity choice.
        binding.switchCharity.setOnCheckedChangeListener { _, checked -> if (!checked) viewModel.resetCharity() }
    }

    internal fun handleFreedomUser(result: Result<FreedomUser>) {
        val freedom = (result as? Success)?.data
        // The client view shows when user data exists. The non-client view shows when there is no
        // data but the offer's config is active. A failed result hides both and sets no listeners.
        binding.freedomClientCheckouView.isVisible = freedom?.data != null
        binding.freedomNonClientCheckoutBonusView.isVisible = freedom != null && freedom.data == null && freedom.config?.isActive == true
        freedom ?: return
        binding.freedomClientCheckouView.setOnClickListener { CartFragmentSetupFreedomCoinsClosure1x1(freedom, this).invoke() }
        binding.freedomNonClientCheckoutBonusView.setOnClickListener {
            CartFragmentSetupFreedomCoinsClosure2x1(binding.freedomNonClientCheckoutBonusView, this).invoke()
        }
    }

    internal fun handleIncreaseClick(position: Int) {
        viewModel.onIncreaseCartEventCount(position)
    }

    internal fun handleDecreaseClick(position: Int) {
        viewModel.onDecreaseCartEventCount(position)
    }

    internal fun onCartEventDisclaimerClicked(view: View, position: Int) {
        // An out-of-range position shows nothing, and a null disclaimer shows no toast.
        cartEventsAdapter.currentList.getOrNull(position)?.let { showMessage(it.disclaimer) }
    }

    internal fun handleUpsaleItemDetailClick(position: Int) {
        initiateFoodTransition(upsaleAdapter.currentList.getOrNull(position))
    }

    internal fun handleUpsaleItemClick(position: Int) {
        upsaleAdapter.currentList.getOrNull(position)?.let { viewModel.initiateAddSimpleFoodToCart(it, complexRestaurant) }
    }

    internal fun onUpsaleDescreas(position: Int) {
        val food = upsaleAdapter.currentList.getOrNull(position) ?: return
        // The cart item is found by an idDish equal to the food's oid. A dish that is not in the
        // cart is left alone.
        cartAdapter.currentList.firstOrNull { it.idDish == food.oid }?.let { viewModel.initiateDecreaseFood(it.id) }
    }

    internal fun onUpsaleIncrease(position: Int) {
        val food = upsaleAdapter.currentList.getOrNull(position) ?: return
        // An upsell dish already in the cart gets its count raised. Otherwise it is added with the
        // loaded restaurant.
        cartAdapter.currentList.firstOrNull { it.idDish == food.oid }?.let { viewModel.initiateIncreaseFood(it.id) }
            ?: viewModel.initiateAddSimpleFoodToCart(food, complexRestaurant)
    }

    override fun onViewClicked(view: View, position: Int) {
        // An out-of-range position is ignored. Taps on the counters change the count, and a tap
        // elsewhere on the row looks up the dish for that cart item.
        val item = cartAdapter.currentList.getOrNull(position) ?: return
        when (view.id) {
            R.id.imageview_viewholder_cart_counter_decrease -> viewModel.initiateDecreaseFood(item.id)
            R.id.imageview_viewholder_cart_counter_increase -> viewModel.initiateIncreaseFood(item.id)
            else -> viewModel.findFoodByCartItem(item)
        }
    }

    override fun authorizationCompleted() {
        // After sign-in, the profile and server cart load just as onViewCreated loads them for a
        // signed-in user. The order is not placed until the button is pressed again.
        viewModel.initiateRequestProfile()
        viewModel.getRemoteCart()
    }

    override fun authorizationClosed() = Unit

    private fun showMessage(message: String?) {
        // A null message returns before any toast is made.
        Toast.makeText(requireContext(), message ?: return, Toast.LENGTH_SHORT).show()
    }

    /**
     * Tagger supplies the tag that initializeFragmentTag returns.
     */
    companion object : Tagger()
}
