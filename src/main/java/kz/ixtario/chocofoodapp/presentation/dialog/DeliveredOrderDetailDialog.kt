/*
 * Shows a bottom-sheet summary of a delivered order and lets the user copy its code or open its
 * receipt. The order comes from the fragment arguments set by newInstance. onViewCreated first
 * expands the sheet, then setupView fills the layout from that order, and setupListeners wires the
 * buttons. handleServiceFee both fills the fee row and supplies the fee used in the total. Tapping
 * the receipt row runs getReceipt, which loads receipts in the view lifecycle scope and then shows
 * a snackbar or starts OrderReceiptActivity.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.pinToolTip
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.network.fromJsonOrNull
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.databinding.DialogDeliveredOrderDetailBinding
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.AppLocale
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2.DeliveringType.OD
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2.DeliveringType.ODN
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2.DeliveringType.VD
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2.Payment.CASH
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2.Payment.RAHMET
import kz.ixtario.chocofoodapp.domain.models.OrderReceiptStormyV2
import kz.ixtario.chocofoodapp.domain.models.Receipt
import kz.ixtario.chocofoodapp.domain.models.ServiceFee
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderReceiptStormyUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.activities.OrderReceiptActivity
import kz.ixtario.chocofoodapp.presentation.helpers.date.DateFormatterHelper
import kz.ixtario.chocofoodapp.presentation.historyorder.OrderItemsAdapter
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty
import kz.ixtario.chocofoodapp.presentation.utils.tooltip.ToolTip
import kz.ixtario.chocofoodapp.presentation.utils.tooltip.ToolTipInfo

/**
 * Hilt injects both use-case fields; the generated base class extends BottomSheetDialogFragment,
 * as the annotation argument states.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class DeliveredOrderDetailDialog : Hilt_DeliveredOrderDetailDialog(), View.OnClickListener {

    @Inject
    lateinit var getOrderReceiptStormyUseCase: GetOrderReceiptStormyUseCase

    @Inject
    lateinit var getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase

    /**
     * The whole screen and the receipt request read this order; newInstance is the only shown
     * place that puts it into the arguments.
     */
    private val orderItem: OrderDetailResponseItemV2 by DeliveredOrderDetailDialogSpecialInlinedArgumentNonNullDelegateDefaultClosure(String.empty())

    /**
     * Bound to the root inflated in onCreateView, so it is touched only from onViewCreated onward
     * and from click listeners set there.
     */
    private val binding: DialogDeliveredOrderDetailBinding by viewBindingWithBinder(DeliveredOrderDetailDialogBindingClosure2)

    /**
     * One adapter per dialog instance, attached to the recycler view and filled in setupView.
     */
    private val adapter = OrderItemsAdapter()

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    /**
     * Any view routed to this listener closes the dialog, whatever its id.
     */
    override fun onClick(view: View) {
        dismiss()
    }

    /**
     * Inflated without attaching to the container; the binding later wraps this root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.dialog_delivered_order_detail, container, false)


    /**
     * The sheet is configured first so it opens expanded, and setupView runs before
     * setupListeners; the service-fee icon's listener is set inside setupView instead.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureBehaviourOfBottomSheet()
        setupView()
        setupListeners()
    }

    private fun setupView() {
        binding.apply {
            restaurantTitleTextView.text = orderItem.orderInfo?.restaurantTitle
            orderCreatedDateTextView.text =
                DateFormatterHelper.formatOrderDatetime(requireContext(), orderItem.dateTimeCreated)
            orderDeliveredDateTextView.text =
                DateFormatterHelper.formatOrderDatetime(requireContext(), orderItem.dateTimeCompleted)

            // An unknown delivery type is shown as own delivery
            when (orderItem.deliveryType) {
                null, ODN, OD -> {
                    deliveryTypeIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_delivery_od))
                    deliveryTypeTextView.text = HtmlCompat.fromHtml(getString(R.string.od_delivery), HtmlCompat.FROM_HTML_MODE_COMPACT)
                }
                VD -> {
                    deliveryTypeIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_delivery_vd))
                    deliveryTypeTextView.text = getString(R.string.delivery_rest)
                }
                else -> {}
            }
        }

        // The numero sign is prefixed to the code, so code 1234 shows as "№1234".
        binding.orderCodeTextView.text = "${"\u2116"}${orderItem.code}"
        binding.orderFoodRecyclerView.adapter = adapter
        adapter.submitList(orderItem.orderItemList)

        binding.addressTextView.text = orderItem.deliveryAddress?.addressString
        // A missing person amount becomes 0, so with a "ru" locale the line reads "на 0 персон".
        binding.cutlerTextView.text = getPersonQuantityStr(orderItem.orderInfo?.personAmount ?: 0)

        val totalPrice = orderItem.totalPrice ?: 0
        val promocodePrice = orderItem.promocodePrice ?: 0
        val deliveryPrice = orderItem.deliveryCost ?: 0
        val usedBonus = orderItem.usedBonusAmount ?: 0
        // handleServiceFee also fills the fee row as a side effect; its amount is truncated by
        // toInt, so 99.9 counts as 99, and a null fee counts as 0.
        val serviceFeePrice = handleServiceFee(orderItem)?.amount?.toInt() ?: 0
        // The promo discount is capped at the cart price so the total cannot drop below delivery,
        // fee and bonus alone; promo 4000 on cart 3000 subtracts 3000.
        val promocodePriceMinimum = if (promocodePrice > totalPrice) totalPrice else promocodePrice

        binding.cartPriceTextView.text = requireContext().getString(
            R.string.fragment_repay_order_price, "$totalPrice"
        )

        // Example: cart 3000, delivery 500, bonus 200, promo 4000 capped to 3000, fee 100 gives
        // 3000 + 500 - 200 - 3000 + 100 = 400.
        binding.totalPriceTextView.text = requireContext().getString(
            R.string.fragment_repay_order_price,
            ("${totalPrice + deliveryPrice - usedBonus - promocodePriceMinimum + serviceFeePrice}")
        )

        binding.deliveryPriceTextView.text = requireContext().getString(
            R.string.text_format_price_delivery, deliveryPrice
        )
        binding.promocodePriceLinearLayout.visibility =
            if (promocodePrice > 0) View.VISIBLE else View.GONE
        // The promo row shows the uncapped promo value, even when the total used the capped one.
        binding.promocodePriceTextView.text =
            getString(R.string.fragment_repay_order_price_bonuses, "$promocodePrice")

        binding.bonusPriceLinearLayout.visibility =
            if (usedBonus > 0) View.VISIBLE else View.GONE
        binding.bonusPriceTextView.text =
            getString(R.string.fragment_repay_order_price_bonuses, "$usedBonus")

        // A null orderInfo leaves the text null and falls to the else branch, so a card icon is
        // shown.
        binding.paymentTypeTextView.text = orderItem.orderInfo?.getPayment(requireContext())
        when (orderItem.orderInfo?.paymentType) {
            RAHMET -> {
                binding.paymentTypeImageView.setImageResource(
                    R.drawable.choco_24
                )
            }
            CASH -> {
                binding.paymentTypeImageView.setImageResource(
                    R.drawable.ic_cash_24
                )
            }
            else -> {
                binding.paymentTypeImageView.setImageResource(
                    R.drawable.ic_credit_card_24
                )
            }
        }
        // Layout is requested again once the texts, visibilities and list have changed.
        binding.root.requestLayout()
    }

    private fun setupListeners() {
        binding.copyButton.setOnClickListener {
            copyOrderCode()
        }
        binding.backButton.setOnClickListener {
            dismiss()
        }
        binding.receiptLinearLayout.setOnClickListener {
            getReceipt()
        }
    }

    private fun configureBehaviourOfBottomSheet() {
        // The cast assumes the fragment's dialog is a BottomSheetDialog; any other dialog type
        // throws here.
        val bottomSheetBehavior =
            (dialog as BottomSheetDialog).behavior.apply {
                isHideable = true
                // With skipCollapsed and hideable, a downward drag from the expanded state hides
                // the sheet instead of stopping at a peek height.
                skipCollapsed = true
                expandedOffset = 44.dpToPx
            }
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Returns the city's service fee only when it applies, filling the fee row and the tooltip
     * listener on the way; a missing city or fee returns null and leaves the row untouched.
     */
    private fun handleServiceFee(orderDetail: OrderDetailResponseItemV2): ServiceFee? {
        orderDetail.cityByCoordinates?.serviceFee?.let { serviceFee ->
            // No fee when the delivery type is unknown or the fee is disabled for VD orders
            if ((orderDetail.deliveryType ?: return null) == VD &&
                serviceFee.isEnabledForVd == false
            ) {
                return null
            }
            // The row is hidden when the amount is null or not above zero, but the fee is still
            // returned.
            binding.serviceFeePriceLinearLayout.isVisible = (serviceFee.amount ?: 0.0) > 0.0
            binding.serviceFeeTitleTextView.text = serviceFee.title
            binding.serviceFeePriceTextView.text = getString(
                R.string.text_format_price_delivery, serviceFee.amount?.toInt()
            )
            binding.serviceFeeIcon.setOnClickListener {
                handleServiceFeeTooltipClick(it, serviceFee)
            }
            return serviceFee
        }
        return null
    }

    private fun handleServiceFeeTooltipClick(it: View, serviceFee: ServiceFee) {
        // The reference is handed to the second closure before pinToolTip returns and is filled
        // with its result afterwards, so that closure can reach the pinned view later.
        val toolTipView = AtomicReference<View?>()
        val toolTip = ToolTip.TextToolTip(
            ToolTipInfo(
                color = resources.getColor(R.color.choco_color3),
                displayingViewWidth = requireView().width,
            )
        )

        toolTipView.set(
            it.pinToolTip(
                toolTip,
                DeliveredOrderDetailDialogHandleServiceFeeTooltipClickClosure(serviceFee, this),
                DeliveredOrderDetailDialogHandleServiceFeeTooltipClickClosure2(toolTipView)
            )
        )
    }

    /**
     * Only the last digit picks the Russian word: 1 and 21 give "персону", 3 and 12 give
     * "персоны", 5 and 11 give "персон". Any other or unknown locale uses the second branch.
     */
    private fun getPersonQuantityStr(personAmount: Int): String {
        return if (getCurrentLocale()?.locale == "ru") {
            val builder = StringBuilder()
            builder.append("на $personAmount ")
            when (personAmount % 10) {
                1 -> builder.append("персону")
                in 2..4 -> builder.append("персоны")
                else -> builder.append("персон")
            }
            builder.toString()
        } else {
            val builder = StringBuilder()
            // This branch starts with a space and puts the number before a fixed word, so 3 gives
            // " 3 тұлғаға".
            builder.append(" $personAmount ")
            builder.append("тұлғаға")
            "$builder"
        }
    }

    /**
     * The saved value under "key_app_locale" is turned into text and parsed as JSON. A null result
     * sends getPersonQuantityStr to its non-ru branch.
     */
    private fun getCurrentLocale(): AppLocale? = Gson().fromJsonOrNull(
        getSharedPreferenceUseCase.initiateGetSavedData("key_app_locale").toString(),
        AppLocale::class.java
    )

    private fun copyOrderCode() {
        val clipboard: ClipboardManager =
            activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The plain-text clip is labelled "order" and carries the order code as text; a short
        // toast confirms the copy.
        val clip = ClipData.newPlainText("order", orderItem.code.toString())
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, getString(R.string.completion_order_number_copied), Toast.LENGTH_SHORT).show()
    }

    private fun getReceipt() {
        // The request runs in the view's lifecycle scope, so it is cancelled if the dialog view is
        // destroyed before the use case returns.
        viewLifecycleOwner.lifecycleScope.launch {
            when (val resource =
                getOrderReceiptStormyUseCase.invoke(orderItem.id)) {
                is Success<*> -> {
                    val receipts =
                        (resource.data as BaseResponse<OrderReceiptStormyV2>).result
                    // Only the first receipt in the list decides which branch runs.
                    val status = receipts?.receipts?.firstOrNull()
                    when {
                        status?.status == Receipt.Status.FAILED -> {
                            showError("Что то пошло не так")
                        }
                        // With no receipt, nothing is shown and no screen opens.
                        status == null -> {
                        }
                        status.response?.webkassResponse != null -> {
                            status.response?.webkassResponse?.let { webKassResponse ->
                                when {
                                    // When the first receipt carries print data, the whole list
                                    // goes to initiateReceiptEffect, which picks its own receipt
                                    // by sorting.
                                    webKassResponse.data != null -> {
                                        initiateReceiptEffect(receipts.receipts)
                                    }
                                    // Without print data but with an amount, the receipt screen is
                                    // opened by order id instead of by URL.
                                    webKassResponse.amount != null -> {
                                        transitionToReceipt()
                                    }
                                    else -> {}
                                }
                            }
                        }

                    }
                }
                is Failed -> {
                    // A failure with no exception message falls back to the same fixed text as a
                    // FAILED receipt.
                    showError(resource.exception.message ?: "Что то пошло не так")
                }
                else -> {}
            }
        }
    }

    private fun transitionToReceipt() {
        val intent = OrderReceiptActivity.newIntent(requireContext())
        intent.putExtra("ORDER_ID", orderItem.id)
        // The order id travels under the "ORDER_ID" extra; the intent is copied before it is
        // started.
        startActivity(Intent(intent))
    }

    private fun showError(message: String) {
        // The snackbar is attached to the dialog window's decor view, so it appears above the
        // sheet; nothing shows if the dialog or its window is gone.
        dialog?.window?.decorView?.showSnackbar(message, Snackbar.LENGTH_LONG)
    }

    /**
     * The receipts are sorted with the given comparator, and the first one's ticket print URL is
     * passed to OrderReceiptActivity. That URL may be null when the list is empty or a field is
     * missing.
     */
    private fun initiateReceiptEffect(receipts: List<Receipt>) {
        startActivity(
            Intent(
                OrderReceiptActivity.newIntent(
                    requireContext(),
                    receipts.sortedWith(DeliveredOrderDetailDialogInitiateReceiptEffectInlinedSortedByDescendingClosure<Receipt>())
                        .firstOrNull()?.response?.webkassResponse?.data?.ticketPrintUrl
                )
            )
        )
    }

    companion object {
        const val TAG = "DeliveredOrderDetailDialog"

        /**
         * The order is stored in the fragment arguments under "orderItem", so it is still there
         * when the fragment is recreated.
         */
        fun newInstance(orderItem: OrderDetailResponseItemV2): DeliveredOrderDetailDialog =
            DeliveredOrderDetailDialog().also {
                it.arguments = bundleOf("orderItem" to orderItem)
            }
    }

}
