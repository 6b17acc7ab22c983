/*
 * Passes the incoming intent's data URI, which may be null, to DeeplinkMapper and finishes within
 * the same onCreate.
 */
package kz.ixtario.chocofoodapp.presentation.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.DeeplinkMapper

/**
 * Entry for chocofoodapp:// links and notification taps: hands the link to the mapper, which
 * opens the matching screen, and closes itself without showing anything.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class LinkDispatcherActivity : Hilt_LinkDispatcherActivity() {

    @Inject
    lateinit var deeplinkMapper: DeeplinkMapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deeplinkMapper.dispatchIntent(intent?.data)
        // finish runs whatever the mapper did, so this activity never stays on the back stack.
        finish()
    }
}
