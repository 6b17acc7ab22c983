/*
 * Offers to open MapAddressActivity so the user can choose an address on the map, or lets the user
 * close the prompt. Both clickable views pass the dialog itself as their click listener, so every
 * tap goes through onClick and is told apart by view id. initializeDialog removes the title bar
 * and gives the window a transparent background, so only the layout's own background shows.
 * newInstance builds the fragment with its arguments already set, and the message is stored under
 * the "message" key.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.DialogMapAddressBinding
import kz.ixtario.chocofoodapp.presentation.activities.MapAddressActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog

class MapAddressDialog : BaseDialog.BaseComplexDialog<DialogMapAddressBinding>() {

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogMapAddressBinding {

        return DialogMapAddressBinding.inflate(inflater, container, false)
    }

    override fun initializeArguments() {
    }

    override fun initializeDialog() {
        // Both calls are null-safe, so nothing happens to the window if the dialog does not exist
        // yet.
        this.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun initializeListeners() {
        binding.imageviewDialogAddressMapClose.setOnClickListener(this)

        binding.buttonDialogAddressMapAction.setOnClickListener(this)
    }

    override fun initializeViews() {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_dialog_address_map_action -> {
                val intent = Intent(activity, MapAddressActivity::class.java)
                requireActivity().startActivity(intent)
                // cancel() notifies the dialog's cancel listener before the dialog closes. The
                // later dismiss() then acts on a dialog that is already closing.
                this.dialog?.cancel()
                this.dialog?.dismiss()
            }

            R.id.imageview_dialog_address_map_close -> {
                this.dialog?.dismiss()
            }
        }
    }

    companion object {
        const val TAG = "MapAddressDialog"

        fun newInstance(
            message: String?
        ): MapAddressDialog {
            val arguments = Bundle()

            arguments.putString("message", message)

            val mapDialog = MapAddressDialog()

            // Because isCancelable is true, back press and an outside touch also close the dialog
            // without opening the map.
            mapDialog.isCancelable = true

            mapDialog.arguments = arguments

            return mapDialog
        }
    }
}
