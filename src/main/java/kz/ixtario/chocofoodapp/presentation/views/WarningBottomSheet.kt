/*
 * Shows a bottom sheet with a title, a description and a close button. newInstance puts both
 * strings into the fragment arguments, and the two delegated properties read them back.
 * onViewCreated first styles and fills the views, then makes the button dismiss the sheet.
 */
package kz.ixtario.chocofoodapp.presentation.views

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.TextStyle
import kz.ixtario.chocofoodapp.core.extensions.argumentNonNullDelegate
import kz.ixtario.chocofoodapp.core.extensions.setTextStyle
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.FragmentWarningBottomBinding

class WarningBottomSheet :
    BottomSheetDialogFragment(R.layout.fragment_warning_bottom) {

    /**
     * newInstance stores these values under keys that match the property names, "title" and
     * "description".
     */
    private val title: String by argumentNonNullDelegate()
    private val description: String by argumentNonNullDelegate()

    /**
     * The binding attaches to the already inflated layout, so it can only be used once the view
     * exists; that is why every use starts from onViewCreated.
     */
    private val binding by viewBindingWithBinder(FragmentWarningBottomBinding::bind)

    private fun initViews() {
        with(binding) {

            tvTitle.apply {
                setTextStyle(TextStyle.HeadlineSmall, R.color.dark)
                text = title
            }

            tvDescription.apply {
                setTextStyle(TextStyle.BodyLarge, R.color.dark)
                text = description
            }

            btnClose.apply {
                text = context.getString(R.string.thanks)
                setTextStyle(TextStyle.TitleMedium, R.color.color_text_primary_white)
                // Clearing the animator drops the button's default press elevation, so only the
                // custom rounded background shows.
                stateListAnimator = null
                background = GradientDrawable().apply {
                    cornerRadius = resources.getDimension(R.dimen.cr_radius_xlarge)
                    setColor(resources.getColor(R.color.color_accent_food))
                }
            }
        }
    }

    private fun initListeners() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
    }


    companion object {
        private const val TITLE = "title"
        private const val DESCRIPTION = "description"

        /**
         * Both keys are always written to the bundle, even when the caller leaves out an argument,
         * so the non-null delegates always find a value.
         */
        fun newInstance(title: String = "", description: String = ""): WarningBottomSheet =
            WarningBottomSheet().apply {
                arguments = bundleOf(TITLE to title, DESCRIPTION to description)
            }
    }
}
