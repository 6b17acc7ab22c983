/*
 * Supplies one shared click listener object whose onClick ignores every click.
 */
package kz.ixtario.chocofoodapp.presentation.promotions

import android.view.View

internal object PromotionsFragmentInitializeActionBarClosure : View.OnClickListener {

    override fun onClick(view: View) {}
}
