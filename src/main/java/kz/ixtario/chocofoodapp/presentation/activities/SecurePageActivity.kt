/*
 * Displays a page from an HTML string and base URL that newIntent stores in companion fields,
 * along with an optional order id and code. initializeFragment builds a SecurePageFragment from
 * those fields plus any order, user and promo code extras. The companion fields are shared by
 * every instance, so the values from the most recent newIntent call win. An activity created
 * without newIntent sees whatever was stored last, or empty strings if nothing was. isLoading is a
 * shared nullable flag written through changeFlag.
 */
package kz.ixtario.chocofoodapp.presentation.activities

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.fragments.SecurePageFragment

@AndroidEntryPoint(BaseActivity::class)
class SecurePageActivity : Hilt_SecurePageActivity() {


    override fun isEnabledDrawer(): Boolean {
        return false
    }

    override fun isFinishWithAnimation(): Boolean {
        return false
    }

    companion object {
        // The page content is held in memory; the fragment is built from these fields, not from the intent extras
        internal var HTML: String? = null
        internal var BASE_URL: String? = null

        internal var HTML_CODE = "HTML"
        internal var BASE_URL_CODE = "BASE_URL"

        /**
         * Starts as true and, because it lives in the companion, keeps its value across activity
         * instances.
         */
        var isLoading: Boolean?= true

        @JvmStatic
        fun newIntent(context: Context?, html: String, base_url: String): Intent {
            HTML = html
            BASE_URL = base_url
            orderId = 0
            return Intent(context, SecurePageActivity::class.java).apply {
                putExtra(HTML_CODE, html)
                // At this point the extra and the companion field hold the same value.
                putExtra(BASE_URL_CODE, BASE_URL)
            }
        }
        const val ORDER_ID = "orderId"
        internal var orderId: Int = 0
        const val ORDER_CODE = "order_code"

        fun newIntent(context: Context?, html: String, base_url: String, orderId: Int, orderCode: Int): Intent {
            HTML = html
            BASE_URL = base_url
            // Also stored in the companion; initializeFragment reads this field, not the ORDER_ID
            // extra, so the one-argument-fewer overload resets it to 0.
            this.orderId = orderId
            return Intent(context, SecurePageActivity::class.java).apply {
                putExtra(HTML_CODE, html)
                putExtra(BASE_URL_CODE, BASE_URL)
                putExtra(ORDER_ID, orderId)
                putExtra(ORDER_CODE, orderCode)
            }
        }
        private const val ORDER_ITEM_KEY = "ORDER_ITEM_KEY"
        private const val USER_ID_KEY = "USER_ID_KEY"
        private const val PROMOCODE_KEY = "PROMOCODE_KEY"

    }



    fun changeFlag(load: Boolean?){
        isLoading = load
    }

    override fun onSelectedMenuId(): Int {
        return -1
    }

    override fun initializeFragment(): BaseFragment {
        // Neither newIntent puts these three extras, so for intents built here the order item is
        // null and the user id and promo code are empty.
        val confirmedOrderItem = intent?.getParcelableExtra<OrderDetailResponseItemV2>(ORDER_ITEM_KEY)
        val userId = intent?.getStringExtra(USER_ID_KEY) ?: ""
        val promoCode = intent?.getStringExtra(PROMOCODE_KEY) ?: ""
        // Defaults to 0 when absent, as with intents from the shorter newIntent.
        val orderCode = intent?.getIntExtra(ORDER_CODE, 0)?: 0
        return SecurePageFragment.newInstance(HTML ?: "", BASE_URL ?: "", orderId, confirmedOrderItem, userId, promoCode, orderCode)
    }


    override fun initializeMenuLayout() = R.menu.menu_empty

}
