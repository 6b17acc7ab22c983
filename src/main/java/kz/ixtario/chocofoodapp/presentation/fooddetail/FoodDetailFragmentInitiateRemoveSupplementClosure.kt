package kz.ixtario.chocofoodapp.presentation.fooddetail

import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.domain.models.Modification

// Matches the addition of the given supplement inside the modification group at groupPosition.
internal class FoodDetailFragmentInitiateRemoveSupplementClosure(
    private val supplement: Modification.ModificationChoice,
    private val fragment: FoodDetailFragment,
    private val groupPosition: Int
) : (Food.Addition) -> Boolean {

    /**
     * The parent check is needed because the same choice oid can appear in several groups; throws
     * if groupPosition is outside newModifications.
     */
    override fun invoke(it: Food.Addition): Boolean {
        return it.oid == supplement.oid &&
                (it.supplement_parent_oid == fragment.newModifications[groupPosition].oid)
    }

}
