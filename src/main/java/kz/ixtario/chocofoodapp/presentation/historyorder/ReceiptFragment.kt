/*
 * Shows the receipt for one past order in a dialog. The order detail passed through newInstance is
 * read lazily from the arguments, and onViewCreated asks the view model for that order's receipt
 * by id before setting up views, listeners and observation. handleCheck either fills the layout
 * through setReceipt or dismisses the dialog, so the dialog does not stay open without a receipt.
 * setReceipt mixes fields from the fetched receipt with the passed order detail and recomputes the
 * food total locally from the receipt lines.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import coil.load
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.TweakableOutlineProvider
import kz.ixtario.chocofoodapp.core.extensions.argumentNonNullDelegate
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.formatAmount
import kz.ixtario.chocofoodapp.core.extensions.formatDateTime
import kz.ixtario.chocofoodapp.core.extensions.setLetterSpacingPx
import kz.ixtario.chocofoodapp.core.extensions.showToast
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.databinding.FragmentReceiptBinding
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.domain.models.OrderReceiptStormyV2
import kz.ixtario.chocofoodapp.domain.models.Receipt
import kz.ixtario.chocofoodapp.domain.models.getFullAddress
import kz.ixtario.chocofoodapp.presentation.receipt.OrderReceiptItemsAdapter
import kz.ixtario.chocofoodapp.presentation.receipt.OrderReceiptViewModel

/**
 * Lowercase titles of receipt lines that are left out of the food total in setReceipt. Titles are
 * lowercased before the lookup, so a line titled "Service_Fee" is excluded too.
 */
val EXCLUDE_ORDER_ITEMS = setOf(
    "delivery_cost",
    "service_fee",
    "благотворительность"
)

@AndroidEntryPoint(DialogFragment::class)
class ReceiptFragment : Hilt_ReceiptFragment(R.layout.fragment_receipt) {

    // Resolved on first access from the arguments bundle. The property name matches ORDER_DETAIL,
    // so a lookup by property name finds the value that newInstance stored.
    private val orderDetail: OrderDetailResponseItemV2 by argumentNonNullDelegate()
    private val binding by viewBindingWithBinder(FragmentReceiptBinding::bind)

    private val viewModel: OrderReceiptViewModel by viewModels()

    // Created on first use in initViews and reused for every receipt set later.
    private val orderReceiptAdapter by lazy { OrderReceiptItemsAdapter() }

    companion object {
        private const val ORDER_DETAIL = "orderDetail"

        /**
         * Stores the order detail under ORDER_DETAIL. A fragment created any other way has no
         * order detail in its arguments for orderDetail to read.
         */
        fun newInstance(orderDetail: OrderDetailResponseItemV2) = ReceiptFragment().apply {
            val bundle = bundleOf(ORDER_DETAIL to orderDetail)
            arguments = bundle
        }
    }

    // The dialog window exists only after super.onStart, so its size and background are set here.
    // It gets full width, a height that wraps the content, and a transparent window background so
    // only the layout's own drawing shows.
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The receipt is requested by order id before observation starts in observeViewModels.
        viewModel.getOrderReceipt(orderDetail.id)
        initViews()
        initListeners()
        observeViewModels()
    }

    private fun initListeners() {
        binding.run {
            ivClose.setOnClickListener { dismiss() }
            // canScrollVertically(-1) is true once the content has scrolled down from the top. The
            // header then gets a 10 dp shadow while content passes under it, and it has none at
            // rest.
            nestedScroll.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (v.canScrollVertically(-1)) {
                    llHeader.elevation = 10.dpToPx.toFloat()
                } else {
                    llHeader.elevation = 0f
                }
            }
        }
    }

    private fun observeViewModels() {
        // Bound to viewLifecycleOwner, so updates stop with the view rather than with the
        // fragment, which can outlive its view.
        viewModel.orderCheck.observe(viewLifecycleOwner, ::handleCheck)
    }

    // Only the first receipt in the response is shown. A successful response with no result or no
    // receipts dismisses the dialog. A failure shows the exception message, or a generic error
    // text, before dismissing, and any other result state also dismisses.
    internal fun handleCheck(it: Result<BaseResponse<OrderReceiptStormyV2>>) {
        when (it) {
            is Success -> {
                it.data.result?.receipts?.firstOrNull()?.let {
                    setReceipt(it)
                } ?: run { dismiss() }
            }
            is Failed -> {
                showToast(it.exception.message ?: getString(R.string.something_went_wrong_error))
                dismiss()
            }
            else -> {
                dismiss()
            }
        }
    }

    // Fills the fields from the receipt's webkass response, falling back to empty text or 0
    // wherever a value in the chain is null. The restaurant image, the order code and the payment
    // type come from the passed order detail instead.
    private fun setReceipt(it: Receipt) {
        binding.run {
            tvOrderDate.text = it.created.formatDateTime(desiredPattern = "dd.MM.yyyy")
            tvOrderSum.text =
                getString(R.string.amount_in_tenge, it.response?.webkassResponse?.amount?.formatAmount() ?: 0)

            ivRest.load(orderDetail.orderInfo?.restaurantImage) {
                crossfade(true)
                allowHardware(false)
                // The same placeholder appears while loading, on a load error and when the image
                // URL is null.
                placeholder(R.drawable.all_image_placeholder)
                error(R.drawable.all_image_placeholder)
                fallback(R.drawable.all_image_placeholder)
            }

            tvOrderNumber.text = orderDetail.code.toString()

            tvRestName.text = it.response?.webkassResponse?.restaurantData?.title ?: ""
            tvRestCompany.text = it.response?.webkassResponse?.restaurantData?.organizationName ?: ""
            tvBin.text = it.response?.webkassResponse?.restaurantData?.bin ?: ""
            tvRestAddress.text = it.response?.webkassResponse?.restaurantData?.legalAddress ?: ""

            tvClientName.text = it.response?.webkassResponse?.user?.fullName ?: ""
            tvClientPaymentType.text = orderDetail.orderInfo?.getPayment(requireActivity()) ?: ""
            tvClientDeliveryAddress.text = it.response?.webkassResponse?.orderInfo?.getFullAddress() ?: ""

            // A missing details list becomes empty, which gives the adapter no rows and sets the
            // total to 0.
            val data = it.response?.webkassResponse?.details ?: listOf()
            orderReceiptAdapter.setData(data)
            // A line with a null title is kept, and a null price counts as 0. For example, lines
            // of 1500 for food, 500 for "delivery_cost" and 200 for "service_fee" sum to 1500.
            val sum = data.filterNot { EXCLUDE_ORDER_ITEMS.contains(it.title?.lowercase()) }.sumOf { it.price ?: 0 }
            tvTotal.text =
                getString(R.string.amount_in_tenge, sum.formatAmount())
            tvOrderSumFooter.text =
                getString(R.string.amount_in_tenge, sum.formatAmount())
            // This lookup matches the title exactly, with case counting, and takes only the first
            // matching line. If no line matches, the format gets 0.
            tvDeliverySumFooter.text =
                getString(
                    R.string.amount_in_tenge,
                    data.firstOrNull { it.title == "delivery_cost" }?.price?.formatAmount() ?: 0
                )
            tvServiceFeeSumFooter.text =
                getString(
                    R.string.amount_in_tenge,
                    data.firstOrNull { it.title == "service_fee" }?.price?.formatAmount() ?: 0
                )
            // The grand total is taken from the receipt's own amount rather than summed from the
            // lines, so nothing ties it to tvTotal plus the footer fees.
            tvTotalAmount.text =
                getString(
                    R.string.amount_in_tenge,
                    it.response?.webkassResponse?.amount?.formatAmount() ?: 0
                )
        }
    }

    private fun initViews() {
        binding.run {
            // The header's outline shapes the elevation shadow set in initListeners. Setting
            // clipToOutline to false keeps its children from being cut to that outline.
            llHeader.outlineProvider = TweakableOutlineProvider(0f, 1f, 1f, -5)
            llHeader.clipToOutline = false
            // The three info blocks get the same rounded overlay background, but each one is built
            // as its own drawable.
            llCompanyInfo.background = GradientDrawable().apply {
                this.cornerRadius = llCompanyInfo.resources.getDimension(R.dimen.cr_radius_medium)
                this.color = ColorStateList.valueOf(llCompanyInfo.resources.getColor(R.color.color_bg_overlay))
            }
            llOrdersHeader.background = GradientDrawable().apply {
                this.cornerRadius = llOrdersHeader.resources.getDimension(R.dimen.cr_radius_medium)
                this.color = ColorStateList.valueOf(llOrdersHeader.resources.getColor(R.color.color_bg_overlay))
            }
            llClient.background = GradientDrawable().apply {
                this.cornerRadius = llClient.resources.getDimension(R.dimen.cr_radius_medium)
                this.color = ColorStateList.valueOf(llClient.resources.getColor(R.color.color_bg_overlay))
            }
            tvOrderDate.setLetterSpacingPx(0.1f)
            tvOrderNumber.setLetterSpacingPx(0.1f)
            tvRestName.setLetterSpacingPx(0.1f)
            tvRestCompany.setLetterSpacingPx(0.1f)
            tvClientName.setLetterSpacingPx(0.1f)
            tvClientNameLabel.setLetterSpacingPx(0.1f)
            tvClientDeliveryAddress.setLetterSpacingPx(0.1f)
            tvClientDeliveryAddressLabel.setLetterSpacingPx(0.1f)
            tvClientPaymentType.setLetterSpacingPx(0.1f)
            tvClientPaymentTypeLabel.setLetterSpacingPx(0.1f)

            tvFoodNameLabel.setLetterSpacingPx(0.1f)
            tvFoodPriceLabel.setLetterSpacingPx(0.1f)
            tvFoodTotalLabel.setLetterSpacingPx(0.1f)

            tvCheckInsideBag.setLetterSpacingPx(0.3f)

            tvTotalLabel.setLetterSpacingPx(0.15f)
            tvTotal.setLetterSpacingPx(0.15f)

            tvOrderSumFooterLabel.setLetterSpacingPx(0.5f)
            tvOrderSumFooter.setLetterSpacingPx(0.5f)

            tvDeliverySumFooterLabel.setLetterSpacingPx(0.5f)
            tvDeliverySumFooter.setLetterSpacingPx(0.5f)

            tvServiceFeeFooterLabel.setLetterSpacingPx(0.5f)
            tvServiceFeeDescriptionFooterLabel.setLetterSpacingPx(0.1f)
            tvServiceFeeSumFooter.setLetterSpacingPx(0.5f)

            // The adapter is attached before any receipt arrives, and setReceipt only replaces its
            // data.
            rvOrders.adapter = orderReceiptAdapter
        }
    }
}
