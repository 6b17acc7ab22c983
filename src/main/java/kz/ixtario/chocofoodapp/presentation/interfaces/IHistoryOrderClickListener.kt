/*
 * Click callback for a history order row, given its position and the clicked view.
 */
package kz.ixtario.chocofoodapp.presentation.interfaces

import android.view.View

interface IHistoryOrderClickListener {
    fun onViewClicked(position: Int, view: View)
}
