// Pending: moves to src/test/java/kz/ixtario/chocofoodapp/shell/ once the presentation layer and AppController are in the build.
package kz.ixtario.chocofoodapp.shell

import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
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
        StandInServer.server
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("mandatory_update_version", "9.9").commit()
        val activity = Robolectric.buildActivity(FoodActivity::class.java).setup().get()

        activity.presenter.initiateCheckUpdate()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("UpdateDialog") as UpdateDialog
        assertEquals(View.GONE, dialog.binding.dialogCancel.visibility)
        assertEquals(View.VISIBLE, dialog.binding.dialogUpdateAction.visibility)
    }
}
