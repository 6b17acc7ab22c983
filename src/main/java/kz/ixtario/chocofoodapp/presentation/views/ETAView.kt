/*
 * Counts down an ETA in whole minutes beside a circular progress bar that fills from 0 to 100 as
 * time passes. setEtaWithListener starts a CountDownTimer that ticks each second, and stores an
 * absolute finish time on the elapsed-realtime clock inside resumeTimer. Detaching cancels the
 * timer. Attaching again rebuilds it from that finish time, so the count stays right while the
 * view is off screen. The finish callback runs when a minute or less is left or the timer ends,
 * and it clears both the timer and resumeTimer.
 */
package kz.ixtario.chocofoodapp.presentation.views

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import kz.ixtario.chocofoodapp.databinding.CircularProgressWithTextBinding
import kz.ixtario.chocofoodapp.domain.models.ETA
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class ETAView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    rootStyle: Int = 0
) : RelativeLayout(context, attrs, rootStyle) {
    private var timer: CountDownTimer? = null
    private var binding: CircularProgressWithTextBinding
    // Set while a countdown runs, so a view detached and attached again (a list row scrolled back
    // into sight) goes on with the time left.
    private var resumeTimer: (() -> Unit)? = null

    init{
        val inflater = LayoutInflater.from(context)
        binding = CircularProgressWithTextBinding.inflate(inflater, this, false)
        addView(binding.root)
    }

    fun setEtaWithListener(eta: ETA, onTimerFinished: (() -> Unit)? = null){
        // A new ETA replaces any countdown still running, so an old timer stops writing to these
        // views.
        timer?.cancel()
        // Multiplying by 60000 turns minutes into milliseconds, so an etaRemaining of 2.5 sets the
        // finish 150000 ms from now.
        val finishAt = SystemClock.elapsedRealtime() + (eta.etaRemaining * SEC_IN_MINUTES).roundToLong()
        resumeTimer = {
            setEtaWithListener(eta.copy(etaRemaining = (finishAt - SystemClock.elapsedRealtime()).toDouble() / SEC_IN_MINUTES), onTimerFinished)
        }
        // Progress is the share of etaOverall already gone. With 10 minutes overall (600000 ms)
        // and 240000 ms left, (600000 - 240000) * 100 / 600000 = 60.
        val maxTimeInMillis = (eta.etaOverall * SEC_IN_MINUTES).roundToInt()
        // Before the first tick the minutes are rounded; later ticks round them down.
        binding.tvTimeCount.text = eta.etaRemaining.roundToInt().toString()
        binding.progressBarCircle.max = 100
        timer = object : CountDownTimer(
            (eta.etaRemaining * SEC_IN_MINUTES).roundToLong(),
            ONE_TICK_TIME
        ) {
            override fun onTick(millisUntilFinished: Long) {
                binding.progressBarCircle.progress = ((maxTimeInMillis - millisUntilFinished) * 100 / maxTimeInMillis).toInt()
                updateTime(millisUntilFinished)
            }

            override fun onFinish() {
                timer?.cancel()
                timer = null
                resumeTimer = null
                onTimerFinished?.invoke()
            }
        }.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (timer == null) resumeTimer?.invoke()
    }

    override fun onDetachedFromWindow() {
        // Setting timer to null tells onAttachedToWindow to resume from resumeTimer.
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }

    private fun updateTime(millisUntilFinished: Long){
        // Above a minute, this shows whole minutes rounded down, so 150000 ms shows 2. At a minute
        // or less the countdown ends early through onFinish.
        if (millisUntilFinished > SEC_IN_MINUTES) {
            binding.tvTimeCount.text = floor(millisUntilFinished.toDouble() / 1000 / 60).toInt().toString()
        } else {
            timer?.onFinish()
        }
    }

    companion object {
        private const val SEC_IN_MINUTES = 60000L
        private const val ONE_TICK_TIME = 1000L
    }
}
