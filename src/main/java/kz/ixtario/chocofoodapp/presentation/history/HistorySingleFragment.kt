/*
 * Loads one order by orderId through HistorySingleViewModel and turns each LiveData result into
 * views: showOrder fills status, restaurant, items, prices, address and courier, then requests an
 * error reason and collections once the order is finished. The stored order supplies the realtime
 * subscription's order code and the copy, review, courier call and continue payment actions, so
 * these wait for the first successful load. Order, delivery and payment events arrive only while
 * the fragment is resumed, and each just reloads from the view model. In nested mode a host-set
 * TrackOrderDelegate receives every loaded order and the sheet heights measured after layout.
 */
package kz.ixtario.chocofoodapp.presentation.history

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import coil.load
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.CentrifugoManager
import kz.ixtario.chocofoodapp.core.SupportManager
import kz.ixtario.chocofoodapp.core.centrifuge.CentrifugeSubscriber
import kz.ixtario.chocofoodapp.core.centrifuge.CentrifugeSubscriptionType
import kz.ixtario.chocofoodapp.core.event.EventObserver
import kz.ixtario.chocofoodapp.core.extensions.argumentNonNullDelegate
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.databinding.HistorySingleFragmentBinding
import kz.ixtario.chocofoodapp.domain.models.ErrorReason
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2.Status
import kz.ixtario.chocofoodapp.domain.models.OrderPaymentStatusResponse
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugeDeliveryOrderData
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugeOrderData
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugePaymentData
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity
import kz.ixtario.chocofoodapp.presentation.activities.OrderReceiptActivity
import kz.ixtario.chocofoodapp.presentation.activities.OrderReviewCommentActivity
import kz.ixtario.chocofoodapp.presentation.activities.PaymentStatusActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.collections.CollectionsFragment
import kz.ixtario.chocofoodapp.presentation.delegateadapter.CompositeAdapter
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.ListCollectionCollectionsAdapter
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.ListCollectionFoodAdapter
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.ListCollectionRestaurantAdapter
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.TitleOfCollectionAdapter
import kz.ixtario.chocofoodapp.presentation.helpers.date.DateFormatterHelper
import kz.ixtario.chocofoodapp.presentation.historyorder.ErrorReasonBottomSheet
import kz.ixtario.chocofoodapp.presentation.historyorder.OrderItemsAdapter
import kz.ixtario.chocofoodapp.presentation.historyorder.trackorder.TrackOrderDelegate
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment

/**
 * One order: its status, items, prices, address and payment, with repeat, change, continue payment,
 * receipt and review actions. Shown on its own (SEPARATE) or inside the live tracking screen's
 * bottom sheet (NESTED), where it reports each loaded order and its own heights to the tracking
 * screen. Order and payment events from the realtime channel reload it.
 */
@AndroidEntryPoint(BaseFragment::class)
class HistorySingleFragment : Hilt_HistorySingleFragment(R.layout.history_single_fragment),
    HistorySingleFragmentNestedBottomSheetInterface, CentrifugeSubscriber {

    @Inject
    lateinit var favoritesManager: FavoritesManager

    @Inject
    lateinit var supportManager: SupportManager

    /**
     * Delivers realtime order events to this fragment while it is subscribed.
     */
    @Inject
    lateinit var centrifugoManager: CentrifugoManager

    private val binding by viewBindingWithBinder(HistorySingleFragmentBinding::bind)
    private val viewModel: HistorySingleViewModel by viewModels()

    /**
     * Both arguments come from newInstance, which stores them under keys equal to these property
     * names.
     */
    private val orderId: Int by argumentNonNullDelegate()
    private val presentationType: HistorySinglePresentationType by argumentNonNullDelegate()

    /**
     * Set by the tracking screen only; it is cleared in onDestroyView, after which showOrder
     * reports nothing to it.
     */
    private var trackOrderDelegate: TrackOrderDelegate? = null
    /**
     * Last order from a successful load; while it is null the subscription code is null and the
     * copy and courier call actions do nothing.
     */
    private var order: OrderDetailResponseItemV2? = null
    /**
     * Last reason loaded; a failed load clears it, and a tap on the reason row then does nothing.
     */
    private var errorReason: ErrorReason? = null

    private val orderItemsAdapter = OrderItemsAdapter()

    /**
     * Built on first use, when onViewCreated attaches it. A restaurant pk that isn't a number
     * toggles favorite id 0, and the global category is always empty.
     */
    private val collectionsAdapter by lazy {
        CompositeAdapter.Builder()
            .add(TitleOfCollectionAdapter({ allCollectionClick(it) }))
            .add(ListCollectionFoodAdapter({ food, _ -> openRestaurant(food.restaurantID.toString(), food.id.toString()) }, { allCollectionClick(it) }))
            .add(
                ListCollectionRestaurantAdapter(
                    { rest, _, _ -> openRestaurant(rest.restaurant.pk) },
                    { allCollectionClick(it) },
                    { rest, isLiked, _, _ ->
                        favoritesManager.toggle(favoriteId = rest.restaurant.pk.toIntOrNull() ?: 0, globalCategory = "", isFavorite = isLiked)
                    }
                )
            )
            .add(ListCollectionCollectionsAdapter({ allCollectionClick(it) }, { allCollectionClick(it) }))
            .build()
    }

    companion object {
        /**
         * The only place in this class that sets the arguments read by the delegates above;
         * SEPARATE is the default.
         */
        fun newInstance(
            orderId: Int,
            presentationType: HistorySinglePresentationType = HistorySinglePresentationType.SEPARATE,
        ) = HistorySingleFragment().apply {
            arguments = bundleOf("orderId" to orderId, "presentationType" to presentationType)
        }
    }

    /**
     * Called by the tracking screen for its nested instance; without it, showOrder skips reporting
     * the order and the heights.
     */
    fun setTrackOrderDelegate(delegate: TrackOrderDelegate) {
        trackOrderDelegate = delegate
    }

    override fun initializeFragmentTag(): String = HistorySingleFragment::class.java.name

    // The nested screen sits under the tracking screen's own buttons; the shared toolbar is hidden.
    override fun initializeExperimentToolbar(title: String) {
        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    /**
     * Observers are attached before the three requests go out; the order detail result then drives
     * the error reason and collections requests from showOrder.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the separate screen shows this fragment's own toolbar; its back arrow goes through
        // the activity.
        binding.toolbar.isVisible = presentationType == HistorySinglePresentationType.SEPARATE
        binding.toolbar.setNavigationOnClickListener { mainActivity.onBackPressed() }
        binding.rvOrderItem.adapter = orderItemsAdapter
        binding.rvCollection.adapter = collectionsAdapter
        setupListeners()
        observe()
        viewModel.getOrderDetail(orderId)
        viewModel.getPaymentStatus(orderId)
        viewModel.getFreedomUser()
    }

    override fun onResume() {
        super.onResume()
        // Events arrive only between onResume and onPause; events during a pause are not delivered
        // here, and nothing reloads on resume.
        centrifugoManager.addSubscriber(this)
    }

    override fun onPause() {
        centrifugoManager.removeSubscriber(this)
        super.onPause()
    }

    override fun onDestroyView() {
        trackOrderDelegate = null
        super.onDestroyView()
    }

    /*
     * Realtime channel
     */
    override fun getSubscriptionOrderCode(): Int? = order?.code

    /**
     * The subscription's order code is the loaded order's code, not orderId, so it stays null
     * until showOrder has run.
     */
    override fun getSubscriptionTypes(): Set<CentrifugeSubscriptionType> = setOf(CentrifugeSubscriptionType.ORDER,
        CentrifugeSubscriptionType.DELIVERY_ORDER, CentrifugeSubscriptionType.PAYMENT)

    /**
     * The event's data is not read; any change reloads the whole detail, which updates every view
     * through showOrder.
     */
    override fun orderStatusChanged(data: CentrifugeOrderData) = viewModel.getOrderDetail(orderId)

    override fun deliveryOrderChanged(data: CentrifugeDeliveryOrderData) = viewModel.getOrderDetail(orderId)

    override fun paymentChanged(data: CentrifugePaymentData) {
        // A payment change can alter both the order and the continue payment button, so both are
        // reloaded.
        viewModel.getOrderDetail(orderId)
        viewModel.getPaymentStatus(orderId)
    }

    /**
     * Reloads after a reconnect so that changes made while disconnected are picked up.
     */
    override fun centrifugeConnectionRecovered() = viewModel.getOrderDetail(orderId)

    /*
     * Bottom sheet of the tracking screen
     */
    override fun expandStatusView() {
        // The tracking screen may call this after the view is destroyed; the early return keeps
        // binding from being touched without a view.
        view ?: return
        binding.llStatusDescription.isVisible = true
    }

    override fun shrinkStatusView() {
        view ?: return
        binding.llStatusDescription.isVisible = false
    }

    override fun scrollToTop() {
        view ?: return
        binding.nestedScrollView.scrollTo(0, 0)
    }

    private fun setupListeners() = with(binding) {
        ivSupport.setOnClickListener { supportManager.openSupport(mainActivity) }
        ivCopyOrderNumber.setOnClickListener { copyOrderCode() }
        // Its result opens the cart or shows an error through the repeatOrder observer.
        btnRepeat.setOnClickListener { viewModel.repeatOrder() }
        // Changing an order cancels it and puts its items back into the cart.
        flChangeOrder.setOnClickListener { viewModel.cancelOrder() }
        llCheck.setOnClickListener {
            // The receipt screen gets the order id as an extra rather than the loaded order, so it
            // can open before the detail arrives.
            startActivity(OrderReceiptActivity.newIntent(requireContext()).putExtra(OrderReceiptActivity.ORDER_ID, orderId))
        }
        flLeaveReview.setOnClickListener {
            // With no order loaded yet, the review screen gets only the id and null restaurant
            // fields.
            val info = order?.orderInfo
            startActivity(
                OrderReviewCommentActivity.newIntent(
                    requireContext(),
                    orderID = orderId,
                    restaurantTitle = info?.restaurantTitle,
                    restaurantImageURL = info?.restaurantImage,
                    restaurantID = info?.restaurantId,
                )
            )
        }
        ivCourierCall.setOnClickListener {
            val phone = order?.deliveryOrder?.courier?.phone ?: return@setOnClickListener
            // ACTION_DIAL opens the dialer with the number filled in; no call is placed until the
            // user confirms.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        }
        llErrorReason.setOnClickListener { showErrorReason() }
    }

    private fun observe() {
        viewModel.loading.observe(viewLifecycleOwner) { binding.statusProgress.isVisible = it }
        // Success shows the order and Failed shows a snackbar; any other result changes nothing,
        // so the previous order stays on screen.
        viewModel.orderDetail.observe(viewLifecycleOwner, EventObserver { result ->
            when (result) {
                is Success -> showOrder(result.data)
                is Failed -> showError(result)
                else -> Unit
            }
        })
        // An empty list hides the collections block instead of leaving a blank list.
        viewModel.collections.observe(viewLifecycleOwner, EventObserver { items ->
            binding.rvCollection.isVisible = items.isNotEmpty()
            collectionsAdapter.submitList(items)
        })
        // A failed request clears the stored reason and hides the row; the row shows only when the
        // reason has a title.
        viewModel.errorReason.observe(viewLifecycleOwner, EventObserver { result ->
            errorReason = (result as? Success)?.data
            binding.llErrorReason.isVisible = errorReason?.title != null
            binding.tvErrorReasonValue.text = errorReason?.title
        })
        viewModel.repeatOrder.observe(viewLifecycleOwner, EventObserver { result ->
            if (result is Success) startActivity(Intent(requireContext(), CartActivity::class.java)) else showError(result)
        })
        // Changing an order takes two steps: a successful cancel starts repeatOrder, whose success
        // opens the cart; a failure at either step shows a snackbar.
        viewModel.cancelOrder.observe(viewLifecycleOwner, EventObserver { result ->
            if (result is Success) viewModel.repeatOrder() else showError(result)
        })
        viewModel.paymentStatus.observe(viewLifecycleOwner, EventObserver { result ->
            val status = (result as? Success)?.data?.result
            // Only WAITING shows the button. The listener is replaced on every result and captures
            // this status; with no status a tap does nothing. The order extra is read at tap time.
            binding.flContinuePayment.isVisible = status?.status == OrderPaymentStatusResponse.PaymentStatus.WAITING
            binding.flContinuePayment.setOnClickListener {
                status?.let { startActivity(PaymentStatusActivity.newIntent(requireContext(), it).putExtra(PaymentStatusActivity.ORDER_ITEM_KEY, order)) }
            }
        })
        viewModel.freedomData.observe(viewLifecycleOwner, EventObserver { result ->
            binding.freedomUserBalance.isVisible = result is Success
            if (result is Success) binding.freedomUserBalance.setData(result.data)
        })
    }

    private fun showError(result: Result<*>) {
        // Results that aren't Failed, such as a repeatOrder result that is neither Success nor
        // Failed, and failures without a message fall back to the generic error text.
        showSnackbar((result as? Failed)?.exception?.message ?: getString(R.string.something_went_wrong_error))
    }

    private fun showOrder(orderDetail: OrderDetailResponseItemV2) = with(binding) {
        // Stored first, so the subscription code and the click listeners use this order from now
        // on.
        order = orderDetail
        val status = orderDetail.status
        val info = orderDetail.orderInfo

        tvOrderStatus.text = getString(statusText(status))
        tvOrderStatusDescription.text = getString(statusDescription(status))
        tvOrderNumber.text = "\u2116${orderDetail.code}"
        tvOrderCreatedTimeValue.text = DateFormatterHelper.formatOrderDatetime(requireContext(), orderDetail.dateTimeCreated)

        tvRestTitle.text = info?.restaurantTitle
        tvRestRating.text = info?.ratingRest?.toString()
        tvRestAverageDeliveryTime.text = info?.deliveryTimeString
        // A missing delivery cost shows as 0, here and in showPrices.
        tvRestDeliveryPrice.text = getString(R.string.text_format_price_delivery, orderDetail.deliveryCost ?: 0)
        ivRest.load(info?.restaurantImage) {
            placeholder(R.drawable.all_image_placeholder)
            error(R.drawable.all_image_placeholder)
        }

        orderItemsAdapter.submitList(orderDetail.orderItemList)
        showPrices(orderDetail)

        tvAddress.text = orderDetail.deliveryAddress?.addressString
        tvPayment.text = info?.getPayment(requireContext())
        // A null comment and an empty comment both hide the row.
        llComment.isVisible = !info?.comment.isNullOrEmpty()
        etComment.setText(info?.comment)

        val courier = orderDetail.deliveryOrder?.courier
        // The row needs both the server flag and a courier; the name is still set when the row is
        // hidden.
        flCourierInfo.isVisible = orderDetail.isCourierShown && courier != null
        tvCourierName.text = courier?.title

        // Finished statuses; for example, DELIVERED is not in the set, so it gets no repeat button
        // and no collections.
        val finished = status in setOf(Status.COMPLETED, Status.CANCELLED, Status.OPERATOR_CANCELLED,
            Status.RESTAURANT_AUTO_CANCELL, Status.NOT_PAID, Status.RESTAURANT_REJECTED)
        btnRepeat.isVisible = finished
        flChangeOrder.isVisible = status == Status.NEW
        flLeaveReview.isVisible = orderDetail.isReviewAvailable
        // The receipt row needs both flags; either one being false hides it.
        llCheck.isVisible = orderDetail.isReceiptAvailable && orderDetail.isReceiptShow

        // Only cancelled or failed orders fetch a reason, for example NOT_PAID; COMPLETED and
        // every unfinished status hide the row at once.
        if (finished && status != Status.COMPLETED) viewModel.getErrorReason(orderDetail.code) else llErrorReason.isVisible = false
        if (finished) viewModel.getCollection(orderDetail)

        trackOrderDelegate?.let { delegate ->
            delegate.setOrderDetailData(orderDetail)
            // The sheet half opens onto the status and the restaurant, and collapses onto the status.
            root.doOnLayout {
                // doOnLayout runs at once if the root is already laid out and otherwise waits for
                // the next layout; the check drops a callback that arrives after the view is
                // destroyed.
                if (view == null) return@doOnLayout
                // For example, llTopView ending at 320 px and llRestInfo 180 px tall give 500 px
                // for the half-open sheet; the collapsed height is where llOrderStatus ends.
                delegate.changeStateHeight(llTopView.bottom + llRestInfo.height, llOrderStatus.bottom)
            }
        }
    }

    /**
     * The total is the items' price plus delivery and service fee, less used bonuses and the
     * promocode discount; the discount never exceeds the items' price.
     */
    private fun showPrices(orderDetail: OrderDetailResponseItemV2) = with(binding) {
        val total = orderDetail.totalPrice ?: 0
        val promocodePrice = orderDetail.promocodePrice ?: 0
        val deliveryPrice = orderDetail.deliveryCost ?: 0
        val bonus = orderDetail.usedBonusAmount ?: 0
        val serviceFee = orderDetail.serviceFee ?: 0
        // Example: items 5000, promocode 6000, delivery 500, fee 100 and bonus 200 give 5000 + 500
        // + 100 - 200 - 5000 = 400.
        val totalValue = total + deliveryPrice + serviceFee - bonus - minOf(promocodePrice, total)

        tvOrderSumValue.text = getString(R.string.fragment_repay_order_price, total.toString())
        tvDeliverySumValue.text = getString(R.string.text_format_price_delivery, deliveryPrice)
        // The service fee, promocode, bonus and charity rows each show only when their amount is
        // above zero; their text is set either way.
        llServiceFee.isVisible = serviceFee > 0
        tvServiceFeeSum.text = getString(R.string.fragment_repay_order_price, serviceFee.toString())
        llPromocodeUsed.isVisible = promocodePrice > 0
        tvPromomocodeUsedValue.text = getString(R.string.fragment_repay_order_price_bonuses, promocodePrice.toString())
        llBonus.isVisible = bonus > 0
        tvBonusValue.text = getString(R.string.fragment_repay_order_price_bonuses, bonus.toString())
        llCharity.isVisible = (orderDetail.charityAmount ?: 0) > 0
        tvOnCharity.text = getString(R.string.fragment_repay_order_price, (orderDetail.charityAmount ?: 0).toString())
        // Without a percent the text is cleared; a percent of 5 shows as 5%.
        tvOnCharityPercent.text = orderDetail.charityPercent?.let { "$it%" }
        tvTotalValue.text = getString(R.string.fragment_repay_order_price, totalValue.toString())
    }

    /**
     * The when covers every Status and null with no else, so a new Status value won't compile
     * until it gets a title here. RESTAURANT_ACCEPTED and APPROVED share one title.
     */
    private fun statusText(status: Status?): Int = when (status) {
        Status.NEW -> R.string.fragment_history_order_status_new
        Status.PAYMENT_PROCESS -> R.string.fragment_history_order_status_payment_process
        Status.PROCESS -> R.string.fragment_history_order_status_process
        Status.RESTAURANT -> R.string.fragment_history_order_status_restaurant
        Status.RESTAURANT_ACCEPTED, Status.APPROVED -> R.string.fragment_history_order_status_approved
        Status.RESTAURANT_REJECTED, Status.CANCELLED_PROCESS -> R.string.fragment_history_order_status_created
        Status.SENT_TO_DELIVERY, Status.IN_RESTAURANT -> R.string.fragment_history_order_status_sent_to_delivery
        Status.DELIVERING, Status.DELIVERED -> R.string.fragment_history_order_status_delivered
        Status.COMPLETED -> R.string.fragment_history_order_status_completed
        Status.CANCELLED -> R.string.fragment_history_order_status_cancelled
        Status.OPERATOR_CANCELLED -> R.string.fragment_history_order_status_operator_cancelled
        Status.RESTAURANT_AUTO_CANCELL -> R.string.fragment_history_order_status_restaurant_auto_cancell
        Status.NOT_PAID -> R.string.fragment_history_order_status_not_paid
        Status.BUYOUT -> R.string.fragment_history_order_status_buyout
        Status.NONE, null -> R.string.fragment_history_order_status_created
    }

    /**
     * Unlike statusText this one has an else, so NEW, BUYOUT, CANCELLED_PROCESS, NONE, null and
     * any new Status fall to the created description.
     */
    private fun statusDescription(status: Status?): Int = when (status) {
        Status.PAYMENT_PROCESS -> R.string.order_detail_payment_processing
        Status.RESTAURANT_ACCEPTED, Status.APPROVED, Status.PROCESS, Status.RESTAURANT,
        Status.IN_RESTAURANT, Status.SENT_TO_DELIVERY -> R.string.order_detail_preparing
        Status.DELIVERING, Status.DELIVERED -> R.string.fragment_history_order_status_delivered
        Status.COMPLETED -> R.string.fragment_history_order_status_completed
        Status.CANCELLED, Status.OPERATOR_CANCELLED, Status.RESTAURANT_AUTO_CANCELL, Status.NOT_PAID,
        Status.RESTAURANT_REJECTED -> R.string.order_detail_cancelled
        else -> R.string.order_detail_created
    }

    private fun showErrorReason() {
        // Nothing opens until a reason has loaded; the reason's missing fields become 0 or empty
        // strings for the sheet.
        val reason = errorReason ?: return
        ErrorReasonBottomSheet.newInstance(
            reason.id ?: 0,
            reason.title.orEmpty(),
            reason.errorType.orEmpty(),
            reason.errorReason.orEmpty(),
            reason.ctaText.orEmpty(),
            reason.ctaMethod?.value.orEmpty()
        ).show(childFragmentManager, null)
    }

    private fun copyOrderCode() {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // With no order loaded, the function returns before the clip is set, so no toast appears.
        clipboard.setPrimaryClip(ClipData.newPlainText("order", order?.code?.toString() ?: return))
        Toast.makeText(context, getString(R.string.completion_order_number_copied), Toast.LENGTH_SHORT).show()
    }

    private fun allCollectionClick(collection: kz.ixtario.chocofoodapp.domain.models.collections.Collection) {
        // Opens nothing when the view model has no restaurant id or the id isn't a number.
        viewModel.getRestID()?.toIntOrNull()?.let {
            mainActivity.displayFragment(CollectionsFragment.newInstanceFromRestID(collection, it))
        }
    }

    private fun openRestaurant(restaurantId: String, foodId: String? = null) {
        // A food id adds FOOD and is_from_search=false next to the ID key.
        val bundle = if (foodId == null) bundleOf("ID" to restaurantId)
        else bundleOf("ID" to restaurantId, "FOOD" to foodId, "is_from_search" to false)
        mainActivity.displayFragment(RestaurantDetailFragment().also { it.arguments = bundle })
    }
}
