package kz.ixtario.chocofoodapp.orders

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.activities.OrderReviewCommentActivity
import kz.ixtario.chocofoodapp.presentation.review_order.NewReviewOrderFragmentInitialState
import kz.ixtario.chocofoodapp.profile.ProfileTestSupport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The review screen opened with a rating marks the order's review prompt closed and offers that rating's chips; a review
 * of an order that is not delivered yet is refused by the stand-in, and the screen stays open showing why; a completed
 * order's review is sent and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewOrderTest {

    /**
     * Searches the view tree depth-first and returns true if this view or any view below it is a
     * TextView whose text equals the given text exactly, so a partial or reworded message is not
     * found.
     */
    private fun View.shows(text: String): Boolean =
        (this is TextView && this.text.toString() == text) ||
            (this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) })

    @Test
    fun ratingLoadsChipsAndAnEarlyReviewIsRefused() {
        val token = OrdersTestSupport.login()
        val orderId = OrdersTestSupport.placeCashOrder(token)
        // Rating 2 with the RatingSelected state opens the screen past the star choice, so the
        // chips for that rating load straight away.
        val intent = OrderReviewCommentActivity.newIntent(RuntimeEnvironment.getApplication(), orderId, rating = 2,
            restaurantTitle = "Pizza Point", restaurantID = "1", initialState = NewReviewOrderFragmentInitialState.RatingSelected)
        val activity = Robolectric.buildActivity(OrderReviewCommentActivity::class.java, intent).setup().get()

        val chips = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val progress = activity.findViewById<View>(R.id.progress_bar)
        // Sending is ignored while the order is still loading (progress shown).
        assertTrue(OrdersTestSupport.idleUntil { (chips.adapter?.itemCount ?: 0) > 0 && progress.visibility != View.VISIBLE })
        assertTrue(OrdersTestSupport.idleUntil { OrdersTestSupport.order(token, orderId).getJSONObject("order_info").getBoolean("is_review_closed") })

        activity.findViewById<EditText>(R.id.review_comment_text_input_edit).setText("Cold pizza")
        activity.findViewById<View>(R.id.send_review_button).performClick()
        // The refusal may appear in any view of the window, so the whole decor view is searched.
        assertTrue(OrdersTestSupport.idleUntil { activity.window.decorView.shows("This order cannot be reviewed") })
        // A refused review leaves the screen open so the user can try again.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aCompletedOrderIsReviewedAndTheScreenCloses() {
        // This user has exactly one completed order waiting for a review; single() fails the test
        // if there is none or more than one.
        val token = ProfileTestSupport.login("+77015550906")
        val orderId = OrdersTestSupport.awaitingReview(token).single()
        val intent = OrderReviewCommentActivity.newIntent(RuntimeEnvironment.getApplication(), orderId, rating = 5,
            restaurantTitle = "Pizza Point", restaurantID = "1", initialState = NewReviewOrderFragmentInitialState.RatingSelected)
        val activity = Robolectric.buildActivity(OrderReviewCommentActivity::class.java, intent).setup().get()
        // Waits for loading to end and for the review prompt to be closed before typing, as in the
        // first test.
        assertTrue(OrdersTestSupport.idleUntil { activity.findViewById<View>(R.id.progress_bar).visibility != View.VISIBLE &&
            OrdersTestSupport.order(token, orderId).getJSONObject("order_info").getBoolean("is_review_closed") })

        activity.findViewById<EditText>(R.id.review_comment_text_input_edit).setText("Hot and fast")
        activity.findViewById<View>(R.id.send_review_button).performClick()
        assertTrue(OrdersTestSupport.idleUntil { activity.isFinishing })
    }
}
