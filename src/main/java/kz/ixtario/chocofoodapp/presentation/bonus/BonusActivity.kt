/*
 * Hosts a single BonusFragment with an empty menu and no drawer, and passes a successful result
 * for request 1 on to that fragment.
 */
package kz.ixtario.chocofoodapp.presentation.bonus

import android.app.Activity
import android.content.Context
import android.content.Intent

import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.presentation.base.BaseFragmentActivity

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment

@AndroidEntryPoint(BaseFragmentActivity::class)
class BonusActivity : Hilt_BonusActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, BonusActivity::class.java)
    }

    /**
     * The fragment given to the base activity must be this same instance, or forwarded results
     * would reach a fragment that isn't shown.
     */
    var bonusFragment = BonusFragment()
    override fun initializeMenuLayout() = R.menu.menu_empty

    override fun initializeFragment(): BaseFragment? {
        return bonusFragment
    }

    override fun isEnabledDrawer() = false

    override fun isFinishWithAnimation() = true

    override fun onSelectedMenuId(): Int = -1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The fragment gets fixed arguments (1, 1, null), not the incoming result code and
            // data, so it only learns that request 1 succeeded.
            bonusFragment.onActivityResult(1, 1, null)
        }
    }
}
