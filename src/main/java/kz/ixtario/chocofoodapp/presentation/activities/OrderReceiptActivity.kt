package kz.ixtario.chocofoodapp.presentation.activities

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.receipt.OrderReceiptFragment

/**
 * Shows the receipt of a paid order. The order id comes in the "ORDER_ID" extra; the older screens
 * pass the receipt's address instead, which is kept in the intent.
 */
@AndroidEntryPoint(BaseActivity::class)
class OrderReceiptActivity : Hilt_OrderReceiptActivity() {

    override fun initializeFragment(): BaseFragment = OrderReceiptFragment().apply {
        arguments = bundleOf(ORDER_ID to intent.getIntExtra(ORDER_ID, 0))
    }

    override fun initializeMenuLayout() = R.menu.menu_empty

    override fun isEnabledDrawer(): Boolean = false

    override fun isFinishWithAnimation(): Boolean = true

    override fun onSelectedMenuId(): Int = -1

    companion object {
        const val ORDER_ID = "ORDER_ID"
        const val RECEIPT_URL = "RECEIPT_URL"

        fun newIntent(context: Context, receiptUrl: String? = null): Intent =
            Intent(context, OrderReceiptActivity::class.java).apply {
                putExtra(RECEIPT_URL, receiptUrl)
            }
    }
}
