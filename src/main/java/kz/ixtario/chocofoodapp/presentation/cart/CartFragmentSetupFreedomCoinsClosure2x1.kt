/*
 * Shows a warning bottom sheet built from two Freedom cashback strings, which are resolved through
 * freedomView's context. The sheet is shown on the fragment's child fragment manager with a null
 * tag.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.freedom.FreedomNonClientView
import kz.ixtario.chocofoodapp.presentation.views.WarningBottomSheet

internal class CartFragmentSetupFreedomCoinsClosure2x1(
    val freedomView: FreedomNonClientView,
    private val fragment: CartFragment
) : () -> Unit {
    override fun invoke() {
        WarningBottomSheet.newInstance(
            freedomView.context.getString(R.string.welcome_freedom_bank_cashback),
            freedomView.context.getString(R.string.freedom_cashback_any_purcheas_in_superapp)
        ).show(fragment.childFragmentManager, null)
    }
}
