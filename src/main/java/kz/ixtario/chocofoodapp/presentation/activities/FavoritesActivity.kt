/*
 * Shows FavoritesFragment with the drawer enabled, restoring the navigation views and initializing
 * them with 4 on each resume. A "QUERY" extra on the launching intent is copied into the
 * fragment's arguments.
 */
package kz.ixtario.chocofoodapp.presentation.activities

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesFragment

@AndroidEntryPoint(BaseActivity::class)
class FavoritesActivity :
    Hilt_FavoritesActivity() {


    override fun onResume() {
        super.onResume()
        initiateRestoreNavigationViews()
        initializeNavigationViews(4)
    }

    override fun onSelectedMenuId(): Int = -1

    override fun initializeFragment(): BaseFragment {
        val fragment = FavoritesFragment()
        // Arguments are always set, possibly to an empty Bundle, so the fragment gets a non-null
        // bundle whether or not a query was passed.
        fragment.arguments = processDeeplinks()
        return fragment
    }

    private fun processDeeplinks(): Bundle {
        val bundle = Bundle()
        if(intent.hasExtra("QUERY")) {
            // hasExtra keeps the key out when it is absent. A present extra that is not a string
            // still gets stored, as null, because getStringExtra returns null for it.
            bundle.putString("QUERY", intent.getStringExtra("QUERY"))
        }
        return bundle
    }

    override fun initializeMenuLayout(): Int  = R.menu.menu_empty

    override fun isFinishWithAnimation(): Boolean = false

    override fun isEnabledDrawer(): Boolean = true
}
