package kz.ixtario.chocofoodapp.presentation.historyorder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.view.doOnLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.centrifuge.CentrifugeSubscriber
import kz.ixtario.chocofoodapp.core.extensions.getDpToPx
import kz.ixtario.chocofoodapp.core.extensions.postLifecycleAware
import kz.ixtario.chocofoodapp.core.extensions.setAllOnClickListener
import kz.ixtario.chocofoodapp.core.extensions.setOnScrollChangeListenerLifecycleAware
import kz.ixtario.chocofoodapp.domain.models.CourierTrackNetworkItem
import kz.ixtario.chocofoodapp.domain.models.ErrorReason
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.completionorder.CompletionOrderBottomSheetContainerFragment
import kz.ixtario.chocofoodapp.presentation.dialog.DialogActionButtonCallback
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailIIntent
import kz.ixtario.chocofoodapp.presentation.review_order.OrderReviewCallbackInterface

@AndroidEntryPoint
class OrderDetailFragment :
    Hilt_OrderDetailFragment(),
    OrderReviewCallbackInterface,
    DialogActionButtonCallback,
    CentrifugeSubscriber {

    private var cancelErrorReason: ErrorReason? = null
    private var isPaymentViewWasShown: AtomicBoolean = AtomicBoolean()

    private fun fragmentResultListen() {
        // This listener is registered on the fragment's parent manager, while the others use the
        // child manager. It is tied to the fragment's lifecycle, not the view's.
        setFragmentResultListener("paymentResult") { _, data ->
            parseCentrifugoResponseFromIntent(data)
        }

        childFragmentManager.setFragmentResultListener("ORDER_CANCEL_REASON", viewLifecycleOwner) { _, data ->
            parseOrderCancelReason(data)
        }

        childFragmentManager.setFragmentResultListener("errorReasonResult", viewLifecycleOwner) { _, data ->
            parseErrorReason(data)
        }

        // After an in-app web payment finishes, both the order and its payment status are fetched
        // again, because either may have changed.
        childFragmentManager.setFragmentResultListener("choco_web_pay_completed", viewLifecycleOwner) { _, _ ->
            getOrderDetail()
            getPaymentStatus()
        }
    }

    private fun parseErrorReason(bundle: Bundle) {
        // A missing method ends the handling, and a value matching no known method is ignored.
        val ctaMethod: String = bundle.getString("ctaMethod") ?: return
        if (ctaMethod == ErrorReason.CtaMethod.SUPPORT.value) {
            binding.supportBtn.performClick()
        } else if (ctaMethod == ErrorReason.CtaMethod.LIST.value) {
            mainActivity.initiateActivityTransition(FoodActivity::class.java)
        } else if (ctaMethod == ErrorReason.CtaMethod.REPEAT.value) {
            binding.repeatOrderBtn.performClick()
        }
    }

    private fun setupListeners() {
        binding.orderInfoLayout.isNestedScrollingEnabled = true
        binding.orderInfoLayout.setOnScrollChangeListenerLifecycleAware(viewLifecycleOwner,
            object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                    if (parentFragment != null && parentFragment is CompletionOrderBottomSheetContainerFragment) {
                        // Passing -1 checks whether the content can still scroll upward; the
                        // parent uses this to decide whether a drag should move the sheet or the
                        // content.
                        val canScroll: Boolean = binding.orderInfoLayout.canScrollVertically(-1)

                        (parentFragment as CompletionOrderBottomSheetContainerFragment).canScrollVertically(canScroll)

                        // Scrolling down inside the content expands the enclosing bottom sheet, so
                        // the user is not scrolling a half-collapsed sheet.
                        if (scrollY > oldScrollY) {
                            (parentFragment as CompletionOrderBottomSheetContainerFragment).dialog?.let {
                                (it as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }
                    }
                }
            })

        binding.supportBtn.setOnClickListener {
            val orderDetail: OrderDetailResponseItemV2? = viewModel.orderDetailV2.value
            orderDetail?.status?.let { status ->
                AnalyticsEventsHelper.supportClick("ORDER_DETAILS", status.value)
            }
            supportManager.openSupport(mainActivity)

            (parentFragment as? CompletionOrderBottomSheetContainerFragment)?.dismiss()
        }
        binding.ratingBar.setOnRatingBarChangeListener { _, rating: Float, _ ->
            if (rating == 0F) {
                return@setOnRatingBarChangeListener
            }
            var rate = 0
            // Ratings in (n-1, n] map to star n, so a fractional value rounds up: 2.5 becomes 3. A
            // value outside 0..5 matches no branch and is sent as 0.
            when {
                rating >= 0F && rating <= 1F -> rate = 1
                rating > 1F && rating <= 2F -> rate = 2
                rating > 2F && rating <= 3F -> rate = 3
                rating > 3F && rating <= 4F -> rate = 4
                rating > 4F && rating <= 5F -> rate = 5
            }
            lifecycleScope.launch {
                submitRating(rate)
            }
            // The bar is cleared right after the rating is launched, so the rating is taken as a
            // one-time action and the value is not kept on screen.
            binding.ratingBar.rating = 0F
        }
        binding.backBtn.setOnClickListener {
            if (parentFragment != null && parentFragment is CompletionOrderBottomSheetContainerFragment) {
                (parentFragment as CompletionOrderBottomSheetContainerFragment).dismiss()
            } else
                if (mainActivity.isTaskRoot) {
                    requireContext().startActivity(Intent(requireContext(), FoodActivity::class.java))
                    mainActivity.onBackPressed()
                } else {
                    mainActivity.onBackPressed()
                }
        }
        binding.copyBtn.setOnClickListener {
            copyOrderCode()
        }
        binding.callCourierBtn.setOnClickListener {
            val orderDetail: OrderDetailResponseItemV2? = viewModel.orderDetailV2.value
            orderDetail?.let { AnalyticsEventsHelper.courierCall(it) }
            val intent = Intent(Intent.ACTION_DIAL)
            val courierTrackNetworkItem: CourierTrackNetworkItem? = viewModel.courierInfo
            // With no courier or phone, this builds the text "tel:null"; the dialer still opens.
            val phoneNumber = "tel:${courierTrackNetworkItem?.courier?.phone}"
            intent.data = Uri.parse(phoneNumber)
            startActivity(intent)
        }
        binding.currentLocationBtn.setOnClickListener {
            viewModel.courierInfo?.let { courierTrackNetworkItem: CourierTrackNetworkItem ->
                moveToUserHouse(courierTrackNetworkItem)
            }
        }
        binding.repayBtn.setOnClickListener {
            // Clearing the flag lets the payment view show again after a repay; otherwise a view
            // already shown once would be suppressed.
            isPaymentViewWasShown.set(false)
            getPaymentStatus(true)
        }
        binding.receiptGroup.setAllOnClickListener {
            sendGetReceiptIntent()
        }
        binding.repeatOrderBtn.setOnClickListener {
            val orderDetail: OrderDetailResponseItemV2? = viewModel.orderDetailV2.value
            orderDetail?.let {
                // Declined, cancelled and payment-failed orders use one repeat path, and active
                // orders use the other. Completed orders and any unlisted status do nothing.
                when (orderDetail.status) {
                    CompletionOrderConstants.ORDER_DECLINE_STATUS,
                    CompletionOrderConstants.ORDER_CANCEL_STATUS,
                    CompletionOrderConstants.ORDER_PAYMENT_ERROR -> {
                        lifecycleScope.launch { repeatOrderFirst(orderDetail) }
                    }

                    CompletionOrderConstants.ORDER_PENDING_STATUS,
                    CompletionOrderConstants.ORDER_PAYMENT_PENDING,
                    CompletionOrderConstants.ORDER_ACCEPT_BY_REST,
                    CompletionOrderConstants.PICKING_ITEM_STATUS,
                    CompletionOrderConstants.ORDER_PICK_COMPLETE_STATUS,
                    CompletionOrderConstants.NEAR_CLIENT_STATUS,
                    CompletionOrderConstants.COURIER_STARTED_STATUS,
                    CompletionOrderConstants.COURIER_CHANGE,
                    CompletionOrderConstants.COURIER_UNASSIGN,
                    CompletionOrderConstants.TRACKING_TO_FALSE,
                    -> {
                        lifecycleScope.launch { repeatOrderSecond(orderDetail) }
                    }

                    CompletionOrderConstants.NEAR_CLIENT_ORDER_STATUS,
                    CompletionOrderConstants.ORDER_COMPLETE_STATUS,
                    CompletionOrderConstants.ORDER_COMPLETED_STATUS,
                    -> {
                        // do nothing
                    }
                }
            }
        }
        binding.tvGetErrorReason.setOnClickListener {
            if (cancelErrorReason == null) {
                return@setOnClickListener
            }

            AnalyticsEventsHelper.orderCancelReasonClicked()

            // Every field of the reason is force-unwrapped, so a reason with any null field throws
            // here. The null check above covers only the whole object.
            ErrorReasonBottomSheet.newInstance(
                cancelErrorReason!!.id!!,
                cancelErrorReason!!.title!!,
                cancelErrorReason!!.errorType!!,
                cancelErrorReason!!.errorReason!!,
                cancelErrorReason!!.ctaText!!,
                cancelErrorReason!!.ctaMethod!!.value
            ).show(childFragmentManager, null)
        }
    }

    private fun copyOrderCode() {
        val clipboard: ClipboardManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first character of the shown code is dropped before copying, so only the code itself
        // goes to the clipboard. This throws if the text is empty.
        val clip: ClipData = ClipData.newPlainText("order", binding.orderCodeTv.text.toString().substring(1))
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            context,
            getString(R.string.completion_order_number_copied),
            Toast.LENGTH_SHORT,
        ).show()
    }

    private fun sendGetReceiptIntent() {
        lifecycleScope.launch {
            // A missing order id is sent as 0.
            viewModel.intents.send(OrderDetailIIntent.GetReceipt(orderIdArg ?: 0))
        }
    }

    private fun initViews() {
        // These sizes depend on the content width, so this must run after layout; at width 0 both
        // heights would be 0.
        binding.restImage.layoutParams.height = binding.orderInfoLayout.width / 2
        binding.mapView.layoutParams.height = binding.orderInfoLayout.width
        binding.orderItemsRv.adapter = adapter
        binding.orderStatusLayout.postLifecycleAware(viewLifecycleOwner) {
            it.requestLayout()
        }
        // The top padding of 24 is in raw pixels, while the bottom padding is converted from dp.
        binding.orderInfoLayout.setPaddingRelative(0, 24, 0, 60.getDpToPx())
        binding.rvCollections.adapter = compositeAdapter
    }

    private fun initBottomSheet() {
        val behavior: BottomSheetBehavior<NestedScrollView> = BottomSheetBehavior.from(binding.orderInfoLayout)
        binding.orderInfoLayout.doOnLayout {
            // The peek height leaves the status header visible and fills the rest of the
            // coordinator with the collapsed sheet. Measured heights are only valid after layout,
            // which is why this waits for it.
            behavior.peekHeight = binding.coordinatorLayout.measuredHeight - binding.orderStatusLayout.measuredHeight
        }
    }
}
