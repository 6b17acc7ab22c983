/*
 * Runs the loading screen in forced light mode, with no drawer and an empty options menu. On first
 * creation and on each new intent, it copies the intent extras into a JSON object. If
 * push-notification keys are present, it logs a click analytics event, and then it passes the JSON
 * to the notification helper.
 */
package kz.ixtario.chocofoodapp.presentation.loading

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.notification.NotificationHelper
import org.json.JSONObject

@AndroidEntryPoint(BaseActivity::class)
class LoadingActivity : Hilt_LoadingActivity() {
    @Inject
    lateinit var notificationHelper: NotificationHelper

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes initializeArguments read the newly delivered extras
        // instead of those from the first launch.
        setIntent(intent)
        initializeArguments()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Night mode is fixed before the extras are processed, so the screen never follows the
        // system dark theme.
        AppCompatDelegate.setDefaultNightMode(
            AppCompatDelegate.MODE_NIGHT_NO
        )
        initializeArguments()
        hideBottom()
    }

    override fun initializeFragment(): BaseFragment =
        LoadingFragment().apply {
            // The fragment gets an empty Bundle; none of the intent extras are forwarded to it.
            arguments = Bundle()
        }

    override fun isEnabledDrawer(): Boolean = false

    override fun initializeMenuLayout(): Int = R.menu.menu_empty

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_empty, menu)
        return true
    }

    override fun isFinishWithAnimation(): Boolean = false

    override fun onSelectedMenuId(): Int = -1

    private fun initializeArguments() {
        val replenishJSONObject = JSONObject()
        // With no extras, the method returns here, so neither analytics nor the notification
        // helper runs.
        val bundle = intent.extras ?: return
        bundle.keySet()?.forEach { key ->
            replenishJSONObject.put(key, bundle[key])
        }

        // Either key alone marks the launch as a push click.
        if (bundle.containsKey("notification_body") || bundle.containsKey("google.sent_time")) {
            AnalyticsEventsHelper.logEvent(
                "client_push_notification_click",
                bundle = bundleOf(
                    "push campaign" to (bundle.get("notification_body") ?: ""),
                    "product" to "Android"
                ).also {
                    if (bundle.containsKey("type") &&
                        bundle.get("type") == "order"
                    ) {
                        it.putString("push_type", "order")
                    }
                }
            )
        }

        // This is reached from both onCreate and onNewIntent, each time with applicationLaunched
        // false.
        notificationHelper.initializeNotification(
            applicationLaunched = false,
            notification = replenishJSONObject
        )
    }
}
