/*
 * Turns a Retrofit reviews response into its body, which is null when the body is empty. Any
 * non-2xx status throws NetworkException carrying the whole response.
 */
package kz.ixtario.chocofoodapp.data.repository.restaurant

import kz.ixtario.chocofoodapp.data.error.NetworkException
import kz.ixtario.chocofoodapp.domain.models.RestaurantReview
import retrofit2.Response

internal object RestaurantRepositoryGetRestaurantReviewsClosure : (Response<RestaurantReview>) -> RestaurantReview? {
    override fun invoke(response: Response<RestaurantReview>): RestaurantReview? = when {
        response.isSuccessful -> response.body()
        else -> throw NetworkException(response)
    }
}
