/*
 * Hosts the profile screen with the navigation drawer and the profile options menu. Deep-link
 * flags from the launching intent are copied into the ProfileFragment's arguments, and the
 * navigation views are restored on every resume.
 */
package kz.ixtario.chocofoodapp.presentation.activities

import android.os.Bundle
import android.view.Menu
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.fragments.ProfileFragment

@AndroidEntryPoint(BaseActivity::class)
class ProfileActivity: Hilt_ProfileActivity() {


    override fun onResume() {
        super.onResume()
        // Runs on each resume, not only at creation, so the navigation state is rebuilt whenever
        // the user returns here.
        initiateRestoreNavigationViews()
        initializeNavigationViews(2)
    }

    override fun isFinishWithAnimation() = false

    override fun initializeFragment(): BaseFragment {
        return ProfileFragment().apply {
            arguments = processDeeplinks()
        }
    }

    /**
     * Copies each flag only when the intent carries it, so the fragment can tell an absent flag
     * from an explicit false. With no deep-link extras, the bundle is empty.
     */
    private fun processDeeplinks(): Bundle {

        val arguments = Bundle()

        if (intent.hasExtra("IS_DEEP_LINK_BONUS")) {
            arguments.putBoolean("IS_DEEP_LINK_BONUS", intent.getBooleanExtra("IS_DEEP_LINK_BONUS", false))
        }

        if (intent.hasExtra("IS_DEEP_LINK_USER_SUPPORT")) {
            arguments.putBoolean("IS_DEEP_LINK_USER_SUPPORT", intent.getBooleanExtra("IS_DEEP_LINK_USER_SUPPORT", false))
        }

        if (intent.hasExtra("IS_DEEP_LINK_PROMOCODE")) {
            arguments.putBoolean("IS_DEEP_LINK_PROMOCODE", intent.getBooleanExtra("IS_DEEP_LINK_PROMOCODE", false))
            // Copied only together with the promo code flag, and null if the flag was sent without
            // a value.
            arguments.putString("PROMOCODE_VALUE", intent.getStringExtra("PROMOCODE_VALUE"))
        }

        return arguments
    }

    override fun isEnabledDrawer() = true

    override fun initializeMenuLayout(): Int = R.menu.menu_profile

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_profile, menu)
        return true
    }

    override fun onSelectedMenuId(): Int {
        return -1
    }

}
