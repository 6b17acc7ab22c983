/*
 * Bottom sheet shown once an address has been created. It styles its button and its description
 * text, and its button closes both the sheet and the activity that hosts it.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.setLetterSpacingPx
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.FragmentAddressCreatedBinding
import kz.ixtario.chocofoodapp.presentation.views.RoundedSelectorBackgroundDrawable

class AddressCreatedFragment : BottomSheetDialogFragment(R.layout.fragment_address_created) {
    /**
     * The binding is built from the root view by the generated bind function, and it is used only
     * from onViewCreated onward, after the layout has been inflated.
     */
    private val binding by viewBindingWithBinder(FragmentAddressCreatedBinding::bind)

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initializeListeners()
    }

    private fun initializeListeners() {
        binding.btnShowRestaurants.setOnClickListener {
            // The sheet is dismissed first, and then the activity that hosts it is finished, which
            // ends that whole screen.
            dismiss()
            requireActivity().finish()
        }
    }

    private fun initViews() = binding.run {
        // The background is a rounded selector built from the large corner radius, the accent
        // color and the overlay color.
        btnShowRestaurants.background = RoundedSelectorBackgroundDrawable.createRoundedSelector(
                btnShowRestaurants.resources.getDimension(R.dimen.cr_radius_xlarge),
                btnShowRestaurants.resources.getColor(R.color.color_accent_food),
                btnShowRestaurants.resources.getColor(R.color.color_bg_overlay))

        btnShowRestaurants.setLetterSpacingPx(0.15f)
        tvNewAddressDescription.setLetterSpacingPx(0.5f)
    }
}
