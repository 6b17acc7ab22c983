/*
 * Tells the user about a cancellation and sends them to FoodActivity when they close it. It
 * extends BaseDialog directly and wires its own close listener in onViewCreated, after the base
 * class has set up the view. The close button is the only view with a listener, and its tap
 * cancels the dialog and then starts FoodActivity from the fragment's activity.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.DialogNotifyCancelledBinding
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog

class NotifyCancelledDialog : BaseDialog<DialogNotifyCancelledBinding>() {

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogNotifyCancelledBinding = DialogNotifyCancelledBinding.inflate(inflater,container, false)

    private fun initListeners() {
        binding.dialogNotifyClose.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.dialog_notify_close) {
            // The dialog is cancelled first, and startActivity still works afterwards because the
            // fragment is not detached until the dismissal runs.
            dialog?.cancel()
            val intent = Intent(activity, FoodActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListeners()
    }

    companion object {
        @JvmField
        var TAG = "NotifyCancelledDialog"

        @JvmStatic
        fun newInstance(): NotifyCancelledDialog {
            // The Bundle is empty, so no arguments are passed in.
            val arguments = Bundle()

            val notifyCancelledDialog = NotifyCancelledDialog()

            notifyCancelledDialog.arguments = arguments

            return notifyCancelledDialog
        }
    }
}
