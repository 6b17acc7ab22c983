/*
 * A dialog that may carry a ComplexRestaurant, read from the arguments under "COMPLEX_REST". The
 * menu button sends that restaurant back to the target fragment through onActivityResult and then
 * dismisses. The close image only dismisses. The window is untitled and transparent, and on resume
 * it is resized to 85% of the display width.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.DialogRestaurantClosedBinding
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog

class DialogRestaurantClosed :
    BaseDialog.BaseComplexDialog<DialogRestaurantClosedBinding>() {

    companion object {
        const val TAG = "DialogRestaurantClosed"
    }

    /**
     * Stays null when the argument is absent. A null value is then passed back as the extra.
     */
    private var complexRestaurant: ComplexRestaurant? = null

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRestaurantClosedBinding {
        return DialogRestaurantClosedBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        val window = dialog?.window
        val width = getDisplayWidth()
        val params = window?.attributes
        params?.width = (width!! * 0.85).toInt()
        window?.attributes = params

    }

    override fun initializeArguments() {
        arguments?.also {
            // The containsKey check means a missing key leaves the field unchanged instead of
            // being assigned null.
            if (it.containsKey("COMPLEX_REST")) {
                complexRestaurant = it.getParcelable("COMPLEX_REST")
            }
        }
    }

    override fun initializeViews() {

    }

    override fun initializeListeners() {
        binding.buttonDialogRestaurantClosedMenu.setOnClickListener(this)
        binding.imageviewDialogRestaurantClosedClose.setOnClickListener(this)
    }

    override fun initializeDialog() {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun backToActivity() {
        val intent = Intent()
        intent.putExtra("COMPLEX_REST", complexRestaurant)
        // The result is delivered only when a target fragment is set, but the dialog is dismissed
        // either way. RESULT_FIRST_USER separates this result from RESULT_OK and RESULT_CANCELED.
        // The extra reuses the "COMPLEX_REST" key.
        targetFragment?.onActivityResult(
            targetRequestCode,
            Activity.RESULT_FIRST_USER,
            intent
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.button_dialog_restaurant_closed_menu -> {
                // The result is sent before dismissing, while the dialog still has its target
                // fragment.
                backToActivity()
                dismiss()
            }
            R.id.imageview_dialog_restaurant_closed_close -> {
                dismiss()
            }
        }
    }

}
