/*
 * Hosts the receipt of one order. onCreate checks the intent first: a non-empty RECEIPT_URL with
 * no ORDER_ID extra passes the address to a web view fragment in FragmentContainerActivity and
 * finishes this activity. Otherwise initializeFragment builds OrderReceiptFragment with the order
 * id.
 */
package kz.ixtario.chocofoodapp.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.receipt.OrderReceiptFragment
import kz.ixtario.chocofoodapp.presentation.views.CommonWebViewFragment

/**
 * Shows the receipt of a paid order. The order id comes in the "ORDER_ID" extra; a receipt given by
 * the address of its printable page opens that page instead.
 */
@AndroidEntryPoint(BaseActivity::class)
class OrderReceiptActivity : Hilt_OrderReceiptActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val receiptUrl = intent.getStringExtra(RECEIPT_URL)
        // newIntent never puts ORDER_ID, so an intent from it with a non-empty address always
        // takes this branch. A null or empty address, or an ORDER_ID extra, keeps the receipt
        // fragment.
        if (!receiptUrl.isNullOrEmpty() && !intent.hasExtra(ORDER_ID)) {
            FragmentContainerActivity.start(this, CommonWebViewFragment::class.java, CommonWebViewFragment.getBundle(receiptUrl))
            finish()
        }
    }

    override fun initializeFragment(): BaseFragment = OrderReceiptFragment().apply {
        // A missing ORDER_ID extra reads as 0.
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
