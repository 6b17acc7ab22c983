/*
 * Declares restaurant data access: listings, single restaurants, reviews, favourites, categories,
 * collections, upsale picks and service notifications. Paged lists are exposed as
 * Flow<PagingData<...>> for Android Paging, single fetches as suspend calls returning Result, and
 * the older RxJava forms after the existing comment as Observable. Two different ComplexRestaurant
 * types appear. The imported collections model is used in the Flow and suspend calls, and the
 * fully qualified restaurant model in the RxJava restaurant and restaurants calls, so results of
 * the two styles are not interchangeable.
 */
package kz.ixtario.chocofoodapp.domain.repository.restaurant

import androidx.paging.PagingData
import com.google.gson.JsonElement
import io.reactivex.Observable
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.BasePagingResponse
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.CategoriesResult
import kz.ixtario.chocofoodapp.domain.models.CloseRestInfoResponse
import kz.ixtario.chocofoodapp.domain.models.RestaurantExtended
import kz.ixtario.chocofoodapp.domain.models.RestaurantReview
import kz.ixtario.chocofoodapp.domain.models.Review
import kz.ixtario.chocofoodapp.domain.models.ReviewDetail
import kz.ixtario.chocofoodapp.domain.models.ReviewStatus
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionContent
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.restaurant.InactiveFavorite
import kz.ixtario.chocofoodapp.domain.models.restaurant.InputForUpsale
import kz.ixtario.chocofoodapp.domain.models.restaurant.ListOfRestaurants
import kz.ixtario.chocofoodapp.domain.models.restaurant.RestaurantCount
import kz.ixtario.chocofoodapp.domain.models.restaurant.UpsaleRestaurantId
import kz.ixtario.chocofoodapp.domain.models.serviceNotification.ListOfServiceNotifications

interface RestaurantDomainRepository {

    /**
     * Both paging flows take only a token, so no location, sort or category arguments reach them
     * through this interface.
     */
    fun restaurantsPagingFlow(token: String): Flow<PagingData<ComplexRestaurant>>
    fun popularRestaurantsPagingFlow(token: String): Flow<PagingData<ComplexRestaurant>>

    /**
     * Query parameters arrive as HashMap<String, String>, unlike the Any-valued maps of other
     * calls, so numbers must be turned into strings first.
     */
    suspend fun restaurantsSuspend(data: HashMap<String, String>): Result<List<ComplexRestaurant>>
    suspend fun restaurantSuspendable(data: HashMap<String, String>, restaurantId: String): Result<ComplexRestaurant>
    suspend fun restaurantExtendedSuspend(restaurantId: String): Result<RestaurantExtended>

    fun sortOrCategoryRestFlow(sort: String, categoryId: String): Flow<PagingData<ComplexRestaurant>>

    fun getReviews(
        restaurantSlug: String,
        status: ReviewStatus
    ): Flow<PagingData<Review>>
    suspend fun getRestaurantReviewDetailSuspend(restaurantSlug: String): Result<BaseResponse<ReviewDetail>>

    suspend fun getCheapDeliveryRestaurants(data: HashMap<String, Any>): Result<ListOfRestaurants>
    /**
     * Marked suspend although it returns a Flow, so a coroutine is needed to obtain the Flow. It
     * pages items of the nested ListOfRestaurants.RestaurantResult type.
     */
    suspend fun getCheapDeliveryRestaurantsPagingFlow(data: HashMap<String, Any>): Flow<PagingData<ListOfRestaurants.RestaurantResult>>

    /**
     * Unlike getReviews, which takes a typed ReviewStatus and pages through a Flow, this takes
     * page and status as Strings, and the caller requests each page itself.
     */
    fun getRestaurantReviews(
        restaurant_slug: String,
        page: String,
        status: String,
    ): Observable<RestaurantReview>

    suspend fun addFavoriteRestaurant(token: String, restaurantId: Int): Result<Unit>

    suspend fun getFavoriteRestaurants(
        token: String,
        query: Map<String, Any>
    ): Result<ListOfRestaurants>

    suspend fun deleteFavoriteRestaurant(token: String, restaurantId: Int): Result<Unit>
    suspend fun getServiceNotifications(
        latitude: Double,
        longitude: Double,
        targetCode: String
    ): Result<ListOfServiceNotifications>

    suspend fun getInactiveRestaurant(id: Int): Result<InactiveFavorite>

    /**
     * Returns only integer ids, a lighter answer than the full ListOfRestaurants from
     * getFavoriteRestaurants.
     */
    suspend fun getFavoriteIds(token: String): Result<List<Int>>

    suspend fun getUpsaleRestaurants(inputForUpsale: InputForUpsale): Result<List<UpsaleRestaurantId>>

    suspend fun getPopularRestaurants(
        latitude: Double,
        longitude: Double
    ): Result<ListOfRestaurants>

    /**
     * Takes longitude first, as does getRestaurantCountByCategory, while getServiceNotifications
     * and getPopularRestaurants take latitude first. Mixing the order compiles but swaps the
     * coordinates.
     */
    suspend fun getCategoriesWithCount(
        longitude: Double,
        latitude: Double,
        status: String
    ): Result<CategoriesResult>

    fun getRestaurantByCategories(categories: String): Flow<PagingData<ComplexRestaurant>>

    /**
     * categoryIds is a single String, so several ids must be joined into it by the caller.
     */
    suspend fun getRestaurantCountByCategory(
        categoryIds: String,
        longitude: Double,
        latitude: Double,
        status: String
    ): Result<RestaurantCount>

    /**
     * Looks a collection up by slug, whereas getCollectionContent takes its numeric collectionID.
     */
    suspend fun getCollectionSlug(token: String, slug: String): Result<Collection>

    /**
     * Returns an untyped Gson JsonElement that the caller must parse. getCollectionContentPaging
     * yields typed CollectionContent pages instead.
     */
    suspend fun getCollectionContent(
        token: String,
        collectionID: Int,
        data: Map<String, String>
    ): Result<JsonElement>

    suspend fun getCollections(
        token: String,
        data: Map<String, String>
    ): Result<BasePagingResponse<Collection>>

    /**
     * token is nullable here, unlike the other collection calls. restID defaults to null, so
     * callers may omit it.
     */
    fun getCollectionContentPaging(
        collection: Collection,
        token: String?,
        restID: Int? = null
    ): Flow<PagingData<CollectionContent>>

    /**
     * Map<String, Any> bodies and queries here and in getCustomServiceNotification are untyped, so
     * keys and value types are not checked at compile time.
     */
    suspend fun sendRestOpeningStats(data: Map<String, Any>): Result<Unit>

    suspend fun getCustomServiceNotification(query: Map<String, Any>): Result<CloseRestInfoResponse>

    // The MVP screens' requests (middle version)
    fun restaurant(data: HashMap<String, String>, restaurantId: String): Observable<kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant>

    fun restaurants(data: HashMap<String, String>): Observable<ArrayList<kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant>>

    fun restaurantExtended(restaurantId: String): Observable<RestaurantExtended>

    fun getRestaurantReviewDetail(restaurantSlug: String): Observable<ReviewDetail>

    /**
     * Emits Unit, so subscribers see only completion or error.
     */
    fun suggestRestaurant(data: HashMap<String, Any>): Observable<Unit>
}
