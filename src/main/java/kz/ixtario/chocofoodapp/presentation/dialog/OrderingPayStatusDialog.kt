/*
 * Shows a full-screen payment status overlay built directly on the framework DialogFragment, with
 * a transparent window that is not dimmed. onCreateView inflates the layout, removes the title and
 * clears the full-screen flag from the window. On every resume, onResume runs initializeDialog,
 * which sets the full-screen flag again, stretches the window to match its parent and applies the
 * move animation. Callers switch the message between the e-pay and loading states through
 * showEpay.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.app.DialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import kz.ixtario.chocofoodapp.R

class OrderingPayStatusDialog : DialogFragment() {

    var mRootView: View? = null

    companion object {
        var TAG: String = OrderingPayStatusDialog::class.java.name

        fun newInstance(): OrderingPayStatusDialog {
            val fragment = OrderingPayStatusDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Needs the view to exist, because view!! throws before onCreateView has returned or after the
     * view is destroyed. Passing true shows the e-pay image and the e-pay text. Passing false
     * hides the image with GONE, so it takes no space, and shows the loading text.
     */
    fun showEpay(isEpay: Boolean) {
        if (isEpay) {
            view!!.findViewById<ImageView>(R.id.imageview_dialog_ordering_pay_epay)?.visibility =
                    View.VISIBLE
            view!!.findViewById<TextView>(R.id.textview_dialog_ordering_pay_status)
                ?.text = getString(R.string.dialog_ordering_pay_status_epay)
        } else {
            view!!.findViewById<ImageView>(R.id.imageview_dialog_ordering_pay_epay)?.visibility =
                    View.GONE
            view!!.findViewById<TextView>(R.id.textview_dialog_ordering_pay_status)
                ?.text = getString(R.string.dialog_ordering_pay_status_loading)
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater?.inflate(R.layout.dialog_ordering_pay_status, null)
        this.setStyle(0, R.style.PayStatusDialogStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        keepStatusBar()
        return mRootView
    }

    private fun keepStatusBar() {
        val window = dialog.window
        val params: WindowManager.LayoutParams? = window?.attributes
        if (params != null) {
            // Masks out only the FLAG_FULLSCREEN bit and leaves every other window flag as it was.
            params.flags = params.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        }
        dialog.window?.attributes = params
    }

    fun initializeDialog() {
        val dialog = getDialog()
        val windowParams = WindowManager.LayoutParams()
        dialog.window?.run {
            attributes?.windowAnimations = R.style.DialogAnimationMove

            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        windowParams.apply {
            copyFrom(dialog.window?.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        // Assigning the attributes back is what makes the window apply the new width and height,
        // which both match the parent.
        dialog.window?.attributes = windowParams
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }


    override fun onResume() {
        super.onResume()
        initializeDialog()
    }


}
