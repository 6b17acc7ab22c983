/*
 * Checks modification group limits. The group's current total is the sum of every choice's count,
 * and a request to add more is measured against the group's maximum.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.foods

import javax.inject.Inject

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.domain.models.Modification

/**
 * Counts the choices picked in a modification group and tells whether more may be added.
 */
class SupplementUseCase @Inject constructor() {

    /**
     * Returns "success" when amount more of the choice keeps the group within its maximum, else
     * the message to show: the minimal-amount warning when the choice can only be added in a
     * batch larger than one, the group limit warning otherwise.
     */
    fun initiateCheckSupplementCanBeAdded(
        supplementGroup: Modification,
        supplement: Modification.ModificationChoice,
        amount: Int
    ): String {
        // Example: with maxOfChoices 3 and two choices counted 1 and 1, the total is 2. Adding 1
        // gives 3 and passes. Adding 2 gives 4 and fails with the minimal-amount warning, because
        // the amount is over one.
        if (initializeGroupSupplementCount(supplementGroup) + amount <= supplementGroup.maxOfChoices) return "success"
        return if (amount > 1) {
            AppController.errors.getMinimalSupplementRequiredAmountWarning(supplement.title, amount.toString())
        } else {
            AppController.errors.getSupplementLimitExceedWarning(supplementGroup.title, supplementGroup.maxOfChoices.toString())
        }
    }

    fun initializeGroupSupplementCount(supplementGroup: Modification): Int =
        supplementGroup.modificationChoices.sumOf { it.count }
}
