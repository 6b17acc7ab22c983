/*
 * Shows the outcome of a payment by reading up to four extras from the launching intent and
 * passing them to PaymentStatusFragment.newInstance. newIntent stores only the
 * OrderPaymentStatusResponse. An intent built there therefore yields a null confirmed order and an
 * empty user id and promo code. The other values arrive only from intents that add them under
 * these keys.
 */
package kz.ixtario.chocofoodapp.presentation.activities

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.domain.models.OrderPaymentStatusResponse
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.fragments.PaymentStatusFragment

@AndroidEntryPoint(BaseActivity::class)
class PaymentStatusActivity: Hilt_PaymentStatusActivity() {
    override fun initializeFragment(): BaseFragment {
        val confirmedOrderItem = intent?.getParcelableExtra<OrderDetailResponseItemV2>(ORDER_ITEM_KEY)
        val userId = intent?.getStringExtra(USER_ID_KEY) ?: ""
        val promoCode = intent?.getStringExtra(PROMOCODE_KEY) ?: ""
        // The status response is read with no fallback and is null if the intent lacks it, while
        // missing string extras become empty strings.
        return PaymentStatusFragment.newInstance(
            intent.getParcelableExtra<OrderPaymentStatusResponse>(ORDER_PAYMENT_STATUS_RESPONSE),
            confirmedOrderItem,
            userId,
            promoCode
        )
    }

    override fun isFinishWithAnimation(): Boolean {
        return false
    }
    override fun isEnabledDrawer(): Boolean {
        return false
    }

    override fun initializeMenuLayout() = R.menu.menu_empty

    override fun onSelectedMenuId(): Int = -1

    companion object {
        const val ORDER_ITEM_KEY = "ORDER_ITEM_KEY"
        private const val ORDER_PAYMENT_STATUS_RESPONSE = "orderPaymentStatusResponse"
        private const val USER_ID_KEY = "USER_ID_KEY"
        private const val PROMOCODE_KEY = "PROMOCODE_KEY"
        fun newIntent(
            context: Context,
            orderPaymentStatusResponse: OrderPaymentStatusResponse,
        ): Intent {
            return Intent(context, PaymentStatusActivity::class.java).apply {
                putExtra(ORDER_PAYMENT_STATUS_RESPONSE, orderPaymentStatusResponse)
            }
        }
    }
}
