package kz.ixtario.chocofoodapp.presentation.historyorder

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonSyntaxException
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.getDrawableCompat
import kz.ixtario.chocofoodapp.core.extensions.pinToolTip
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.domain.models.OrderPaymentStatusResponse
import kz.ixtario.chocofoodapp.domain.models.ServiceFee
import kz.ixtario.chocofoodapp.domain.models.promocodes.DiscountType
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity
import kz.ixtario.chocofoodapp.presentation.activities.OrderReviewCommentActivity
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.dialog.ClearCartDialog
import kz.ixtario.chocofoodapp.presentation.dialog.DeliveryClosedDialog
import kz.ixtario.chocofoodapp.presentation.dialog.DialogActionButtonCallback
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailIIntent
import kz.ixtario.chocofoodapp.presentation.review_order.NewReviewOrderFragmentInitialState
import kz.ixtario.chocofoodapp.presentation.review_order.OrderReviewCallbackInterface
import kz.ixtario.chocofoodapp.presentation.utils.tooltip.ToolTip
import kz.ixtario.chocofoodapp.presentation.utils.tooltip.ToolTipInfo
import kz.ixtario.chocofoodapp.core.centrifuge.CentrifugeSubscriber

@AndroidEntryPoint
class OrderDetailFragment : Hilt_OrderDetailFragment(), OrderReviewCallbackInterface, DialogActionButtonCallback,
    CentrifugeSubscriber {

    private lateinit var activityResultForOrderReview: ActivityResultLauncher<Intent>
    private var reviewShowed = false
    private var isPaymentResultHandled = AtomicBoolean()

    /**
     * Missing price fields count as 0, so an order with no price data shows every total as 0
     * instead of failing.
     */
    private fun setupPrices(orderDetail: OrderDetailResponseItemV2) {
        val total = orderDetail.totalPrice ?: 0
        val promocodePrice = orderDetail.promocodePrice ?: 0
        val deliveryPrice = orderDetail.deliveryCost ?: 0
        val bonusPoints = orderDetail.usedBonusAmount ?: 0
        val serviceFee = handleServiceFee(orderDetail)

        binding.orderPriceTv.text =
            requireContext().getString(R.string.fragment_repay_order_price, total.toString())
        // A fee that is absent, disabled for VD or has a null amount adds 0 to the total; toInt()
        // drops any fractional part of the fee amount.
        val serviceFeeValue = serviceFee?.amount?.toInt() ?: 0
        // the promocode discount never exceeds the order total
        val totalPriceValue = total +
                deliveryPrice -
                bonusPoints -
                (if (promocodePrice > total) total else promocodePrice) + serviceFeeValue

        binding.totalPriceTv.text =
            requireContext().getString(R.string.fragment_repay_order_price, totalPriceValue.toString())
        binding.deliveryPriceTv.text =
            requireContext().getString(R.string.text_format_price_delivery, deliveryPrice)

        // The promocode row is shown for any non-zero promocode price, while its styling is set
        // only for the discount types handled below; other types keep whatever styling the layout
        // already has.
        binding.promocodeContainer.setVisible(promocodePrice != 0)
        binding.promocodePriceTv.text =
            getString(R.string.fragment_repay_order_price_bonuses, promocodePrice.toString())
        when (orderDetail.discountType) {
            DiscountType.ORDER, DiscountType.ORDER_GIFT_CERTIFICATE -> {
                binding.promocodeContainer.background =
                    requireContext().getDrawableCompat(R.drawable.rounded_corners_color_36_radius_8)
                binding.promocodeLabel.setTextColor(requireContext().getColor(R.color.choco_color3))
                binding.promocodeLabel.text = getString(R.string.fragment_cart_promocode_order_type)
                binding.promocodePriceTv.setTextColor(requireContext().getColor(R.color.choco_color3))
            }
            DiscountType.DELIVERING, DiscountType.FREE_DELIVERING -> {
                binding.promocodeContainer.background =
                    requireContext().getDrawableCompat(
                        R.drawable.rounded_corners_color_purple_background_radius_8
                    )
                binding.promocodeLabel.setTextColor(requireContext().getColor(R.color.choco_color_purple2))
                binding.promocodeLabel.text = getString(R.string.fragment_cart_promocode_delivery_type)
                binding.promocodePriceTv.setTextColor(requireContext().getColor(R.color.choco_color_purple2))
            }
            else -> {}
        }

        binding.bonusGroup.setVisible(bonusPoints != 0)
        binding.bonusPriceTv.text =
            getString(R.string.fragment_repay_order_price_bonuses, bonusPoints.toString())
    }

    /**
     * Returns the fee only when it also applies to the total, and shows the fee row as a side
     * effect. When null is returned the fee row's visibility is left untouched.
     */
    private fun handleServiceFee(orderDetail: OrderDetailResponseItemV2): ServiceFee? {
        val cityByCoordinates = orderDetail.cityByCoordinates
        if (cityByCoordinates != null) {
            val serviceFee: ServiceFee? = cityByCoordinates.serviceFee
            if (serviceFee != null) {
                // An order with no delivery type gets no fee at all, not even for non-VD cities.
                val deliveryType = orderDetail.deliveryType ?: return null
                // For VD orders the fee is skipped only when isEnabledForVd is explicitly false; a
                // null flag still applies the fee.
                if (deliveryType != OrderDetailResponseItemV2.DeliveringType.VD || serviceFee.isEnabledForVd != false) {
                    // A fee with a null amount compares as null != 0, so the row is shown even
                    // though it adds nothing to the total.
                    binding.serviceFeeGroup.setVisible(
                        (serviceFee.amount?.toInt() != 0)
                    )
                    binding.tvServiceFee.text = serviceFee.title
                    binding.tvServiceFeeLableAmount.text =
                        getString(
                            R.string.text_format_price_delivery,
                            serviceFee.amount?.toInt()
                        )
                    binding.ivServiceFeeLable.setOnClickListener {
                        handleServiceFeeTooltipClick(it, serviceFee)
                    }
                    return serviceFee
                } else {
                    return null
                }
            } else {
                return null
            }
        } else {
            return null
        }
    }

    private fun handleServiceFeeTooltipClick(it: View, serviceFee: ServiceFee) {
        val toolTip = ToolTip.TextToolTip(
            info = ToolTipInfo(
                bgColor = resources.getColor(
                    R.color.choco_color3
                ), windowWidth = requireView().width
            )
        )
        // The reference is created before the pin exists so the dismiss listener can reach the pin
        // that pinToolTip returns.
        val toolTipPin = AtomicReference<ToolTip.Pin?>()
        toolTipPin.set(
            it.pinToolTip(
                toolTip,
                onPinnedListener = OrderDetailFragmentHandleServiceFeeTooltipClickClosure(serviceFee, this),
                onDismissedListener = OrderDetailFragmentHandleServiceFeeTooltipClickClosure2(toolTipPin)
            )
        )
    }

    /**
     * Russian uses three plural forms chosen by the last digit: 1 takes "персону", 2 to 4 take
     * "персоны", everything else takes "персон". Any locale other than "ru" gets the Kazakh
     * phrase.
     */
    private fun getPersonQuantityStr(personAmount: Int): String {
        var result = ""
        if (viewModel.currentLocale?.locale == "ru") {
            result += "на $personAmount "
            when {
                // Only the last digit is checked, so 11 gives "персону" and 12 to 14 give
                // "персоны".
                personAmount % 10 == 1 -> {
                    result += "персону"
                }
                personAmount % 10 in 2..4 -> {
                    result += "персоны"
                }
                else -> {
                    result += "персон"
                }
            }
        } else {
            result += " $personAmount тұлғаға"
        }
        return result
    }

    /**
     * Only VD orders change views here; other delivery types keep the visibility they already had.
     */
    private fun handleDeliveryType(orderDetail: OrderDetailResponseItemV2) {
        if (orderDetail.deliveryType == OrderDetailResponseItemV2.DeliveringType.VD) {
            binding.mapGroup.setVisible(false)
            binding.statusGroup.setVisible(true)
            binding.statusDescTv.setVisible(false)
            binding.vdLabelTv.setVisible(true)
            binding.statesGroup.setVisible(false)
            binding.courierGroup.setVisible(false)
            binding.etaGroup.setVisible(false)
        }
    }

    private fun handleFailedState(exception: Throwable) {
        showSnackbar(exception.message ?: getString(R.string.something_went_wrong_error))
    }

    private fun displayClearCartDialog() {
        DialogLauncher.show(
            mainActivity as AppCompatActivity,
            ClearCartDialog().apply {
                // The target fragment is set so the dialog's result comes back to onActivityResult
                // with DIALOG_CLEAR_CART_REQUEST_CODE.
                setTargetFragment(this@OrderDetailFragment, DIALOG_CLEAR_CART_REQUEST_CODE)
            },
            CLEAR_CART_DIALOG_TAG
        )
    }

    private fun displayDeliveryClosed() {
        DialogLauncher.show(
            mainActivity as AppCompatActivity,
            DeliveryClosedDialog(),
            DELIVERY_CLOSED_DIALOG_TAG
        )
    }

    private fun initiateCartTransition() {
        startActivity(Intent(activity, CartActivity::class.java))
        activity?.finish()
    }

    private fun transitionToReview(
        orderID: Int,
        rating: Int = 0,
        restId: String? = null,
        restTitle: String? = null,
        restImageURL: String? = null,
        isForce: Boolean = false
    ) {
        // Blocks a second automatic review screen once one has been shown; passing isForce opens
        // it again anyway.
        if (reviewShowed and !isForce) return
        reviewShowed = true
        val intent = OrderReviewCommentActivity.newIntent(
            requireContext(),
            orderID = orderID,
            rating = rating,
            restTitle = restTitle,
            restImageURL = restImageURL,
            restID = restId,
            scenario = if (rating > 0) NewReviewOrderFragmentInitialState.RatingSelected else NewReviewOrderFragmentInitialState.OrderDelivered
        )
        activityResultForOrderReview.launch(intent)
        // Must run after launch so the slide animation applies to the review activity being
        // opened.
        activity?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1 from the clear-cart dialog clears the cart; any other result leaves
        // the cart as it is.
        if ((requestCode == DIALOG_CLEAR_CART_REQUEST_CODE) && (resultCode == 1)) {
            lifecycleScope.launch {
                viewModel.intents.send(OrderDetailIIntent.ClearCart)
            }
        }
    }

    private fun parseCentrifugoResponseFromIntent(data: Bundle?) {
        // A missing bundle or a missing key marks the payment result as not handled.
        val responseStr = data?.getString("CENTRIFUGO_RESPONSE")
        if (responseStr != null) {
            try {
                val orderStatus = gson.fromJson(responseStr, OrderPaymentStatusResponse::class.java)
                // A FAILED payment shows the error dialog and does not reload the order; any other
                // status reloads the order details.
                if (orderStatus.status == OrderPaymentStatusResponse.PaymentStatus.FAILED) {
                    showErrorDialog(orderStatus)
                } else {
                    getOrderDetail()
                }
            } catch (e: JsonSyntaxException) {
                log.e("error on parsing json", e)
                getOrderDetail()
                isPaymentResultHandled.set(true)
            }
        } else {
            isPaymentResultHandled.set(false)
        }
    }
}
