package kz.ixtario.chocofoodapp.orders

import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.dialog.AnsweredReviewDialog
import kz.ixtario.chocofoodapp.presentation.service.IxtarioFirebaseService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The review reply push opens the feed, which shows the review with the operator's reply. */
@RunWith(RobolectricTestRunner::class)
class AnsweredReviewTest {

    @Test
    fun replyPushShowsTheOperatorsReply() {
        OrdersTestSupport.login()
        val service = Robolectric.setupService(IxtarioFirebaseService::class.java)
        // initializeNotification is called directly with the payload as a JSON object, so no push
        // transport is involved, and review_id "1" picks the review the dialog loads.
        service.notificationHelper.initializeNotification(true, JSONObject(mapOf("type" to "new_review_reply", "review_id" to "1")))
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // The last posted notification is the one this payload produced, and its PendingIntent's
        // saved intent is what tapping it would launch.
        val intent = shadowOf(notifications.allNotifications.last().contentIntent).savedIntent
        assertEquals(FoodActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(FoodActivity::class.java, intent).setup().get()
        // Looked up by tag on every call, because the dialog is added only after the feed has
        // loaded the review.
        val dialog = { activity.supportFragmentManager.findFragmentByTag(AnsweredReviewDialog.TAG) as AnsweredReviewDialog? }
        assertTrue(OrdersTestSupport.idleUntil { dialog()?.view != null })
        // requireView() is safe only after the wait above has seen the dialog's view.
        val view = dialog()!!.requireView()
        assertEquals("Thank you, Dana!", view.findViewById<TextView>(R.id.textview_viewholder_review_reply_description).text.toString())
        // The moderation label stays hidden for a review that carries a reply.
        assertEquals(View.GONE, view.findViewById<View>(R.id.textview_viewholder_review_moderated).visibility)
    }
}
