// Stand-in for siriview's UpdaterThread (com.am.siriview is not served), with only the members the app
// calls: a thread that redraws a view every given number of milliseconds on the activity's UI thread,
// keeping the latest level set by setPRog for it to draw.
package com.am.siriview

import android.app.Activity
import android.view.View

class UpdaterThread(private val time: Long, private val view: View, private val activity: Activity) : Thread() {

    @Volatile
    var level = 0f
        private set

    fun setPRog(prog: Float) {
        level = prog
    }

    override fun run() {
        while (!isInterrupted) {
            activity.runOnUiThread { view.invalidate() }
            try {
                sleep(time)
            } catch (e: InterruptedException) {
                return
            }
        }
    }
}
