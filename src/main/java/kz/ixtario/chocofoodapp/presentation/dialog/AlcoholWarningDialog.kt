/*
 * Shows an alcohol warning and returns the user's choice to the target fragment through
 * onActivityResult. Values passed in the arguments are kept in fields and sent back unchanged in
 * the result Intent when the show button is tapped, with result code 201 under the caller's
 * request code. The license link instead reports result 202 under request code 994 with an empty
 * Intent, and the close icon only dismisses. On resume the window is widened to 95% of the display
 * width.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import androidx.viewbinding.ViewBinding
import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog

class AlcoholWarningDialog : BaseDialog.BaseComplexDialog<ViewBinding>(), View.OnClickListener {
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        ViewBinding { inflater.inflate(getLayoutResId(), container, false) }

    /**
     * These are copied from the arguments under matching keys and echoed back in the result; each
     * stays 0 or null when no arguments are given.
     */
    private var mPositionAlco = 0
    private var mParent = 0
    private var _id = 0
    private var isAlcohol = 0
    private var title: String? = null
    override fun getFragmentTag(): String {
        return AlcoholWarningDialog::class.java.name
    }

    override fun onClick(view: View) {
        val intent: Intent
        when (view.id) {
            R.id.close_button_action -> dismiss()
            R.id.show_action_button -> {
                intent = Intent()
                intent.putExtra("position", mPositionAlco)
                intent.putExtra("parent", mParent)
                intent.putExtra("id", _id)
                intent.putExtra("title", title)
                intent.putExtra("is_alcohol", isAlcohol)
                // Both result paths need a target fragment; the !! throws if none was set.
                targetFragment!!.onActivityResult(targetRequestCode, 201, intent)
                dismiss()
            }
            R.id.link_alco_license -> {
                intent = Intent()
                targetFragment!!.onActivityResult(994, 202, intent)
                dismiss()
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_alcohol_alert
    }

    override fun initializeListeners() {
        requireView().findViewById<Button>(R.id.show_action_button).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.close_button_action).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.link_alco_license).setOnClickListener(this)
    }

    override fun initializeViews() {
        // Adds the underline flag to the link's existing paint flags instead of replacing them.
        requireView().findViewById<TextView>(R.id.link_alco_license).paintFlags =
            requireView().findViewById<TextView>(R.id.link_alco_license).paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    override fun initializeArguments() {
        arguments?.let {
            mPositionAlco = it.getInt("position")
            mParent = it.getInt("parent")
            _id = it.getInt("id")
            title = it.getString("title")
            isAlcohol = it.getInt("is_alcohol")
        }
    }

    override fun initializeDialog() {}

    override fun onResume() {
        super.onResume()
        val dialogWindow = requireDialog().window
        val lp = dialogWindow?.attributes
        // The width is 95% of getDisplayWidth, truncated: a value of 1080 gives 1026.
        lp?.width = (.95 * getDisplayWidth()).toInt()
        dialogWindow?.attributes = lp
    }

    companion object {
        var TAG = "AlcoholWarningDialog"
    }
}
