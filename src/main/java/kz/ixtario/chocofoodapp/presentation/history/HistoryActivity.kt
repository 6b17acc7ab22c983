/*
 * Hosts HistoryFragment in a BaseActivity screen with no drawer, an empty menu and no finish
 * animation; callers build its launch Intent through newIntent.
 */
package kz.ixtario.chocofoodapp.presentation.history

import android.content.Context
import android.content.Intent

import dagger.hilt.android.AndroidEntryPoint

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment

/**
 * Hilt generates Hilt_HistoryActivity as a subclass of BaseActivity, and this class extends it to
 * get injection.
 */
@AndroidEntryPoint(BaseActivity::class)
class HistoryActivity : Hilt_HistoryActivity() {

    companion object {
        /**
         * Lets Java callers use newIntent as a static method.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, HistoryActivity::class.java)
        }
    }

    override fun initializeFragment(): BaseFragment {
        return HistoryFragment()
    }

    override fun isFinishWithAnimation(): Boolean {
        return false
    }

    override fun initializeMenuLayout(): Int {
        return R.menu.menu_empty
    }

    override fun onSelectedMenuId(): Int {
        return -1
    }

    override fun isEnabledDrawer(): Boolean {
        return false
    }

}
