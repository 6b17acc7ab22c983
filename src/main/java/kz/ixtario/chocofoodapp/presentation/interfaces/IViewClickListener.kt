/*
 * General click callback that passes the clicked view and its position.
 */
package kz.ixtario.chocofoodapp.presentation.interfaces

import android.view.View

interface IViewClickListener {
    fun onViewClicked(view: View, position: Int)
}
