/*
 * Hosts the about-application fragment in the shared BaseActivity shell. It turns off the drawer
 * and the finish animation and supplies an empty menu.
 */
package kz.ixtario.chocofoodapp.presentation.aboutApp

import android.content.Context
import android.content.Intent

import dagger.hilt.android.AndroidEntryPoint

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment

/**
 * Hilt generates Hilt_AboutApplicationActivity as a subclass of BaseActivity, so this activity
 * gets the base behaviour through it.
 */
@AndroidEntryPoint(BaseActivity::class)
class AboutApplicationActivity : Hilt_AboutApplicationActivity() {

    companion object {
        /**
         * Lets Java callers invoke newIntent directly on the class.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, AboutApplicationActivity::class.java)
    }

    override fun isFinishWithAnimation(): Boolean = false

    override fun isEnabledDrawer(): Boolean = false

    /**
     * Returns -1 rather than an id from the menu.
     */
    override fun onSelectedMenuId(): Int = -1

    override fun initializeMenuLayout(): Int = R.menu.menu_empty

    override fun initializeFragment(): BaseFragment {
        return AboutApplicationFragment.newInstance()
    }

}
