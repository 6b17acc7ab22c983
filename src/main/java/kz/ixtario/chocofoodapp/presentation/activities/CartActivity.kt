/*
 * Shows CartFragment inside the base activity with the drawer enabled and an empty menu. Each
 * resume restores the navigation views and then initializes them with 3, in that order. Activity
 * results are handed to every attached fragment, and each fragment sees all results whatever their
 * request code.
 */
package kz.ixtario.chocofoodapp.presentation.activities

import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.cart.CartFragment

@AndroidEntryPoint(BaseActivity::class)
class CartActivity :
    Hilt_CartActivity() {

    override fun onResume() {
        super.onResume()
        initiateRestoreNavigationViews()
        initializeNavigationViews(3)
    }

    override fun onSelectedMenuId(): Int = -1

    fun initiateTransition(): BaseFragment {
        return CartFragment()
    }

    override fun initializeFragment(): BaseFragment {
        initializeArguments()
        return initiateTransition()
    }

    override fun initializeMenuLayout(): Int  = R.menu.menu_empty

    fun initializeArguments() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { fragment -> fragment.onActivityResult(requestCode, resultCode, data) }
    }

    override fun isFinishWithAnimation(): Boolean = false

    override fun isEnabledDrawer(): Boolean = true

    companion object : Tagger()
}
