/*
 * Callback reporting a clicked view, its position and an integer flag.
 */
package kz.ixtario.chocofoodapp.presentation.interfaces

import android.view.View

interface CardCheckListener {
    fun onViewClicked(view: View?, position: Int, checkedFlag: Int)
}
