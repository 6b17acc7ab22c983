package kz.ixtario.chocofoodapp.presentation.fooddetail

import java.util.concurrent.atomic.AtomicReference

import kz.ixtario.chocofoodapp.domain.models.Food

// Matches the addition of the currently chosen single modification inside the group at parentPosition.
internal class FoodDetailFragmentOnSingleModificationClickedClosure2(
    private val currentChosenSingleModificationOid: AtomicReference<String?>,
    private val fragment: FoodDetailFragment,
    private val parentPosition: Int
) : (Food.Addition) -> Boolean {

    /**
     * Reads the reference at each call, so it matches whatever choice is current while the filter
     * runs; a null never equals a non-null addition oid.
     */
    override fun invoke(it: Food.Addition): Boolean {
        return it.oid == currentChosenSingleModificationOid.get()
                && (it.supplement_parent_oid == fragment.newModifications[parentPosition].oid)
    }

}
