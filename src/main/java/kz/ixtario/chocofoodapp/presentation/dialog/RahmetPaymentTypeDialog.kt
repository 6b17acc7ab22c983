/*
 * Offers the user an action that opens another app's store listing, or lets them close the dialog.
 * initializeDialog removes the title and makes the window background transparent. initializeViews
 * and initializeArguments are empty because nothing is passed in or filled at runtime. onClick
 * sends the action button to installRahmetAction and the close image to dismiss.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import androidx.viewbinding.ViewBinding
import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog

class RahmetPaymentTypeDialog : BaseDialog.BaseComplexDialog<ViewBinding>(),
    View.OnClickListener {
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        ViewBinding { inflater.inflate(getLayoutResId(), container, false) }


    companion object {
        var TAG: String = RahmetPaymentTypeDialog::class.java.name
    }

    override fun initializeDialog() {
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun initializeListeners() {
        requireView().findViewById<ImageView>(R.id.imageview_dialog_rahmet_type_close)
            .setOnClickListener(this)
        requireView().findViewById<Button>(R.id.button_dialog_rahmet_action)
            .setOnClickListener(this)

    }

    override fun initializeViews() {
    }

    override fun initializeArguments() {
    }

    /**
     * Dismisses first, then tries the market: scheme, which needs an installed app that handles
     * it. When there is none, ActivityNotFoundException triggers the fallback to the Play Store
     * web page. That second startActivity has no catch of its own.
     */
    private fun installRahmetAction() {
        this.dismiss()
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=kz.rahmet.app")))
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=kz.rahmet.app"))
            )
        }
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.button_dialog_rahmet_action -> {
                installRahmetAction()
            }
            R.id.imageview_dialog_rahmet_type_close -> {
                dismiss()
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_rahmet_payment
    }
}
