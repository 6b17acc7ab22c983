/*
 * Serves promotions, coupons and stories from Api to the domain layer. The suspend methods wrap
 * each call in apiCall and return a Result. promotionsFlow hands paging to
 * PromotionListPagingSource through a Pager. coupons stays on RxJava and turns an unsuccessful
 * HTTP response into an error on the Observable.
 */
package kz.ixtario.chocofoodapp.data.repository.promotions

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import io.reactivex.Observable

import kotlinx.coroutines.flow.Flow

import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.data.database.dao.AddressDao
import kz.ixtario.chocofoodapp.data.error.NetworkException
import kz.ixtario.chocofoodapp.data.repository.promotions.promotionpagination.PromotionListPagingSource
import kz.ixtario.chocofoodapp.domain.models.Coupon
import kz.ixtario.chocofoodapp.domain.models.promotions.Promotion
import kz.ixtario.chocofoodapp.domain.models.promotions.PromotionByRestaurantResponse
import kz.ixtario.chocofoodapp.domain.models.stories.StoriesResponse
import kz.ixtario.chocofoodapp.domain.models.story.SingleStoryResponse
import kz.ixtario.chocofoodapp.domain.repository.promotions.PromotionsDomainRepository

class PromotionsRepository(
    private val api: Api,
    private val addressDao: AddressDao
) : PromotionsDomainRepository, CoroutineCaller {

    companion object {
        /**
         * Only the Pager config reads this value. It sets how many items Paging asks for per load.
         */
        private const val NETWORK_PAGE_SIZE = 20
    }

    override suspend fun promotions(longitude: String, latitude: String): Result<List<Promotion>> {
        // The null check throws inside the apiCall block, so a missing result goes through the
        // same handling as a failed request.
        return apiCall {
            api.promotions(
                longitude = longitude,
                latitude = latitude
            ).result ?: throw Throwable("Null result received on promotions")
        }
    }

    override suspend fun promotionsByRestaurant(restaurantID: String): Result<PromotionByRestaurantResponse> {
        return apiCall { api.promotionsByRestaurant(restaurantID) }
    }

    override fun promotionsFlow(): Flow<PagingData<Promotion>> {
        return Pager(
            config = PagingConfig(
                pageSize            = NETWORK_PAGE_SIZE,
                enablePlaceholders  = false
            ),
            pagingSourceFactory = { PromotionListPagingSource(api, addressDao) }
        ).flow
    }

    override fun coupons(token: String, data: HashMap<String, Any>): Observable<Coupon> {
        // This endpoint takes an absolute URL instead of a path relative to the API's base.
        return api.coupons("https://delivery.example/api/coupons/", token, data)
            .map { response ->
                if (response.isSuccessful) return@map response.body()
                else throw NetworkException(response)
            }
    }

    override suspend fun getStories(
        token: String,
        data: HashMap<String, Any>
    ): Result<StoriesResponse> {
        return apiCall { api.getStories(token, data) }
    }

    override suspend fun getStoryById(id: Int): Result<SingleStoryResponse> {
        return apiCall { api.getStoryById(id) }
    }
}
