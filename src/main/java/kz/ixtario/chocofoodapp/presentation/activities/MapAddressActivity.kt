/*
 * Chooses its screen at creation. newIntentForMap with editAddress true always opens MapFragment
 * with the optional open source, and so does every guest. A signed-in user opened through
 * newIntent gets AddressListBookFragment. The shared preference use cases are injected by Hilt.
 */
package kz.ixtario.chocofoodapp.presentation.activities

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.fragments.MapFragment
import kz.ixtario.chocofoodapp.presentation.profile.AddressListBookFragment

/**
 * Delivery addresses: the user's address book, or the map to add an address. A guest, who has no
 * address book, always gets the map.
 */
@AndroidEntryPoint(BaseActivity::class)
class MapAddressActivity : Hilt_MapAddressActivity() {

    @Inject
    lateinit var saveSharedPreferencesDataUseCase: SaveSharedPreferenceUseCase

    @Inject
    lateinit var getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase

    companion object {
        private const val EDIT_ADDRESS = "EDIT_ADDRESS"
        private const val MAP_OPEN_SOURCE = "MAP_OPEN_SOURCE"

        /**
         * Carries no extras, so initializeFragment reads editAddress as false and the open source
         * as null.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, MapAddressActivity::class.java)

        /**
         * mapOpenSource reaches MapFragment.newInstance only when the map is chosen. For a
         * signed-in user with editAddress false it is carried but never read.
         */
        fun newIntentForMap(context: Context, editAddress: Boolean, mapOpenSource: String? = null): Intent =
            Intent(context, MapAddressActivity::class.java)
                .putExtra(EDIT_ADDRESS, editAddress)
                .putExtra(MAP_OPEN_SOURCE, mapOpenSource)
    }

    override fun initializeFragment(): BaseFragment =
        if (intent.getBooleanExtra(EDIT_ADDRESS, false) || !getSharedPreferenceUseCase.isUserAuthorized()) {
            MapFragment.newInstance(intent.getStringExtra(MAP_OPEN_SOURCE))
        } else {
            AddressListBookFragment()
        }

    override fun isFinishWithAnimation(): Boolean = true

    override fun isEnabledDrawer(): Boolean = false

    override fun onSelectedMenuId(): Int = -1

    override fun initializeMenuLayout(): Int = R.menu.menu_empty
}
