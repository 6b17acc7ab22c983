/*
 * Shows a full-screen loader dialog whose title and description change as a countdown runs. A
 * TimerHelper is started each time the view is created and cancelled in onStop, and it reports
 * time parts as strings through onTick. The seconds value picks the text: 5 switches to the
 * intermediate strings and 0 to the final ones, with each swap animated through AnimationHelper.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.helpers.animation.AnimationHelper
import kz.ixtario.chocofoodapp.presentation.helpers.timer.TimerHelper
import kz.ixtario.chocofoodapp.presentation.interfaces.ITimerTickInterface

class AuthorizationLoaderDialog : DialogFragment(), ITimerTickInterface {
    /**
     * Built with 10000 and 1000, with this dialog passed as the listener for onTick and onFinish.
     */
    var timer = TimerHelper(10000, 1000, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return LayoutInflater.from(requireContext()).inflate(
            R.layout.dialog_authorization_loader,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeTimer()
    }

    fun initializeTimer() {
        // The timer is cancelled before it is started, so this call also serves as a restart.
        timer?.cancel()
        timer?.start()
    }

    fun initializeDefaultText() {
        AnimationHelper.switchTextAnimation(
            requireView().findViewById<AppCompatTextView>(R.id.textview_dialog_authorization_loader_title),
            getString(R.string.dialog_authorization_loader_title_default)
        )
        AnimationHelper.switchTextAnimation(
            requireView().findViewById<AppCompatTextView>(R.id.textview_dialog_authorization_loader_description),
            getString(R.string.dialog_authorization_loader_description_default)
        )
    }

    fun initializeIntermediateText() {
        AnimationHelper.switchTextAnimation(
            requireView().findViewById<AppCompatTextView>(R.id.textview_dialog_authorization_loader_title),
            getString(R.string.dialog_authorization_loader_title_intermediate)
        )
        AnimationHelper.switchTextAnimation(
            requireView().findViewById<AppCompatTextView>(R.id.textview_dialog_authorization_loader_description),
            getString(R.string.dialog_authorization_loader_description_intermediate)
        )
    }

    fun initializeFinalText() {
        AnimationHelper.switchTextAnimation(
            requireView().findViewById<AppCompatTextView>(R.id.textview_dialog_authorization_loader_title),
            getString(R.string.dialog_authorization_loader_title_final)
        )
        AnimationHelper.switchTextAnimation(
            requireView().findViewById<AppCompatTextView>(R.id.textview_dialog_authorization_loader_description),
            getString(R.string.dialog_authorization_loader_description_final)
        )
    }

    override fun onTick(hours: String, minutes: String, seconds: String) {
        // toInt throws NumberFormatException if the seconds string is not a plain integer; values
        // other than 5 and 0 leave the text as it is.
        when (seconds.toInt()) {
            0 -> initializeFinalText()
            5 -> initializeIntermediateText()
        }
    }

    override fun onFinish() {

    }

    override fun onStop() {
        super.onStop()
        // Stopping the timer here keeps ticks from reaching requireView after the dialog leaves
        // the screen, since requireView throws once the view is gone.
        timer.cancel()
    }

    override fun onResume() {
        super.onResume()
        val window = dialog?.window
        // MATCH_PARENT in both directions makes the dialog window fill the screen; the window is
        // null before the dialog exists.
        if (window != null) {
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun getTheme(): Int {
        return R.style.AuthorizationLoaderStyle
    }

    companion object {
        /**
         * Inside the companion object this refers to the companion, so the tag is the name of the
         * Companion class nested in AuthorizationLoaderDialog.
         */
        var TAG: String = this.javaClass.name
    }
}
