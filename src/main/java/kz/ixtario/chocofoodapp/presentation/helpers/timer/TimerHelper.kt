/*
 * Runs a countdown that reports the remaining time to an ITimerTickInterface as hour, minute and
 * second strings on every interval, then signals completion.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.timer

import android.os.CountDownTimer

import java.util.Calendar
import java.util.Locale

import kz.ixtario.chocofoodapp.presentation.interfaces.ITimerTickInterface

/**
countDownInterval = millis обновления
 */
class TimerHelper(
    millisInFuture: Long,
    countDownInterval: Long,
    val iTimerTickInterface: ITimerTickInterface
) :
    CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Hours come from plain division, so 5,430,000 ms gives "1"; minutes and seconds are read from
     * a Calendar holding the remaining millis and zero-padded, so 5 becomes "05".
     */
    override fun onTick(millisUntilFinished: Long) {
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = millisUntilFinished
        iTimerTickInterface.onTick(
            (millisUntilFinished / 1000 / 60 / 60).toString(),
            String.format(
                Locale.getDefault(),
                "%02d",
                calendar.get(Calendar.MINUTE)
            ),
            String.format(
                Locale.getDefault(),
                "%02d",
                calendar.get(Calendar.SECOND)
            )
        )
    }

    override fun onFinish() {
        // Cancels the timer before notifying the listener that the countdown has finished.
        cancel()
        iTimerTickInterface.onFinish()
    }

}
