/*
 * Callback for a tap on a choice in a multi-select modification group, with the tapped view, both
 * row positions and the choice.
 */
package kz.ixtario.chocofoodapp.presentation.fooddetail.listeners

import android.view.View
import kz.ixtario.chocofoodapp.domain.models.Modification

interface IFoodMultiModificationListener {
    fun onMultiModificationClicked(view: View, parentPosition: Int, childPosition: Int, clickedModification: Modification.ModificationChoice)
}
