/*
 * Receives taps on single-choice rows, with the group and row positions and the tapped choice.
 */
package kz.ixtario.chocofoodapp.presentation.fooddetail

import android.view.View

import kz.ixtario.chocofoodapp.domain.models.Modification

interface IFoodSingleModificationListener {
    fun onSingleModificationClicked(view: View, parentPosition: Int, childPosition: Int, clickedModification: Modification.ModificationChoice)
}
