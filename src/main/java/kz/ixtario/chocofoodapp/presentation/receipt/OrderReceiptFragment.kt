/*
 * Shows an order receipt. onCreate reads the order id argument and asks the view model to load
 * that receipt. Once the view exists, the fragment wires the back button and the list, then
 * collects two view-model flows while it is started. Both flows end in setReceiptInfo, which reads
 * the view model's current receipt value and fills the main, delivery and service-fee sections.
 * The progress flow hides the content while it emits true and redraws it when it emits false.
 */
package kz.ixtario.chocofoodapp.presentation.receipt

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.formatAmount
import kz.ixtario.chocofoodapp.core.extensions.formatDateTime
import kz.ixtario.chocofoodapp.core.extensions.hide
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.show
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.FragmentOrderReceiptBinding
import kz.ixtario.chocofoodapp.domain.models.getFullAddress
import kz.ixtario.chocofoodapp.domain.models.setDiscount
import kz.ixtario.chocofoodapp.domain.models.setPaymentType
import kz.ixtario.chocofoodapp.presentation.base.BaseExperimentManagerToolbarFragment

/**
 * Hilt's generated base class Hilt_OrderReceiptFragment extends the class named in the annotation,
 * so this fragment inherits BaseExperimentManagerToolbarFragment behaviour through it.
 */
@AndroidEntryPoint(BaseExperimentManagerToolbarFragment::class)
class OrderReceiptFragment : Hilt_OrderReceiptFragment(R.layout.fragment_order_receipt) {

    /**
     * The binding is tied to the fragment's view, so every method that touches it must run only
     * between onViewCreated and the view's destruction.
     */
    private val binding: FragmentOrderReceiptBinding by viewBindingWithBinder(FragmentOrderReceiptBinding::bind)
    private val viewModel: OrderReceiptViewModel by viewModels()
    /**
     * Assigned only in setRecyclerView, so reading it before onViewCreated throws an
     * UninitializedPropertyAccessException.
     */
    internal lateinit var orderReceiptAdapter: OrderReceiptItemsAdapter

    override fun initializeFragmentTag(): String {
        return OrderReceiptFragment::class.java.name
    }

    /**
     * Ignores the title and hides the activity's centered toolbar, leaving the layout's own back
     * button as the navigation control.
     */
    override fun initializeExperimentToolbar(title: String) {
        mainActivity.binding.centeredtoolbarActivityBase.setVisibility(View.GONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts in onCreate rather than onViewCreated, so it runs once per fragment
        // instance and not each time the view is recreated.
        initializeArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBackButton()
        setRecyclerView()
        observeOrderReceipt()
        observeProgressBar()
    }

    private fun initializeArguments() {
        // A missing bundle or a missing key both give order id 0, which is still passed to the
        // view model.
        val orderid = arguments?.getInt("ORDER_ID", 0) ?: 0
        viewModel.getOrderReceipt(orderid)
    }

    private fun setBackButton() {
        binding.backBtn.setOnClickListener {
            mainActivity.onBackPressed()
        }
    }


    private fun setRecyclerView() {
        orderReceiptAdapter = OrderReceiptItemsAdapter()
        binding.receiptRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.receiptRecyclerView.adapter = orderReceiptAdapter

    }

    private fun observeOrderReceipt() {
        lifecycleScope.launchWhenStarted {
            // The emitted order is ignored and setReceiptInfo re-reads the flow's current value,
            // so each emission redraws every field.
            viewModel.orderReceipt.collectLatest { order ->
                setReceiptInfo()
            }
        }
    }

    private fun observeProgressBar() {
        lifecycleScope.launchWhenStarted {
            viewModel.isProgressBarVisible.collectLatest { isProgressBarVisible ->
                setProgressBar(isProgressBarVisible)
            }
        }
    }

    internal fun setProgressBar(isProgressBarVisible: Boolean) {
        binding.progressBar.setVisible(isProgressBarVisible)
        if (isProgressBarVisible) {
            binding.llOrderReceipt.hide(false)
        } else {
            binding.llOrderReceipt.show()
            // Redrawing after loading ends makes the revealed layout show the latest receipt, even
            // if it arrived while the layout was hidden.
            setReceiptInfo()
        }
    }

    private fun setReceiptInfo() {
        val data = viewModel.orderReceipt.value
        val webkassResponse = data?.response?.webkassResponse
        // Uses the price of the first detail titled "delivery_cost", or 0 when the details, that
        // entry or its price is null.
        val deliveryCost =
            webkassResponse?.details?.find { orderDetail -> orderDetail.title == "delivery_cost" }?.price
                ?: 0

        binding.tvRestaurantsValue.text = webkassResponse?.restaurantData?.title
        binding.tvDateValue.text =
            data?.created.formatDateTime(desiredPattern = "dd.MM.yyyy")
        binding.tvOrderIdValue.text = webkassResponse?.invoice
        binding.tvTotalAmountValue.text = webkassResponse?.amount.formatAmount(",")
        val discount = webkassResponse?.discount
        // A null discount list hides both the label and the value, while an empty list keeps them
        // visible.
        if (discount == null) {
            binding.tvIxtarioOfferValue.hide(true)
            binding.tvIxtarioOffer.hide(true)
        } else {
            binding.tvIxtarioOfferValue.show()
            binding.tvIxtarioOffer.show()
            binding.tvIxtarioOfferValue.text = discount.firstOrNull()?.amount.formatAmount(",")
        }
        binding.tvIxtarioOfferValue.text =
            webkassResponse?.discount?.firstOrNull()?.setDiscount().formatAmount(",")
        binding.tvTotalAmountValue.text = webkassResponse?.amount.formatAmount(",")
        // The goods total excludes delivery, so an amount of 5000 with a delivery cost of 500
        // shows 4500.
        binding.totalSumValue.text = webkassResponse?.amount?.minus(deliveryCost).formatAmount(",")
        binding.tvSellerValue.text = webkassResponse?.restaurantData?.organizationName
        binding.tvIinValue.text = webkassResponse?.restaurantData?.bin
        binding.tvAddressValue.text = webkassResponse?.restaurantData?.legalAddress
        // The delivery block appears only for a nonzero cost, so a missing delivery_cost entry
        // hides it.
        binding.constraintDeliveryReceipt.setVisible(deliveryCost != 0)
        binding.tvDeliveryDeliveryValue.text = deliveryCost.formatAmount(",")
        binding.tvDeliveryTotalSumValue.text = deliveryCost.formatAmount(",")
        binding.tvDeliveryDateValue.text =
            data?.created.formatDateTime(desiredPattern = "dd.MM.yyyy")
        binding.tvDeliveryClientValue.text = webkassResponse?.user?.fullName
        binding.tvDeliveryPaymentTypeValue.text =
            webkassResponse?.orderInfo?.setPaymentType(requireContext())
        binding.tvDeliveryOrderIdValue.text = webkassResponse?.invoice
        binding.tvDeliveryAddressdValue.text = webkassResponse?.orderInfo?.getFullAddress()
        binding.tvServiceFeeDateValue.text =
            data?.created.formatDateTime(desiredPattern = "dd.MM.yyyy")

        // Found the same way as the delivery cost, but nothing hides the service-fee rows, so a
        // missing fee shows as 0.
        val serviceFee =
            webkassResponse?.details?.find { orderData -> orderData.title == "service_fee" }?.price ?: 0
        binding.tvServiceFeeValue.text = serviceFee.formatAmount(",")
        binding.tvServiceFeeTotalSumValue.text = serviceFee.formatAmount(",")
    }
}
