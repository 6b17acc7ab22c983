/*
 * Opens order tracking for one order id. newIntent stores the id, initializeFragment reads it into
 * an AlternativeTrackOrderFragment, and onCreate lets the window draw edge to edge.
 */
package kz.ixtario.chocofoodapp.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.historyorder.trackorder.AlternativeTrackOrderFragment

@AndroidEntryPoint(BaseActivity::class)
class TrackOrderActivity : Hilt_TrackOrderActivity() {

    override fun initializeFragment(): BaseFragment? {
        // With no intent, no fragment is returned, and a missing id extra becomes 0.
        return if (intent != null) {
            val orderid = intent.getIntExtra(ORDER_ID, 0)
            AlternativeTrackOrderFragment.newInstance(orderid)
        } else {
            null
        }
    }

    override fun initializeMenuLayout() = R.menu.menu_empty

    override fun isEnabledDrawer(): Boolean {
        return false
    }

    override fun isFinishWithAnimation(): Boolean {
        return true
    }

    override fun onSelectedMenuId(): Int {
        return -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing false lets content draw behind the system bars, so the fragment's views must
        // handle the insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    companion object {
        const val ORDER_ID = "order_id"

        fun newIntent(
            context: Context,
            orderID: Int,
        ): Intent {
            return Intent(context, TrackOrderActivity::class.java).apply {
                putExtra(ORDER_ID, orderID)
            }
        }
    }

}
