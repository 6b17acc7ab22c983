/*
 * Hosts CouponsFragment in the base activity, with the drawer off, the empty menu, and the
 * finishing animation turned on.
 */
package kz.ixtario.chocofoodapp.presentation.activities

import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.fragments.CouponsFragment

/**
 * Hosts the user's coupons.
 */
@AndroidEntryPoint(BaseActivity::class)
class CouponsActivity : Hilt_CouponsActivity() {

    override fun initializeFragment(): BaseFragment = CouponsFragment()

    override fun isFinishWithAnimation(): Boolean = true

    override fun isEnabledDrawer(): Boolean = false

    override fun onSelectedMenuId(): Int = -1

    override fun initializeMenuLayout(): Int = R.menu.menu_empty
}
