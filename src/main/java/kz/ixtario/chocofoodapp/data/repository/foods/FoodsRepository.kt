/*
 * Serves food data in two styles. Cart events go through a suspending apiCall that yields a
 * Result, while categories come back as an RxJava Observable unwrapped by the bodies() extension.
 */
package kz.ixtario.chocofoodapp.data.repository.foods

import io.reactivex.Observable
import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.data.error.bodies
import kz.ixtario.chocofoodapp.domain.models.CartEvent
import kz.ixtario.chocofoodapp.domain.models.Category
import kz.ixtario.chocofoodapp.domain.repository.foods.FoodsDomainRepository

class FoodsRepository(
    val api: Api,
) : FoodsDomainRepository, CoroutineCaller {

    override suspend fun cartEvent(
        token: String,
        foods: ArrayList<HashMap<String, Any>>
    ): Result<List<CartEvent>> {
        // The foods list is sent under a single "foods" key, and only the response's result field
        // is handed back to apiCall.
        return apiCall {
            api.cartEvents(
                token, hashMapOf("foods" to foods)
            ).result
        }
    }

    override fun categories(data: HashMap<String, Any>): Observable<ArrayList<Category>> =
        api.categories("common-food-type/", data).bodies()
}
