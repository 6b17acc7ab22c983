/*
 * Checks whether a cart food is the same as a stored cart item. They match when the dish id is the
 * same, the number of additionals is the same, and every stored additional appears in the food
 * with the same count. Additionals are matched by a string key made of an additional id followed
 * by its parent id. The two maps are fields that each call clears and refills, so one instance
 * shares them across calls.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.foods

import java.util.LinkedHashMap
import javax.inject.Inject
import kz.ixtario.chocofoodapp.domain.models.CartFood
import kz.ixtario.chocofoodapp.domain.models.CartItem

class FoodCompareUseCase @Inject constructor() {
    private val databaseAdditionalsIds = LinkedHashMap<String, Int>()
    private val comparedFoodAdditionalsIds = LinkedHashMap<String, Int>()

    fun initiateFoodComparison(food: CartFood, foodDatabase: CartItem): Boolean {
        if (food.id != foodDatabase.idDish) {
            return false
        }

        if (food.additionalsArrayList.size != foodDatabase.additionalsArrayList.size) {
            return false
        }

        databaseAdditionalsIds.clear()
        comparedFoodAdditionalsIds.clear()

        foodDatabase.additionalsArrayList.forEach {
            // If the same key appears twice, the later entry's count replaces the earlier one.
            databaseAdditionalsIds[it.id + it.supplement_parent_id] = it.count
        }

        food.additionalsArrayList.forEach {
            comparedFoodAdditionalsIds[it.oid + it.supplement_parent_oid] = it.count
        }

        var compared = true
        // With no additionals on either side, since the sizes already matched, the result stays
        // true.
        if (!databaseAdditionalsIds.isEmpty()) {
            for (entry in databaseAdditionalsIds) {
                val additionalCount = comparedFoodAdditionalsIds[entry.key]
                val value = entry.value

                // A stored additional that is missing from the food, or has a different count,
                // ends the loop with false.
                if (additionalCount == null || additionalCount != value) {
                    compared = false
                    break
                }
            }
        }

        return compared
    }
}
