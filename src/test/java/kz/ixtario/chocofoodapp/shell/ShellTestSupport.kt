/*
 * Helpers the shell tests share. awaitStartedActivity polls the application's started-activity
 * queue while advancing the main looper, and returns the first intent or null after the timeout.
 * screenshot draws an activity's window into a PNG under target/screens.
 */
package kz.ixtario.chocofoodapp.shell

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/** Helpers the shell's tests share. */
object ShellTestSupport {

    /** Runs the main looper until the app starts an activity (network replies come from other threads). */
    fun awaitStartedActivity(timeoutMillis: Long = 15_000): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            // idleFor advances the looper clock by 100 ms and runs due tasks, while the 20 ms
            // sleep gives background threads real time to post their replies.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            // nextStartedActivity removes the intent it returns, so each started activity is
            // handed out only once.
            app.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    fun screenshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from getting a zero size when the window has not
        // been laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        // The path is relative to the working directory; the quality argument of 100 does not
        // matter for PNG.
        FileOutputStream(File("target/screens/$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
