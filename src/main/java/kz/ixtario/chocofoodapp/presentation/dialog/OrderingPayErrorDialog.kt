/*
 * Shows a full-size payment error screen that cannot be cancelled. It displays the text from the
 * "error_body" argument, and its one button logs an analytics event, dismisses, and reports to the
 * target fragment. onCreateView inflates the binding and configures the window before
 * onViewCreated fills the text and wires the button. The window is configured in two steps:
 * initializeDialog sets FLAG_FULLSCREEN and a match-parent size, and keepStatusBar then clears
 * that flag again, so the dialog fills the screen while the status bar stays visible. The target
 * fragment must be set by whoever shows the dialog.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import kz.ixtario.chocofoodapp.databinding.DialogOrderingPayResultBinding
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants

class OrderingPayErrorDialog : DialogFragment(), View.OnClickListener {

    private lateinit var binding: DialogOrderingPayResultBinding

    /**
     * The default stays empty when arguments are missing or hold no "error_body" string, so the
     * body text view shows nothing rather than failing.
     */
    private var errorBody = ""

    private fun initArguments() {
        val arguments = arguments

        if (arguments != null) {
            this.errorBody = arguments.getString("error_body") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogOrderingPayResultBinding.inflate(inflater, container, false)
        initializeDialog()
        // This must run after initializeDialog, because it clears the fullscreen flag that
        // initializeDialog sets. Reversing the two calls would leave the status bar hidden.
        keepStatusBar()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initArguments()

        initViews()

        initListeners()
    }

    private fun initViews() {
        binding.textviewDialogOrderingErrorBody.text = errorBody
    }

    private fun initListeners() {
        binding.buttonDialogOrderingErrorAction.setOnClickListener(this)
    }


    private fun keepStatusBar() {
        val attributes = dialog?.window?.attributes
        if (attributes != null) {
            // AND with the inverted mask clears only the fullscreen bit (0x400) and leaves every
            // other flag set. For example, flags 0x500 become 0x100.
            attributes.flags =
                attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        }
        dialog?.window?.attributes = attributes
    }

    fun initializeDialog() {
        this.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val layoutParams = WindowManager.LayoutParams()

        val window = this.dialog?.window

        // With both cancel paths off, back press and an outside touch do nothing, so the button is
        // the only way out.
        this.dialog?.setCancelable(false)

        this.dialog?.setCanceledOnTouchOutside(false)

        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // copyFrom keeps the window's current attributes, so only the width and height below
        // change before the attributes are written back.
        layoutParams.copyFrom(window?.attributes)

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT

        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT

        window?.setAttributes(layoutParams)

        this.dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onClick(v: View) {
        AnalyticsEventsHelper.logEvent("error_online_payment_ok", null)
        dismiss()
        // Dismisses, then reports back to the target fragment with the order error dialog's request
        // and result codes; the target must be set before this dialog is shown.
        targetFragment!!.onActivityResult(Constants.TARGET_REQUEST_ORDER_ERROR_DIALOG, Constants.TARGET_RESULT_ORDER_ERROR_DIALOG, null)
    }

    companion object {
        /**
         * The fully qualified class name is used as the fragment transaction tag.
         */
        var TAG = OrderingPayErrorDialog::class.java.name
    }
}
