package kz.ixtario.chocofoodapp.domain.repository.foods

import java.util.ArrayList
import java.util.HashMap
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.CartEvent

/**
 * Sends cart events for a list of foods, each one an untyped map, and returns the resulting
 * events.
 */
interface FoodsDomainRepository {
    suspend fun cartEvent(
        token: String,
        foods: ArrayList<HashMap<String, Any>>
    ): Result<List<CartEvent>>
}
