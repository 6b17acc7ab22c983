/*
 * Hosts the search screen: a plain SearchFragment with the drawer enabled, an empty options menu
 * and no exit animation. Navigation views are restored on every resume.
 */
package kz.ixtario.chocofoodapp.presentation.activities

import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.search.SearchFragment

@AndroidEntryPoint(BaseActivity::class)
class SearchActivity: Hilt_SearchActivity() {

    override fun onResume() {
        super.onResume()
        // Restoring comes before initializing, as in ProfileActivity, and both run again on each
        // return to this screen.
        initiateRestoreNavigationViews()
        initializeNavigationViews(4)
    }

    override fun isFinishWithAnimation() = false

    override fun initializeFragment(): BaseFragment {
        return SearchFragment()
    }

    override fun initializeMenuLayout() = R.menu.menu_empty

    override fun isEnabledDrawer(): Boolean {
        return true
    }

    override fun onSelectedMenuId(): Int {
        return -1
    }

}
