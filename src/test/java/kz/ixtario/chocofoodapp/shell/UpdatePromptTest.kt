/*
 * Starts the food screen under Robolectric, waits for the server's versions to be stored,
 * overwrites the mandatory version with "9.9" and runs the presenter's update check. Once the main
 * looper drains, the test finds the dialog by its tag and checks its buttons: cancel is hidden and
 * update is shown.
 */
package kz.ixtario.chocofoodapp.shell

import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import java.util.concurrent.TimeUnit
import kz.ixtario.chocofoodapp.StandInServer
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.dialog.UpdateDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A stored mandatory version above the app's own brings up the update prompt without "later". */
@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {

    @Test
    fun mandatoryVersionShowsThePromptWithoutLater() {
        // The value is unused; reading it initialises StandInServer before the activity starts its
        // requests.
        StandInServer.server
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FoodActivity::class.java).setup().get()
        // The screen stores the server's versions when its remote-config request returns; wait for that (bounded),
        // so the server's answer does not overwrite the version stored below.
        val end = System.currentTimeMillis() + 5_000
        while (!prefs.contains("mandatory_update_version") && System.currentTimeMillis() < end) {
            // Runs the main-looper tasks that fall due within 50 ms, and the real sleep gives
            // background threads time to deliver their answer. If the key never appears, the loop
            // ends at the deadline and the test goes on.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        // commit() writes at once, so the update check below reads "9.9".
        prefs.edit().putString("mandatory_update_version", "9.9").commit()

        activity.presenter.initiateCheckUpdate()
        shadowOf(Looper.getMainLooper()).idle()

        // The cast throws if no fragment was added under that tag, which fails the test.
        val dialog = activity.supportFragmentManager.findFragmentByTag("UpdateDialog") as UpdateDialog
        assertEquals(View.GONE, dialog.binding.dialogCancel.visibility)
        assertEquals(View.VISIBLE, dialog.binding.dialogUpdateAction.visibility)
    }
}
