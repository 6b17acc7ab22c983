/*
 * Shows a restaurant's delivery tariff as a bottom sheet with one row per condition. onCreate
 * reads the DeliveryTariff parcelable stored under RESTAURANT_INFO, before any view exists.
 * onCreateView inflates the delivery_info layout. onViewCreated then fills the rows and wires the
 * dismiss button. This order matters because the rows are built from the restaurant field, which
 * must already be set when onViewCreated runs. Each row shows either the delivery cost or a
 * free-delivery text, plus the minimum order cost.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.DeliveryInfoBinding
import kz.ixtario.chocofoodapp.domain.models.restaurant.DeliveryTariff

class DeliveryInfoDialog : BottomSheetDialogFragment(), View.OnClickListener {

    companion object {
        const val RESTAURANT_INFO = "RESTAURANT_INFO"
        var TAG: String = DeliveryInfoDialog::class.java.name
    }

    /**
     * Binds DeliveryInfoBinding to the view inflated in onCreateView, so it can only be used once
     * that view exists.
     */
    private val binding by viewBindingWithBinder {
        DeliveryInfoBinding.bind(it)
    }
    /**
     * Stays null when there are no arguments or no parcelable under the key. In that case
     * initializeViews adds no rows.
     */
    private var restaurant: DeliveryTariff? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.delivery_info, container, false)


    }

    /**
     * Applies the app's bottom-sheet style to this dialog in place of the default theme.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
        initializeListeners()
    }

    private fun initializeListeners() {
        binding.dismissBtn.setOnClickListener(this)
    }

    private fun initializeViews() {
        this.restaurant?.let(::setConditions)
    }

    @SuppressLint("StringFormatMatches")
    private fun setConditions(restaurantCondition: DeliveryTariff) {
        // Each row is inflated with a null parent. Its root layout params are therefore dropped,
        // and addView later gives it the container's defaults.
        for (condition in restaurantCondition.conditions) {

            val containerView = LayoutInflater.from(context)
                .inflate(R.layout.item_fragment_restaurant_delivery_condition, null)

            val conditionPriceTextView =
                containerView.findViewById<TextView>(R.id.textview_delivery_condition_price)
            val conditionDeliveryPriceTextView =
                containerView.findViewById<TextView>(R.id.textview_delivery_condition_delivery_price)

            // A positive cost shows the formatted amount, so 500 is placed into the price_body
            // string as "500". A cost of 0 or less shows the free-delivery text instead. The two
            // branches cover every value.
            val isConstantPrice = condition.deliveryCost > 0
            when {
                isConstantPrice -> {
                    conditionPriceTextView.text = String.format(
                        resources.getString(R.string.fragment_restaurant_detail_delivery_condition_price_body),
                        condition.deliveryCost.toString()
                    )
                }
                !isConstantPrice -> {
                    conditionPriceTextView.text =
                        resources.getString(R.string.fragment_restaurant_detail_free_delivery)
                }
            }
            // The second text view always shows the minimum order cost, whichever price branch was
            // taken.
            conditionDeliveryPriceTextView.text = String.format(
                resources.getString(R.string.fragment_restaurant_detail_delivery_condition_price_constant),
                condition.orderMinCost.toString()
            )
            // Rows are appended in the same order as the conditions, and nothing is cleared
            // beforehand.
            binding.deliveryConditions.addView(containerView)
        }
    }


    private fun initializeArguments() {
        arguments?.also {
            // If the key is missing, getParcelable returns null and the field stays null.
            restaurant = it.getParcelable(RESTAURANT_INFO)
        }
    }

    /**
     * Only dismissBtn has this listener, so any click reaching here closes the sheet.
     */
    override fun onClick(v: View) {
        dismiss()
    }


}
