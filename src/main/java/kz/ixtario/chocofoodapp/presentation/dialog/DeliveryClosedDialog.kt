/*
 * Shows the delivery-closed layout as a dialog through BaseComplexDialog's hooks. The binding is
 * inflated here, and the window loses its title and default background. The action button and the
 * close image are the only registered click targets, and both just dismiss the dialog. No
 * arguments are read, and no result is passed back. Each time the dialog resumes, its window is
 * resized to 85% of the display width.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.DialogDeliveryClosedBinding
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog

class DeliveryClosedDialog :
    BaseDialog.BaseComplexDialog<DialogDeliveryClosedBinding>() {

    companion object {
        const val TAG = "ClosedRestDialog"
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogDeliveryClosedBinding {
        return DialogDeliveryClosedBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        val window = dialog?.window
        val width = getDisplayWidth()
        val params = window?.attributes
        // Only the width is changed; the height keeps the window's own value. A 1080 px wide
        // display gives (1080 * 0.85).toInt() = 918 px.
        params?.width = (width!! * 0.85).toInt()
        window?.attributes = params

    }

    override fun initializeArguments() {

    }

    override fun initializeViews() {

    }

    override fun initializeListeners() {
        binding.buttonDialogDeliveryClosedMapAction.setOnClickListener(this)
        binding.imageviewDialogDeliveryClosedMapClose.setOnClickListener(this)
    }

    override fun initializeDialog() {
        // This removes the title bar and paints the window transparent, so only the inflated
        // layout is drawn.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Both ids lead to the same dismissal. Clicks from any other view are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.imageview_dialog_delivery_closed_map_close -> {
                dismiss()
            }
            R.id.button_dialog_delivery_closed_map_action -> {
               dismiss()
            }
        }
    }

}
