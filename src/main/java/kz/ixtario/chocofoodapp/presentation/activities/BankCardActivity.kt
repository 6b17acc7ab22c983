/*
 * Opens the bank card screens. An intent from newIntentToAddCard goes straight to
 * AddBankCardFragment. A plain intent shows BankCardsFragment when a user token is stored and
 * falls back to AddBankCardFragment otherwise. Activity results are passed to every fragment in
 * the support fragment manager. There is no menu or drawer, and the activity finishes with
 * animation.
 */
package kz.ixtario.chocofoodapp.presentation.activities

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.fragments.AddBankCardFragment
import kz.ixtario.chocofoodapp.presentation.fragments.BankCardsFragment

@AndroidEntryPoint(BaseActivity::class)
class BankCardActivity : Hilt_BankCardActivity() {

    @Inject
    lateinit var getSharedPreferencesUseCase: GetSharedPreferenceDataUseCase

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, BankCardActivity::class.java)

        fun newIntentToAddCard(context: Context): Intent =
            Intent(context, BankCardActivity::class.java)
                .putExtra(ADD_BANK_CARD, true)
                .setAction(ORDER_ACTION)

        const val ADD_BANK_CARD = "ADD_BANK_CARD"
        const val ORDER_ACTION = "order"
    }

    override fun initializeFragment(): BaseFragment =
        if (intent.getBooleanExtra(ADD_BANK_CARD, false)) {
            AddBankCardFragment.newInstance()
        } else {
            initializeTransaction()
        }

    private fun initializeTransaction(): BaseFragment {
        val token =
            getSharedPreferencesUseCase.initiateGetSavedData("user_token")

        // Only the presence of the token is checked. Any stored value, even an empty string,
        // selects BankCardsFragment, and only a missing one selects the add form.
        return when (token) {
            null -> AddBankCardFragment.newInstance()
            else -> BankCardsFragment.newInstance()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The save-card flow answers the activity; its fragments check the request code themselves.
        supportFragmentManager.fragments.forEach { fragment -> fragment.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onSelectedMenuId(): Int = -1

    override fun initializeMenuLayout(): Int = R.menu.menu_empty

    override fun isEnabledDrawer(): Boolean = false

    override fun isFinishWithAnimation(): Boolean = true
}
