/*
 * Click callback that passes the clicked view, which may be null, and its position to the
 * fragment's handler.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import android.view.View

internal class MenuFragmentCompositeAdapterClosure2x3(private val fragment: MenuFragment) : (View?, Int) -> Unit {
    override fun invoke(view: View?, position: Int) {
        fragment.handleFoodItemClick(view, position)
    }
}
