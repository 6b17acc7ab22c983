/*
 * Asks the user to rate the app and sends them to its store page when they submit. Unlike the
 * other dialogs, it extends BaseDialog directly and wires itself up in onViewCreated. There,
 * initializeDialog removes the title and clears the window background, and initializeListeners
 * then attaches this dialog as the rating bar's listener and as the click listener for the close
 * and submit buttons. Each time the dialog resumes, onResume resizes the window to three quarters
 * of the display width.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import androidx.viewbinding.ViewBinding
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RatingBar

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRatingBar

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog

class RateApplicationDialog : BaseDialog<ViewBinding>(),
        RatingBar.OnRatingBarChangeListener,
        View.OnClickListener {
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        ViewBinding { inflater.inflate(getLayoutResId(), container, false) }


    companion object {
        val TAG: String = RateApplicationDialog::class.java.name
    }

    /**
     * Returns the root prepared by the base implementation; the !! throws if mRootView is still
     * null after the super call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return mRootView!!
    }

    fun initializeListeners() {
        requireView().findViewById<AppCompatRatingBar>(R.id.ratingbar_dialog_rate_application_rating)?.apply {
            onRatingBarChangeListener = this@RateApplicationDialog
        }
        requireView().findViewById<AppCompatButton>(R.id.button_dialog_rate_application_close)?.apply {
            setOnClickListener(this@RateApplicationDialog)
        }
        requireView().findViewById<AppCompatButton>(R.id.button_dialog_rate_application_submit)?.apply {
            setOnClickListener(this@RateApplicationDialog)
        }
    }

    fun initializeDialog() {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeDialog()
        initializeListeners()
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    /**
     * The rating is kept only in the bar itself, and submitting opens the store page whatever
     * value is set.
     */
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        requireView().findViewById<AppCompatRatingBar>(R.id.ratingbar_dialog_rate_application_rating)?.apply {
            this.rating = rating
        }
    }

    override fun onClick(button: View?) {
        when (button?.id) {
            R.id.button_dialog_rate_application_close -> {
                // dismissAllowingStateLoss still dismisses after the fragment's state has been
                // saved, where a plain dismiss would throw.
                dismissAllowingStateLoss()
            }
            R.id.button_dialog_rate_application_submit -> {
                initiateMarketTransition()
            }
        }
    }

    /**
     * Falls back to the application context from AppController.instance when the fragment has no
     * context, so the fallback URL can still read the package name.
     */
    fun context(): Context {
        if (context == null) {
            return AppController.instance.applicationContext
        }
        return context as Context
    }

    fun initiateMarketTransition() {
        val uri = Uri.parse("market://details?id=kz.ixtario.chocofoodapp")
        val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
        // FLAG_ACTIVITY_NO_HISTORY keeps the store activity out of the back stack once the user
        // leaves it.
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        try {
            startActivity(myAppLinkToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context().packageName)))
        }

    }

    override fun onResume() {
        super.onResume()

        val window = requireDialog().window ?: throw NullPointerException()

        val layoutParams = window.attributes
        // Only the width changes. For example, a display width of 1080 gives (1080 * 0.75).toInt()
        // = 810, while the height keeps the window's existing value.
        layoutParams.width = (getDisplayWidth() * 0.75).toInt()

        window.attributes = layoutParams
    }

    /**
     * Override methods
     */

    override fun getLayoutResId(): Int {
        return R.layout.dialog_rate_application
    }

}
