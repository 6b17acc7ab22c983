/*
 * A dialog that counts down to a restaurant's opening today and lets the user confirm. The
 * restaurant arrives in the arguments under "COMPLEX_REST". onViewCreated starts a one-second
 * TimerHelper, and its onTick callbacks fill six single-digit TextViews. The confirm button hands
 * the restaurant back to the target fragment through onActivityResult with Constants.BTN_OK, while
 * the close icon only dismisses. onDestroyView cancels the timer so ticks stop once the view is
 * gone.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import androidx.viewbinding.ViewBinding
import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import java.util.Calendar
import java.util.Locale

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog
import kz.ixtario.chocofoodapp.presentation.helpers.date.DateFormatterHelper
import kz.ixtario.chocofoodapp.presentation.helpers.timer.TimerHelper
import kz.ixtario.chocofoodapp.presentation.interfaces.ITimerTickInterface
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants

class DialogRestaurantOpens : BaseDialog.BaseComplexDialog<ViewBinding>(), ITimerTickInterface {
    /**
     * The inflated layout becomes the binding's root, and views are then looked up by id through
     * requireView.
     */
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        ViewBinding { inflater.inflate(getLayoutResId(), container, false) }


    /**
     * Kept so onDestroyView can cancel it. It stays null when no schedule matches today, and it is
     * reset to null on teardown.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Starts as an empty ComplexRestaurant. It is nullable because getParcelable's result is
     * assigned directly.
     */
    private var mRestItem: ComplexRestaurant? = ComplexRestaurant()

    companion object {
        const val TAG = "DialogRestaurantOpens"
    }

    override fun getFragmentTag(): String {
        return DialogRestaurantOpens::class.java.name
    }

    /**
     * The width is set on every resume by writing the attributes back to the window. For example,
     * a 1080-pixel display gives a width of 918.
     */
    override fun onResume() {
        super.onResume()
        val dialog = requireDialog()
        dialog.window?.let { window ->
            val params = window.attributes
            params?.width = (getDisplayWidth() * 0.85).toInt()
            window.attributes = params
        }
    }

    /**
     * When the arguments are missing or lack the key, the default empty restaurant is kept.
     */
    override fun initializeArguments() {
        val arguments = arguments
        if (arguments != null && arguments.containsKey("COMPLEX_REST")) {
            mRestItem = arguments.getParcelable("COMPLEX_REST")
        }
    }

    override fun initializeViews() {}

    /**
     * The timer starts only once the view exists, because onTick writes to views through
     * requireView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeTimer()
    }

    /**
     * Cancelling before super stops any later tick from calling requireView on a destroyed view,
     * which would throw IllegalStateException.
     */
    override fun onDestroyView() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        super.onDestroyView()
    }

    /**
     * Both listeners go to this dialog's onClick, which tells them apart by view id.
     */
    override fun initializeListeners() {
        requireView().findViewById<Button>(R.id.button_dialog_restaurant_opens_succes_action).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imageview_dialog_restaurant_opens_close).setOnClickListener(this)
    }

    override fun initializeDialog() {
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Today's day name in English, made lower case (for example "monday"), is compared with each
     * schedule's startedWeekDay. Locale.US keeps the name the same whatever the device language
     * is. Only the first match starts a timer, and its duration comes from DateFormatterHelper
     * using that schedule's start hour and minute. If nothing matches, no timer runs and the
     * digits stay as laid out.
     */
    private fun initializeTimer() {
        val weekDay: String? = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US)?.lowercase(Locale.ROOT)
        mRestItem?.let {
            for (sch in it.restaurant.schedules) {
                if (weekDay == sch.startedWeekDay) {
                    mCountDownTimer = TimerHelper(
                            millisInFuture = DateFormatterHelper.formatClosedRestaurantTimeNew(sch.startedAt.hour, sch.startedAt.minute),
                            countDownInterval = 1000,
                            iTimerTickInterface = this)
                    mCountDownTimer?.start()
                    return
                }
            }
        }
    }

    /**
     * The cast to Parcelable? selects the Parcelable putExtra overload. If there is no target
     * fragment, the result is dropped, but the dialog still dismisses.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_dialog_restaurant_opens_succes_action -> {
                val intent = Intent()
                intent.putExtra("COMPLEX_REST", mRestItem as Parcelable?)
                targetFragment?.onActivityResult(
                        targetRequestCode,
                        Constants.BTN_OK,
                        intent)
                dismiss()
            }
            R.id.imageview_dialog_restaurant_opens_close -> {
                dismiss()
            }
        }
    }

    /**
     * Each value is split across two digit views. Hours "7" shows "0" and "7", and hours "12"
     * shows "1" and "2", with any third digit dropped. Empty hours leave the hour views unchanged.
     * For minutes and seconds, empty shows "0" and "0", and "5" shows "5" then "0".
     */
    override fun onTick(hours: String, minutes: String, seconds: String) {
        if (hours.length == 1) {
            requireView().findViewById<TextView>(R.id.textview_dialog_restaurant_opens_timer_hours_one)?.text = "0"
            requireView().findViewById<TextView>(R.id.textview_dialog_restaurant_opens_timer_hours_two)?.text = hours[0].toString()
        } else if (hours.length > 1) {
            requireView().findViewById<TextView>(R.id.textview_dialog_restaurant_opens_timer_hours_one)?.text = hours[0].toString()
            requireView().findViewById<TextView>(R.id.textview_dialog_restaurant_opens_timer_hours_two)?.text = hours[1].toString()
        }
        requireView().findViewById<TextView>(R.id.textview_dialog_restaurant_opens_timer_minute_one)?.text = if (minutes.isNotEmpty()) minutes[0].toString() else "0"
        requireView().findViewById<TextView>(R.id.textview_dialog_restaurant_opens_timer_minute_two)?.text = if (minutes.length > 1) minutes[1].toString() else "0"

        requireView().findViewById<TextView>(R.id.textview_dialog_restaurant_opens_timer_second_one)?.text = if (seconds.isNotEmpty()) seconds[0].toString() else "0"
        requireView().findViewById<TextView>(R.id.textview_dialog_restaurant_opens_timer_second_two)?.text = if (seconds.length > 1) seconds[1].toString() else "0"
    }

    /**
     * Reaching zero does nothing, so the digits from the last tick stay on screen.
     */
    override fun onFinish() {}

    /**
     * inflateViewBinding inflates this layout, so it must contain every id that the listeners and
     * onTick look up.
     */
    override fun getLayoutResId(): Int {
        return R.layout.dialog_restaurant_opens
    }
}
