/*
 * Declares food requests. cartEvent is a suspend call that sends a token and a list of item maps
 * and returns a Result of CartEvent list. categories is the RxJava form, emitting Category lists
 * for a map of request fields.
 */
package kz.ixtario.chocofoodapp.domain.repository.foods

import io.reactivex.Observable
import java.util.ArrayList
import java.util.HashMap
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.CartEvent
import kz.ixtario.chocofoodapp.domain.models.Category

interface FoodsDomainRepository {
    suspend fun cartEvent(
        token: String,
        foods: ArrayList<HashMap<String, Any>>
    ): Result<List<CartEvent>>

    // The MVP screens' requests (middle version)
    fun categories(data: HashMap<String, Any>): Observable<ArrayList<Category>>
}
