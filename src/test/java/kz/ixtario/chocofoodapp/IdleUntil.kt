/*
 * Each round advances the looper clock by 100 ms, so delayed posts also run, then checks done and
 * sleeps 20 ms. done is first checked only after one idle.
 */
package kz.ixtario.chocofoodapp

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Runs the main looper until [done] holds (the stand-in's replies come on other threads); false on timeout. */
fun idleUntil(timeoutMillis: Long, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}
