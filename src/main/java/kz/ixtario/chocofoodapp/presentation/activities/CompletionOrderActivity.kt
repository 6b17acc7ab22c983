/*
 * Shows AlternativeTrackOrderFragment for the order id passed under EXTRA_ORDER_ID, with no menu
 * or drawer and an animated finish.
 */
package kz.ixtario.chocofoodapp.presentation.activities

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.historyorder.trackorder.AlternativeTrackOrderFragment

@AndroidEntryPoint(BaseActivity::class)
class CompletionOrderActivity: Hilt_CompletionOrderActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, CompletionOrderActivity::class.java)

        const val SCREEN_SOURCE = "SCREEN_SOURCE"
        val EXTRA_ORDER_ID = "extra_order_id"
        val EXTRA_USER_ID = "extra_user_id"
        val EXTRA_PROMOCODE = "extra_promocode"
    }

    override fun onSelectedMenuId(): Int = -1

    override fun initializeMenuLayout(): Int = R.menu.menu_empty

    /**
     * getIntExtra defaults to 0 when the extra is missing, and the elvis operator covers a null
     * intent, so the order id falls back to 0 in both cases.
     */
    override fun initializeFragment(): BaseFragment  = AlternativeTrackOrderFragment.newInstance(intent?.getIntExtra(
        EXTRA_ORDER_ID, 0) ?: 0)

    override fun isFinishWithAnimation(): Boolean = true

    override fun isEnabledDrawer(): Boolean = false

}
