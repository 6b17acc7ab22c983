package kz.ixtario.chocofoodapp.presentation.historyorder

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.centrifuge.CentrifugeSubscriber
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.Bill
import kz.ixtario.chocofoodapp.domain.models.ErrorReason
import kz.ixtario.chocofoodapp.domain.models.OrderPaymentStatusResponse
import kz.ixtario.chocofoodapp.domain.models.order.OrderCancelReason
import kz.ixtario.chocofoodapp.presentation.dialog.DialogActionButtonCallback
import kz.ixtario.chocofoodapp.presentation.fragments.ChocoWebPayFragment
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailEffect
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailIIntent
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailState
import kz.ixtario.chocofoodapp.presentation.historyorder.orderCancel.OrderCancelFragment
import kz.ixtario.chocofoodapp.presentation.review_order.OrderReviewCallbackInterface

@AndroidEntryPoint
class OrderDetailFragment : Fragment(R.layout.fragment_history_order), OrderReviewCallbackInterface,
    DialogActionButtonCallback, CentrifugeSubscriber {

    private var cancelErrorReason: ErrorReason? = null
    private var isPaymentResultHandled = AtomicBoolean(false)
    private var isPaymentViewWasShown = AtomicBoolean(false)
    private lateinit var paymentProviderActionMap: Map<String, ((orderPaymentStatusResponse: OrderPaymentStatusResponse?) -> Unit)>

    private fun startListeningForStateUpdates() {
        // Without an order id argument, 0 is sent as the order id.
        lifecycleScope.launch { viewModel.intents.send(OrderDetailIIntent.StartListeningForStateUpdates(orderIdArg ?: 0)) }
    }

    private fun stopListeningForStateUpdates() {
        lifecycleScope.launch { viewModel.intents.send(OrderDetailIIntent.StopListeningForStateUpdates) }
    }

    private fun observeForAnalyticEvent() {
        // Collection pauses while the view is below STARTED and is tied to the view lifecycle, so
        // it ends with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // state kept by the collector across emissions
            val eventReference = AtomicReference<Any?>(null)
            // collectLatest cancels the handling of an older order detail when a newer one
            // arrives; the reference keeps its value across emissions.
            viewModel.orderDetailV2.collectLatest(
                OrderDetailFragmentObserveForAnalyticEventClosure1x1(eventReference, this@OrderDetailFragment)
            )
        }
    }

    private fun observeStates() = with(viewModel) {
        uiState.observe(
            viewLifecycleOwner,
            OrderDetailFragmentSamAndroidxLifecycleObserverClosure0(OrderDetailFragmentObserveStatesClosure(this@OrderDetailFragment))
        )
        // Effects are collected on the fragment scope, not the view scope, while started.
        lifecycleScope.launchWhenStarted { effect.collect(OrderDetailFragmentObserveStatesClosure2x1(this@OrderDetailFragment)) }
        isReceiptOld().observe(
            viewLifecycleOwner,
            OrderDetailFragmentSamAndroidxLifecycleObserverClosure0(OrderDetailFragmentObserveStatesClosure3(this@OrderDetailFragment))
        )
    }

    internal fun handleEffects(effect: OrderDetailEffect) {
        when (effect) {
            is OrderDetailEffect.ShowErrorMessage -> showSnackbar(
                effect.message.message
                    ?: getString(R.string.something_went_wrong_error)
            )
            is OrderDetailEffect.ViewOrderReceipt -> initiateOrderReceiptTransition(effect.receipt)
            is OrderDetailEffect.TransitionToCart -> initiateCartTransition()
            is OrderDetailEffect.TransitionToReview -> transitionToReview(
                effect.orderID,
                effect.rating,
                effect.restId,
                effect.restTitle,
                effect.restImageURL,
                true
            )
            is OrderDetailEffect.ClearCart -> displayClearCartDialog()
            is OrderDetailEffect.HandlePaymentStatus -> handlePaymentStatus(effect.paymentStatusResponse)
            is OrderDetailEffect.Handle3DSecure -> handlePostSecureEvent(effect.paymentStatusResponse)
            is OrderDetailEffect.HandleRahmet -> handleRahmet(effect.rahmetUrl)
            is OrderDetailEffect.TransitionToOrderCancel -> handleTransactionToOrderCancel(effect.orderCancelReasons)
            is OrderDetailEffect.CancelOrderError -> showCancelOrderError()
            is OrderDetailEffect.ShowOrderCancelReason -> handleOrderCancelReason(effect.orderCancelReason)
        }
    }

    private fun handleOrderCancelReason(cancelReason: ErrorReason) {
        // Kept so the reason can be shown when the reason view made visible here is tapped.
        cancelErrorReason = cancelReason
        with(binding) { tvGetErrorReason.visibility = View.VISIBLE}
    }

    private fun handleTransactionToOrderCancel(orderCancelReasons: Result<ArrayList<OrderCancelReason>>) {
        // Any result other than Success shows the same error as a failed cancel request.
        if (orderCancelReasons is Success) {
            OrderCancelFragment.showOrderCancelReasons(orderCancelReasons.data)
                .show(childFragmentManager, OrderCancelFragment::class.simpleName)
        } else {
            showCancelOrderError()
        }
    }

    private fun handleRahmet(url: String) {
        // Any child fragment already shown (payment page or cancel dialog) blocks a second payment
        // page; the analytics event is then not sent either.
        if (childFragmentManager.fragments.isNotEmpty()) return
        ChocoWebPayFragment.newInstance(url)
            .show(childFragmentManager, ChocoWebPayFragment::class.simpleName)

        (viewModel.orderDetailV2.value)?.let { orderDetail ->
            AnalyticsEventsHelper.paymentOpen(
                orderDetail,
                userId ?: "",
                "choco",
                promocode ?: ""
            )
        }
    }

    private fun handlePaymentStatus(paymentStatusResponse: OrderPaymentStatusResponse) = with(binding) {
        // Repay stays visible only while the payment is WAITING; any other status hides it.
        binding.repayBtn.setVisible(paymentStatusResponse.status == OrderPaymentStatusResponse.PaymentStatus.WAITING)
        when (paymentStatusResponse.status) {
            // A WAITING status without a bill does nothing beyond showing the repay button.
            OrderPaymentStatusResponse.PaymentStatus.WAITING -> paymentStatusResponse.responseBill?.let { bill ->
                processOrderPayment(
                    bill,
                    paymentStatusResponse
                )
            }
            // Once paid, the order detail is loaded again to show the new state.
            OrderPaymentStatusResponse.PaymentStatus.PAID -> getOrderDetail()
            OrderPaymentStatusResponse.PaymentStatus.FAILED -> showErrorDialog(
                paymentStatusResponse
            )
            else -> Unit
        }
    }

    private fun processOrderPayment(bill: Bill, orderStatus: OrderPaymentStatusResponse): Unit =
        with(bill) {
            // A bill without a provider cannot be routed to an action, so nothing is shown and the
            // flag stays unset.
            val providerKey = provider ?: return
            // A payment view opens at most once: skip if a result was already handled or a view
            // was already shown, so repeated WAITING statuses do not reopen it.
            if (isPaymentResultHandled.get() || isPaymentViewWasShown.get()) return
            if (responseBody == null) return
            // Set before the provider action runs, so a status arriving while the view is opening
            // is ignored by the check above.
            isPaymentViewWasShown.set(true)
            // Providers with no entry in the map do nothing, but the flag stays set, so no later
            // WAITING status opens a view for this fragment.
            paymentProviderActionMap[providerKey]?.invoke(orderStatus)
        }


    internal fun handleUiState(state: OrderDetailState) {

        when (state) {
            is OrderDetailState.Loading -> handleLoadingState()
            is OrderDetailState.Failed -> handleFailedState(state.exception)
            is OrderDetailState.Created -> handleCreatedState(state.orderDetail)
            is OrderDetailState.Prepare -> handlePrepareState(state.orderDetail, state.eta)
            is OrderDetailState.Cancelled -> {
                // A cancelled order is final, so updates stop before the cancelled screen is
                // drawn.
                stopListeningForStateUpdates()
                handleCancelled(state.orderDetail, state.collections)
            }
            is OrderDetailState.TransactionFailed -> {
                handleTransactionFailed(state.orderDetail)
                // A failed transaction may since have been paid or retried, so the payment status
                // is asked for again; its answer comes back as a HandlePaymentStatus effect.
                getPaymentStatus()
            }
            is OrderDetailState.Delivered -> {
                // When handleDelivered returns false the shared view update below is skipped,
                // leaving the views as the previous state set them.
                if (!handleDelivered(state.orderDetail)) return
            }
            is OrderDetailState.Delivering -> {
                handleDelivering(state.orderDetail, state.courierInfo, state.eta)
            }
        }

        handleMainViews(state)
    }

    private fun handleMainViews(state: OrderDetailState) = with(binding) {
        // Loading hides the order info and status views; Failed hides the order info but keeps the
        // status group.
        val isLoadingVisible = state is OrderDetailState.Loading
        progressBar.setVisible(isLoadingVisible)
        orderInfoLayout.setVisible(!isLoadingVisible && state !is OrderDetailState.Failed)
        // The same button repeats an order once it is Delivered or Cancelled and cancels it while
        // Created or TransactionFailed; other states hide it.
        repeatOrderView.setVisible(state is OrderDetailState.Delivered || state is OrderDetailState.Cancelled || state is OrderDetailState.Created || state is OrderDetailState.TransactionFailed)
        if (state is OrderDetailState.Delivered || state is OrderDetailState.Cancelled) repeatOrderBtn.text =
            getString(R.string.order_detail_repeat_order)
        else if (state is OrderDetailState.Created || state is OrderDetailState.TransactionFailed) repeatOrderBtn.text =
            getString(R.string.order_detail_cancel_order)
        restImage.setVisible(state is OrderDetailState.Delivered)
        mapGroup.setVisible(state is OrderDetailState.Delivering)
        // Delivered and Delivering show the restaurant image or the map and courier instead of the
        // status group.
        statusGroup.setVisible(state !is OrderDetailState.Delivered && state !is OrderDetailState.Delivering && !isLoadingVisible)
        statesGroup.setVisible(state !is OrderDetailState.Cancelled && state !is OrderDetailState.Delivered)
        courierGroup.setVisible(state is OrderDetailState.Delivering)
    }

}
