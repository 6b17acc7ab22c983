/*
 * Hosts the order review screen. A caller builds an Intent with newIntent. When the base activity
 * asks for its fragment, initializeFragment first attaches an AnimatedContentResizer to this
 * activity, then turns the intent extras into a NewReviewOrderFragment. The initial state travels
 * as the enum's name string and is passed on as that string. Closing the screen swaps the default
 * exit transition for a slide toward the bottom.
 */
package kz.ixtario.chocofoodapp.presentation.activities

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.review_order.NewReviewOrderFragment
import kz.ixtario.chocofoodapp.presentation.review_order.NewReviewOrderFragmentInitialState
import kz.ixtario.chocofoodapp.presentation.utils.animations.AnimatedContentResizer

@AndroidEntryPoint(BaseActivity::class)
class OrderReviewCommentActivity: Hilt_OrderReviewCommentActivity() {
    override fun initializeFragment(): BaseFragment {
        initializeResizeAnimatorListener()
        return initializeData()
    }

    fun initializeResizeAnimatorListener() {
        val animatedContentResizer = AnimatedContentResizer()
        animatedContentResizer.listen(this)
    }

    override fun finish() {
        super.finish()

        // Placed after super.finish(): the revealed screen enters with R.anim.nothing and this one
        // leaves with R.anim.transition_to_bottom.
        overridePendingTransition(R.anim.nothing, R.anim.transition_to_bottom)
    }

    override fun initializeMenuLayout() = R.menu.menu_empty

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun isEnabledDrawer(): Boolean {
        return false
    }

    override fun isFinishWithAnimation(): Boolean {
        return true
    }

    override fun onSelectedMenuId(): Int {
        return -1
    }

    fun initializeData(): BaseFragment {
        // Missing int extras fall back to 0. String extras are null only if the intent was not
        // built by newIntent, which stores empty strings for null arguments.
        val rating = intent.getIntExtra(EXTRA_RATING, 0)
        val restaurantId = intent.getStringExtra(EXTRA_RESTAURANT_ID)
        val restaurantTitle = intent.getStringExtra(EXTRA_RESTAURANT_TITLE)
        val restaurantImageUrl = intent.getStringExtra(EXTRA_RESTAURANT_IMAGE_URL)
        val orderID = intent.getIntExtra(EXTRA_ORDER_ID, 0)
        // Falls back to AutoOpen's name, which matches newIntent's default, so the fragment gets a
        // state name either way.
        val initialFragmentStateString = intent.getStringExtra(EXTRA_INITIAL_STATE) ?: NewReviewOrderFragmentInitialState.AutoOpen.name

        return NewReviewOrderFragment.newInstance(
            orderID,
            rating,
            restaurantId,
            restaurantTitle,
            restaurantImageUrl,
            initialFragmentStateString
        )
    }

    companion object {
        private const val EXTRA_RATING = "rating"
        private const val EXTRA_RESTAURANT_ID = "restaurant_id"
        private const val EXTRA_RESTAURANT_TITLE = "restaurant_title"
        private const val EXTRA_RESTAURANT_IMAGE_URL = "restaurant_image_url"
        private const val EXTRA_ORDER_ID = "order_id"
        private const val EXTRA_INITIAL_STATE = "initial_state"

        /**
         * Only orderID is required; for example, newIntent(ctx, 42) carries rating 0, empty
         * restaurant strings and the AutoOpen name.
         */
        fun newIntent(
            context: Context,
            orderID: Int,
            rating: Int = 0,
            restaurantTitle: String? = null,
            restaurantImageURL: String? = null,
            restaurantID: String? = null,
            initialState: NewReviewOrderFragmentInitialState = NewReviewOrderFragmentInitialState.AutoOpen
        ): Intent {
            return Intent(context, OrderReviewCommentActivity::class.java).apply {
                putExtra(EXTRA_RATING, rating)
                putExtra(EXTRA_RESTAURANT_ID, restaurantID ?: "")
                putExtra(EXTRA_ORDER_ID, orderID)
                putExtra(EXTRA_RESTAURANT_TITLE, restaurantTitle ?: "")
                putExtra(EXTRA_RESTAURANT_IMAGE_URL, restaurantImageURL ?: "")
                // The enum travels as its name string, the same form that initializeData passes
                // on.
                putExtra(EXTRA_INITIAL_STATE, initialState.name)
            }
        }
    }
}
