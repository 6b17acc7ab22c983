/*
 * Callback reporting the view and list position of a modification click.
 */
package kz.ixtario.chocofoodapp.presentation.interfaces

import android.view.View

interface IFoodModificationListener {
    fun onModificationClicked(view: View, position: Int)
}
