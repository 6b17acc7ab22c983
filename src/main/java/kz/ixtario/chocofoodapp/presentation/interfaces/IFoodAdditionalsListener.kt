/*
 * Click callback that passes the clicked view and its list position.
 */
package kz.ixtario.chocofoodapp.presentation.interfaces

import android.view.View

interface IFoodAdditionalsListener {
    fun onAdditionalClicked(view: View, position: Int)
}
