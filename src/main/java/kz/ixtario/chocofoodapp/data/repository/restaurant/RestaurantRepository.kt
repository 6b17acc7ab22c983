/*
 * Implements the restaurant domain repository on top of the network Api, answering requests in
 * three styles: suspend functions that run an Api call inside apiCall and return a Result, Paging
 * 3 Flows whose Pager builds a fresh paging source on demand, and RxJava Observables. The suspend
 * methods pass their arguments straight to the Api. The paging methods share NETWORK_PAGE_SIZE and
 * give the paging sources the Api and the AddressDao, plus the Gson instance for collections.
 * Beyond the three injected dependencies no state is held between calls, so the methods can be
 * called in any order.
 */
package kz.ixtario.chocofoodapp.data.repository.restaurant

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.google.gson.Gson
import com.google.gson.JsonElement
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.rxSingle
import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.data.database.dao.AddressDao
import kz.ixtario.chocofoodapp.data.error.bodies
import kz.ixtario.chocofoodapp.data.repository.restaurant.restaurantpagination.CheapDeliveryRestsListPagingSource
import kz.ixtario.chocofoodapp.data.repository.restaurant.restaurantpagination.CollectionPagingSource
import kz.ixtario.chocofoodapp.data.repository.restaurant.restaurantpagination.PopularRestaurantsListPagingSource
import kz.ixtario.chocofoodapp.data.repository.restaurant.restaurantpagination.RestaurantsListPagingSource
import kz.ixtario.chocofoodapp.data.repository.restaurant.restaurantpagination.ReviewsPagingSource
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
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository

/**
 * Holds only its constructor dependencies; api is internal rather than private, so other code in
 * the same module can reach it.
 */
class RestaurantRepository(
  internal val api: Api,
  private val addressDao: AddressDao,
  private val gson: Gson
) : RestaurantDomainRepository, CoroutineCaller {

  override suspend fun restaurantExtendedSuspend(restaurantId: String): Result<RestaurantExtended> {
    return apiCall {
      // Builds RestaurantRepositoryRestaurantExtendedSuspendClosure2 from the id and the enclosing
      // this, then invokes it at once; what it returns is the value apiCall turns into the Result.
      RestaurantRepositoryRestaurantExtendedSuspendClosure2(restaurantId, this)()
    }
  }

  override suspend fun restaurantsSuspend(data: HashMap<String, String>): Result<List<ComplexRestaurant>> {
    return apiCall {
      // A null result becomes an empty list, so callers get an empty list inside the Result rather
      // than null.
      api.restaurantsSuspend(data).result.orEmpty()
    }
  }

  override fun restaurantsPagingFlow(token: String): Flow<PagingData<ComplexRestaurant>> {
    // Pager calls pagingSourceFactory for the first load and again after every invalidation,
    // because a PagingSource cannot be reused once invalidated, so the lambda must build a new
    // source each time. With a page size of 10 and default settings, the first load asks for 30
    // items.
    return Pager(
      config = PagingConfig(NETWORK_PAGE_SIZE, enablePlaceholders = true),
      pagingSourceFactory = { RestaurantsListPagingSource(api, addressDao, token = token) }).flow
  }

  override fun popularRestaurantsPagingFlow(token: String): Flow<PagingData<ComplexRestaurant>> {
    return Pager(
      config = PagingConfig(NETWORK_PAGE_SIZE, enablePlaceholders = true),
      pagingSourceFactory = { PopularRestaurantsListPagingSource(api, addressDao, token = token) }).flow
  }

  override fun sortOrCategoryRestFlow(
    sort: String,
    categoryId: String,
  ): Flow<PagingData<ComplexRestaurant>> {
    // Uses the same list source as restaurantsPagingFlow, but passes sort and category instead of
    // a token; the named arguments leave the source's other parameters at their defaults.
    return Pager(
      config = PagingConfig(NETWORK_PAGE_SIZE, enablePlaceholders = true),
      pagingSourceFactory = {
        RestaurantsListPagingSource(
          api,
          addressDao,
          sort = sort,
          category = categoryId,
        )
      }).flow
  }

  override fun getRestaurantByCategories(categories: String): Flow<PagingData<ComplexRestaurant>> {
    // Passes the whole categories string as the categories argument, which is a different
    // parameter from the category argument that sortOrCategoryRestFlow sets on the same source
    // class.
    return Pager(
      config = PagingConfig(NETWORK_PAGE_SIZE, enablePlaceholders = true),
      pagingSourceFactory = {
        RestaurantsListPagingSource(api, addressDao, categories = categories)
      }
    ).flow
  }

  override suspend fun restaurantSuspendable(
    data: HashMap<String, String>,
    restaurantId: String,
  ): Result<ComplexRestaurant> {
    return apiCall {
      api.restaurantSuspendable(restaurantId, data)
    }
  }

  override fun getRestaurantReviews(
    restaurantId: String,
    page: String,
    status: String
  ): Observable<RestaurantReview> {
    // The page size here is the literal 10, not NETWORK_PAGE_SIZE, so changing the constant does
    // not change this request. Each emitted response is mapped through
    // RestaurantRepositoryGetRestaurantReviewsClosure; an error from the Api Observable skips the
    // mapping and goes to the subscriber.
    return api.getRestaurantReviews(restaurantId, page, status, 10).map {
      RestaurantRepositoryGetRestaurantReviewsClosure.invoke(it)
    }
  }

  override suspend fun getRestaurantReviewDetailSuspend(restaurantSlug: String): Result<BaseResponse<ReviewDetail>> {
    return apiCall {
      api.getRestaurantReviewDetail(restaurantSlug)
    }
  }

  override suspend fun getCategoriesWithCount(
    longitude: Double,
    latitude: Double,
    status: String,
  ): Result<CategoriesResult> {
    return apiCall {
      api.getCategoriesWithCount(longitude, latitude, status)
    }
  }

  override suspend fun getRestaurantCountByCategory(
    categoryIds: String,
    longitude: Double,
    latitude: Double,
    status: String,
  ): Result<RestaurantCount> {
    return apiCall {
      api.getRestaurantCountByCategory(categoryIds, longitude, latitude, status)
    }
  }

  override suspend fun getCheapDeliveryRestaurants(data: HashMap<String, Any>): Result<ListOfRestaurants> {
    return apiCall {
      api.getCheapDeliveryRestaurants(data)
    }
  }

  override suspend fun getCheapDeliveryRestaurantsPagingFlow(data: HashMap<String, Any>): Flow<PagingData<ListOfRestaurants.RestaurantResult>> {
    // The function is suspend, but it only builds a Pager and returns a cold Flow, so nothing is
    // fetched until the Flow is collected.
    return Pager(
      config = PagingConfig(NETWORK_PAGE_SIZE, enablePlaceholders = true),
      pagingSourceFactory = { CheapDeliveryRestsListPagingSource(api, addressDao) }).flow
  }

  override fun getReviews(
    restaurantSlug: String,
    status: ReviewStatus,
  ): Flow<PagingData<Review>> {
    // Unlike the restaurant lists, the reviews source gets the slug and the status but no
    // AddressDao.
    return Pager(
      config = PagingConfig(NETWORK_PAGE_SIZE, enablePlaceholders = true),
      pagingSourceFactory = { ReviewsPagingSource(api, restaurantSlug, status) }).flow
  }

  override suspend fun getFavoriteRestaurants(
    token: String,
    query: Map<String, Any>,
  ): Result<ListOfRestaurants> {
    return apiCall {
      api.getFavoriteRestaurants(token, query)
    }
  }

  override suspend fun getFavoriteIds(token: String): Result<List<Int>> {
    return apiCall {
      api.getFavoriteIds(token)
    }
  }

  override suspend fun addFavoriteRestaurant(token: String, restaurantId: Int): Result<Unit> {
    return apiCall {
      api.addFavoriteRestaurant(token, restaurantId)
    }
  }

  override suspend fun deleteFavoriteRestaurant(token: String, restaurantId: Int): Result<Unit> {
    return apiCall {
      api.deleteFavoriteRestaurant(token, restaurantId)
    }
  }

  override suspend fun getInactiveRestaurant(id: Int): Result<InactiveFavorite> {
    return apiCall {
      api.getInactiveRestaurant(id)
    }
  }

  override suspend fun getUpsaleRestaurants(inputForUpsale: InputForUpsale): Result<List<UpsaleRestaurantId>> {
    return apiCall {
      api.getUpsaleRestaurants(inputForUpsale)
    }
  }

  /**
   * Takes latitude before longitude, the reverse of getCategoriesWithCount, so callers that pass
   * arguments by position must follow each signature.
   */
  override suspend fun getPopularRestaurants(
    latitude: Double,
    longitude: Double,
  ): Result<ListOfRestaurants> {
    return apiCall {
      api.getPopularRestaurants(latitude, longitude)
    }
  }

  override suspend fun getServiceNotifications(
    latitude: Double,
    longitude: Double,
    targetCode: String,
  ): Result<ListOfServiceNotifications> {
    return apiCall {
      api.getServiceNotifications(latitude, longitude, targetCode)
    }
  }

  override suspend fun getCollections(
    token: String,
    data: Map<String, String>,
  ): Result<BasePagingResponse<Collection>> {
    return apiCall {
      api.getCollections(token, data)
    }
  }

  override suspend fun getCollectionContent(
    token: String,
    collectionID: Int,
    data: Map<String, String>,
  ): Result<JsonElement> {
    // Returns the content as a raw JsonElement and leaves parsing to the caller; the paging
    // variant below instead gives gson to CollectionPagingSource.
    return apiCall {
      api.getCollectionContent(token, collectionID, data)
    }
  }

  override suspend fun getCollectionSlug(token: String, slug: String): Result<Collection> {
    return apiCall {
      api.getCollectionBySlug(token, slug)
    }
  }

  override  fun getCollectionContentPaging(
    collection: Collection,
    token: String?,
    restID: Int?,
  ): Flow<PagingData<CollectionContent>>  {
    // token and restID may be null and are forwarded unchanged; each invalidation builds a new
    // CollectionPagingSource for the same collection.
    return Pager(
      config = PagingConfig(NETWORK_PAGE_SIZE, enablePlaceholders = true),
      pagingSourceFactory = {
        CollectionPagingSource(
          api,
          collection,
          addressDao,
          gson,
          token,
          restID
        )
      }
    ).flow
  }

  override suspend fun getCustomServiceNotification(query: Map<String, Any>): Result<CloseRestInfoResponse> {
    return apiCall {
      api.getCustomServiceNotification(query)
    }
  }

  override suspend fun sendRestOpeningStats(data: Map<String, Any>): Result<Unit> {
    return apiCall {
      api.sendRestOpeningStats(data)
    }
  }

  companion object {
    /**
     * Page size for every Pager in this class. PagingConfig derives its defaults from it, for
     * example a prefetch distance of 10 and an initial load of 3 × 10 = 30 items.
     */
    private const val NETWORK_PAGE_SIZE = 10
  }

    /**
     * This ComplexRestaurant is the one in domain.models.restaurant, written fully qualified
     * because the import at the top brings in the collections type with the same name. The path is
     * relative, with restaurantId placed between fixed segments.
     */
    override fun restaurant(data: HashMap<String, String>, restaurantId: String): Observable<kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant> =
        api.restaurant("restaurant/$restaurantId/info/", data).bodies()

    override fun restaurants(data: HashMap<String, String>): Observable<ArrayList<kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant>> =
        api.restaurants("restaurants/", data).bodies()

    /**
     * Unlike the relative paths in the methods above, this passes a full URL with restaurantId as
     * the last path segment.
     */
    override fun restaurantExtended(restaurantId: String): Observable<RestaurantExtended> =
        api.restaurantExtended("https://app-backend.example/extended_restaurants/$restaurantId/").bodies()

    /**
     * rxSingle runs the suspend call and emits its one value. If result is null, the !! throws,
     * and the Observable ends with that error instead of a value. Unlike
     * getRestaurantReviewDetailSuspend, this call is not wrapped in apiCall.
     */
    override fun getRestaurantReviewDetail(restaurantSlug: String): Observable<ReviewDetail> =
        rxSingle { api.getRestaurantReviewDetail(restaurantSlug).result!! }.toObservable()

    override fun suggestRestaurant(data: HashMap<String, Any>): Observable<Unit> =
        api.suggestRestaurant(data).bodies()
}
