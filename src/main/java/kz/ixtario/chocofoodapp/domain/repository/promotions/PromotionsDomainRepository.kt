/*
 * Declares promotion, coupon and story requests. promotionsFlow emits PagingData for a paged list,
 * while promotions fetches a single Result list for a location. Coupons use the RxJava Observable
 * form. Stories and restaurant promotions are suspend calls returning Result.
 */
package kz.ixtario.chocofoodapp.domain.repository.promotions

import androidx.paging.PagingData
import io.reactivex.Observable
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.Coupon
import kz.ixtario.chocofoodapp.domain.models.promotions.Promotion
import kz.ixtario.chocofoodapp.domain.models.promotions.PromotionByRestaurantResponse
import kz.ixtario.chocofoodapp.domain.models.stories.StoriesResponse
import kz.ixtario.chocofoodapp.domain.models.story.SingleStoryResponse

interface PromotionsDomainRepository {
    fun coupons(token: String, data: HashMap<String, Any>): Observable<Coupon>

    fun promotionsFlow(): Flow<PagingData<Promotion>>

    /**
     * Takes longitude before latitude, both as Strings. Swapping them still compiles but sends the
     * wrong coordinates.
     */
    suspend fun promotions(longitude: String, latitude: String): Result<List<Promotion>>

    suspend fun promotionsByRestaurant(restaurantID: String): Result<PromotionByRestaurantResponse>

    suspend fun getStories(token: String, data: HashMap<String, Any>): Result<StoriesResponse>

    suspend fun getStoryById(id: Int): Result<SingleStoryResponse>

}
