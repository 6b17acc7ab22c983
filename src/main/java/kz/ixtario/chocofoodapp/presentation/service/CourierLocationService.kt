/*
 * Runs a Timer that sends a local broadcast with ACTION_UPDATE and RESULT_OK under
 * EXTRA_RESULT_CODE, once at once and then every 5000 ms. The timer is scheduled in onCreate and
 * cancelled in onDestroy, so ticks stop when the service is destroyed.
 */
package kz.ixtario.chocofoodapp.presentation.service

import android.app.Activity.RESULT_OK
import android.app.Service
import android.content.Intent
import android.os.IBinder

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.util.Timer
import java.util.TimerTask

class CourierLocationService : Service() {
    private val timer = Timer()

    override fun onCreate() {
        super.onCreate()
        initializeTimer()
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    private fun initializeTimer() {
        // Ticks run on the Timer's own thread at a fixed rate, so a late tick is followed by quick
        // catch-up runs rather than shifting later ticks.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                initiateSendBroadcastCourierTrack()
            }
        }, 0, 5000)
    }

    private fun initiateSendBroadcastCourierTrack() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent(ACTION_UPDATE).putExtra(
                EXTRA_RESULT_CODE,
                RESULT_OK
            )
        )
    }

    /**
     * Returning null means clients cannot bind, so the service only runs when started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    companion object {
        val ACTION_UPDATE =
            "kz.ixtario.chocofoodapp.presentation.service.action_update"
        val EXTRA_RESULT_CODE =
            "kz.ixtario.chocofoodapp.presentation.service.extra_secult_update"
    }
}
