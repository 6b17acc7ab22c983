/*
 * Provides one shared click listener object whose onClick does nothing with the view.
 */
package kz.ixtario.chocofoodapp.presentation.promotions

import android.view.View

internal object PromotionsFragmentInitializeExperimentToolbarClosure1x1 : View.OnClickListener {
    override fun onClick(view: View) {}
}
