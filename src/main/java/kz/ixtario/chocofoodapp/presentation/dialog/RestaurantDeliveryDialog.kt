/*
 * Shows a bottom sheet with the delivery time and whether delivery is done by the restaurant or by
 * Ixtario. The type and time are read from arguments in onCreate, before any view exists.
 * onCreateView inflates the layout itself, and the binding delegate binds to it using the
 * generated bind function, so binding is only usable from onViewCreated onward. There,
 * initializeViews chooses the icon and texts by comparing the type with "OD", and the single
 * dismiss button closes the sheet.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.DialogRestaurantDeliveryTimeBinding

class RestaurantDeliveryDialog : BottomSheetDialogFragment(), View.OnClickListener {

    private val binding by viewBindingWithBinder(DialogRestaurantDeliveryTimeBinding::bind)

    /**
     * Both fields are lateinit and are assigned in onCreate. Reading them before onCreate throws.
     */
    private lateinit var deliveryType: String

    private lateinit var deliveryTime: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initializeArguments()
    }

    /**
     * Overriding getTheme applies the app's bottom sheet style to the dialog window.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_restaurant_delivery_time, container, false)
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
        // The time string is placed into the formatted resource text as it is. For example, "40"
        // becomes that string with 40 substituted into it.
        binding.deliveryTypeTime.text =
            getString(R.string.ixtario_time_of_delivery, deliveryTime)
        // Any type other than "OD" gets the restaurant-delivery icon and texts; only "OD" uses the
        // box icon and the Ixtario description.
        if (deliveryType != "OD") {
            binding.deliveryTypeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_choco_delivery_vd
                )
            )
            binding.deliveryType.text = requireContext().getText(R.string.delivery_rest)
            binding.deliveryDescription.text =
                requireContext().getString(R.string.delivery_rest_desc)
        } else {
            binding.deliveryTypeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_choco_box_64
                )
            )
            // In the "OD" branch the deliveryType text is not set, so it keeps whatever the layout
            // defines.
            binding.deliveryDescription.text =
                requireContext().getString(R.string.delivery_ixtario_desc)
        }
    }

    private fun initializeArguments() {
        // The value is read as Any? and converted with toString(), so missing arguments or a
        // missing key give the string "null" instead of an error. For example, with no type
        // passed, deliveryType is "null", which is not "OD", so the restaurant texts are shown.
        deliveryType = (arguments?.get(RESTAURANT_DELIVERY_TYPE).toString())

        // A missing time likewise turns into "null" and shows up inside the delivery time text.
        deliveryTime = (arguments?.get(RESTAURANT_DELIVERY_TIME).toString())
    }

    /**
     * Only dismissBtn is given this listener, so any click that reaches this method closes the
     * sheet.
     */
    override fun onClick(v: View) {
        dismiss()
    }

    companion object {
        val TAG = RestaurantDeliveryDialog::class.java.name

        const val RESTAURANT_DELIVERY_TYPE = "RESTAURANT_DELIVERY_TYPE"

        const val RESTAURANT_DELIVERY_TIME = "RESTAURANT_DELIVERY_TIME"
    }

}
