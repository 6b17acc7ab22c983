/*
 * Shows a dialog that counts down the time left to repay an order and lets the user pay, cancel or
 * close. The order arrives as a HistoryItem in the arguments. onViewCreated starts a
 * CountDownTimer measured from the order's creation time, and each tick writes the remaining
 * minutes and seconds, one digit per TextView. Every outcome reaches targetFragment through
 * onActivityResult, where the request code tells which action happened. onDestroyView cancels the
 * timer so ticks stop once the view is gone.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import androidx.viewbinding.ViewBinding
import android.view.ViewGroup
import android.view.LayoutInflater
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import java.util.Calendar
import java.util.Locale
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.date.DateFormatterHelper
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants

class DialogRepayOrder : BaseDialog.BaseComplexDialog<ViewBinding>(), View.OnClickListener {
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        ViewBinding { inflater.inflate(getLayoutResId(), container, false) }


    companion object {

        var TAG = DialogRepayOrder::class.java.name

    }

    /**
     * Order being shown. It is filled from the arguments in initializeArguments and attached to
     * each pay or cancel result.
     */
    var historyItem : HistoryItem? = null

    /**
     * Running countdown, kept so onDestroyView and onFinish can cancel it. It stays null when the
     * order is outside the repay window or is not repayable.
     */
    var timer: CountDownTimer? = null

    /**
     * One Intent is reused for every pay and cancel result, so each click overwrites its history
     * item extra instead of building a new Intent.
     */
    var data: Intent = Intent()

    // Time after order creation during which it can still be repaid, in milliseconds
    private val minutes_constant = 1200000L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeTimer()
    }

    override fun onDestroyView() {
        // Cancelled before the view is destroyed, because onTick calls requireView, which throws
        // once the view no longer exists.
        timer?.cancel()
        super.onDestroyView()
    }

    override fun initializeDialog() {
        // Drops the title bar and makes the window background transparent, so only the inflated
        // layout is visible.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun initializeListeners() {
        // All three clickable views route to onClick, which tells them apart by view id.
        requireView().findViewById<Button>(R.id.button_dialog_order_repay_pay)?.setOnClickListener(this)
        requireView().findViewById<Button>(R.id.button_dialog_order_repay_cancel)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imageview_dialog_repay_order_close)?.setOnClickListener(this)
    }

    override fun initializeViews() {

    }

    override fun initializeArguments() {

        // Without arguments or without the history item key, historyItem stays null.
        arguments?.let {
            if (it.containsKey(Constants.BUNDLE_HISTORY_ITEM))
                historyItem = it.getParcelable(Constants.BUNDLE_HISTORY_ITEM)
        }

    }

    private fun initializeTimer() {

        // The countdown starts only if less than minutes_constant has passed since creation and
        // the order is repayable. Because of the &&, isRepayable is read only inside that window.
        if (((Calendar.getInstance().time).time - DateFormatterHelper.formatDateToLong(historyItem?.datetimeCreated ?: "") < minutes_constant) && historyItem!!.isRepayable) {

            // Remaining time is the window minus the elapsed time. For example, an order created 5
            // minutes ago gives 1200000 - 300000 = 900000 ms, a countdown from 15:00 that ticks
            // every second.
            val millis = minutes_constant - ((Calendar.getInstance().time).time - DateFormatterHelper.formatDateToLong(historyItem?.datetimeCreated ?: ""))

            timer = object : CountDownTimer(millis, 1000L) {

                override fun onTick(millisUntilFinished: Long) {

                    val date = Calendar.getInstance()

                    date.timeInMillis = millisUntilFinished

                    // Zero padding to two digits guarantees that indexes 0 and 1 exist. For
                    // example, 7 seconds becomes "07", shown as '0' and '7'.
                    val minute = String.format(Locale.getDefault(), "%02d", date.get(Calendar.MINUTE))
                    val second = String.format(Locale.getDefault(), "%02d", date.get(Calendar.SECOND))

                    requireView().findViewById<TextView>(R.id.textview_dialog_order_repay_minute_one)?.text = minute[0].toString()
                    requireView().findViewById<TextView>(R.id.textview_dialog_order_repay_minute_two)?.text = minute[1].toString()

                    requireView().findViewById<TextView>(R.id.textview_dialog_order_repay_second_one)?.text = second[0].toString()
                    requireView().findViewById<TextView>(R.id.textview_dialog_order_repay_second_two)?.text = second[1].toString()

                }

                override fun onFinish() {

                    // When time runs out, the target is told with REQUEST_CODE_TIMER_FINISHED and
                    // no data, and then the dialog closes.
                    targetFragment!!.onActivityResult(Constants.REQUEST_CODE_TIMER_FINISHED, Activity.RESULT_CANCELED, null)
                    dismiss()

                    timer!!.cancel()

                }

            }.start()

        }

    }

    override fun onResume() {
        super.onResume()

        val params = dialog!!.window?.attributes

        // A factor of 1.0 stretches the dialog to the full display width. It is set in onResume,
        // so it is applied again each time the dialog returns to the foreground.
        params?.width = (getDisplayWidth() * 1.0).toInt()

        dialog!!.window?.attributes = params

    }

    override fun getFragmentTag(): String {
        return TAG
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_repay_order
    }

    fun displayLoader() {
        // INVISIBLE rather than GONE keeps the timer and body holding their space, so swapping in
        // the progress bar does not resize the dialog.
        requireView().findViewById<RelativeLayout>(R.id.relativelayout_dialog_repay_order_timer)?.visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.textview_dialog_cancel_order_body)?.visibility = View.INVISIBLE
        requireView().findViewById<ProgressBar>(R.id.progressbar_dialog_repay_order_loader)?.visibility = View.VISIBLE
    }

    fun hideLoader() {
        requireView().findViewById<ProgressBar>(R.id.progressbar_dialog_repay_order_loader)?.visibility = View.INVISIBLE
        requireView().findViewById<RelativeLayout>(R.id.relativelayout_dialog_repay_order_timer)?.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.textview_dialog_cancel_order_body)?.visibility = View.VISIBLE
    }

    override fun onClick(view: View) {

        when (view.id) {

            // The request code, not the result code, tells the target which button was pressed.
            // Every result this dialog sends uses RESULT_CANCELED.
            R.id.button_dialog_order_repay_pay -> {
                AnalyticsEventsHelper.payOrderAgain()
                dismiss()
                data.putExtra(Constants.BUNDLE_HISTORY_ITEM, historyItem)
                targetFragment?.onActivityResult(Constants.REQUEST_CODE_REPAY_ORDER, Activity.RESULT_CANCELED, data)
            }

            // Unlike pay, cancel keeps the dialog open with the loader shown in place of the
            // timer. hideLoader brings the timer back.
            R.id.button_dialog_order_repay_cancel -> {
                AnalyticsEventsHelper.payOrderAgainCancel()
                displayLoader()
                data.putExtra(Constants.BUNDLE_HISTORY_ITEM, historyItem)
                targetFragment?.onActivityResult(Constants.REQUEST_CODE_CANCEL_ORDER, Activity.RESULT_CANCELED, data)
            }

            R.id.imageview_dialog_repay_order_close -> {
                AnalyticsEventsHelper.payOrderAgainClose()
                // Closing sends no result to the target.
                dismiss()
            }

        }

    }

}
