/*
 * Declares the Retrofit contract for every backend request the app makes. Each method reaches its
 * endpoint in one of three ways: an absolute address in its annotation, a relative path resolved
 * against the base URL given where the proxy is built, or a whole address the caller passes
 * through @Url. Two calling styles coexist. Suspend methods return the parsed body and throw
 * HttpException on a non-2xx status, unless they return Response. Rx methods emit Response
 * objects, so HTTP error codes arrive as values. Callers pass authentication per call as an
 * Authorization string, and most payloads are untyped maps whose keys the callers build.
 */
package kz.ixtario.chocofoodapp.data.api

import com.google.gson.JsonElement

import io.reactivex.Observable

import kz.ixtario.chocofoodapp.domain.BasePagingResponse
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.AdvertisementBanner
import kz.ixtario.chocofoodapp.domain.models.AppLocale
import kz.ixtario.chocofoodapp.domain.models.AppReviewAvailableResponse
import kz.ixtario.chocofoodapp.domain.models.AuthorizationAccount
import kz.ixtario.chocofoodapp.domain.models.AvailableProvider
import kz.ixtario.chocofoodapp.domain.models.BalanceUserHistoryItem
import kz.ixtario.chocofoodapp.domain.models.BankCard
import kz.ixtario.chocofoodapp.domain.models.BankCardItem
import kz.ixtario.chocofoodapp.domain.models.BankSecureItem
import kz.ixtario.chocofoodapp.domain.models.CartEvent
import kz.ixtario.chocofoodapp.domain.models.CategoriesResult
import kz.ixtario.chocofoodapp.domain.models.Category
import kz.ixtario.chocofoodapp.domain.models.Charity
import kz.ixtario.chocofoodapp.domain.models.ConfirmedAccount
import kz.ixtario.chocofoodapp.domain.models.CreatedAccount
import kz.ixtario.chocofoodapp.domain.models.GeocodedAddress
import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.domain.models.IxtarioAccount
import kz.ixtario.chocofoodapp.domain.models.CityByCoordinates
import kz.ixtario.chocofoodapp.domain.models.CityItem
import kz.ixtario.chocofoodapp.domain.models.CloseRestInfoResponse
import kz.ixtario.chocofoodapp.domain.models.Coupon
import kz.ixtario.chocofoodapp.domain.models.CourierTrackNetworkItem
import kz.ixtario.chocofoodapp.domain.models.ETA
import kz.ixtario.chocofoodapp.domain.models.ErrorReason
import kz.ixtario.chocofoodapp.domain.models.FreedomUser
import kz.ixtario.chocofoodapp.domain.models.HistoryItems
import kz.ixtario.chocofoodapp.domain.models.LanraLiaSignature
import kz.ixtario.chocofoodapp.domain.models.LatestPaymentType
import kz.ixtario.chocofoodapp.domain.models.OrderCreateResponseStormyV2
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.domain.models.OrderItemStatus
import kz.ixtario.chocofoodapp.domain.models.OrderPaymentStatusResponse
import kz.ixtario.chocofoodapp.domain.models.OrderReceipt
import kz.ixtario.chocofoodapp.domain.models.OrderReceiptStormyV2
import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes
import kz.ixtario.chocofoodapp.domain.models.QuasaViaStatusItem
import kz.ixtario.chocofoodapp.domain.models.RemoteConfigsItem
import kz.ixtario.chocofoodapp.domain.models.RestaurantExtended
import kz.ixtario.chocofoodapp.domain.models.RestaurantLocationPinsItem
import kz.ixtario.chocofoodapp.domain.models.RestaurantReview
import kz.ixtario.chocofoodapp.domain.models.ResultWrapper
import kz.ixtario.chocofoodapp.domain.models.Review
import kz.ixtario.chocofoodapp.domain.models.ReviewCreate
import kz.ixtario.chocofoodapp.domain.models.ReviewDetail
import kz.ixtario.chocofoodapp.domain.models.ReviewForOrders
import kz.ixtario.chocofoodapp.domain.models.ReviewItem
import kz.ixtario.chocofoodapp.domain.models.SearchPattern
import kz.ixtario.chocofoodapp.domain.models.TutorialScreen
import kz.ixtario.chocofoodapp.domain.models.UnathorizedUser
import kz.ixtario.chocofoodapp.domain.models.UpdatedEmail
import kz.ixtario.chocofoodapp.domain.models.UpdatedUsername
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.models.VerifiedPhoneItem
import kz.ixtario.chocofoodapp.domain.models.YandexSuggestAddressesModel
import kz.ixtario.chocofoodapp.domain.models.addresslist.AddressList
import kz.ixtario.chocofoodapp.domain.models.authorization.ChocoToken
import kz.ixtario.chocofoodapp.domain.models.authorization.RecaptchaInfo
import kz.ixtario.chocofoodapp.domain.models.centrifuge.AuthCentrifugoResponse
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugeUser
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.geocode.GeocodedAddresses
import kz.ixtario.chocofoodapp.domain.models.geocode.SuggestAddresses
import kz.ixtario.chocofoodapp.domain.models.historyitem.ActiveOrders
import kz.ixtario.chocofoodapp.domain.models.order.DeliveryOrder
import kz.ixtario.chocofoodapp.domain.models.order.OrderCancelReason
import kz.ixtario.chocofoodapp.domain.models.payment.ChocoAccessToken
import kz.ixtario.chocofoodapp.domain.models.payment.ChocoAuthCode
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeResponse
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2
import kz.ixtario.chocofoodapp.domain.models.promotions.Promotion
import kz.ixtario.chocofoodapp.domain.models.promotions.PromotionByRestaurantResponse
import kz.ixtario.chocofoodapp.domain.models.remote_cart.RemoteCartResponse
import kz.ixtario.chocofoodapp.domain.models.restaurant.InactiveFavorite
import kz.ixtario.chocofoodapp.domain.models.restaurant.InputForUpsale
import kz.ixtario.chocofoodapp.domain.models.restaurant.ListOfRestaurants
import kz.ixtario.chocofoodapp.domain.models.restaurant.RestaurantCount
import kz.ixtario.chocofoodapp.domain.models.restaurant.UpsaleRestaurantId
import kz.ixtario.chocofoodapp.domain.models.review.ReviewChipItem
import kz.ixtario.chocofoodapp.domain.models.search.SearchResult
import kz.ixtario.chocofoodapp.domain.models.serviceNotification.ListOfServiceNotifications
import kz.ixtario.chocofoodapp.domain.models.stories.StoriesResponse
import kz.ixtario.chocofoodapp.domain.models.story.SingleStoryResponse

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit turns this interface into a runtime proxy, and no method has a body, so changing a
 * request means changing only its annotations, parameter types or return type.
 */
interface Api {
    /**
     * The caller supplies the whole address. The options map becomes query parameters, and
     * Retrofit rejects a null key or value in that map with IllegalArgumentException.
     */
    @GET
    suspend fun popularRestaurantsSuspend(
        @Url url: String,
        @QueryMap options: HashMap<String, String>
    ): ListOfRestaurants

    /**
     * Same result type as popularRestaurantsSuspend but with a fixed address. The Double
     * coordinates go out through toString, so 43.25 is sent as latitude=43.25.
     */
    @GET("https://app.example/fast-hermes/v1/delivery_area_content/popular/")
    suspend fun getPopularRestaurants(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
    ): ListOfRestaurants

    /**
     * The caller builds the full tracking address, so this works with any URL that answers in the
     * CourierTrackNetworkItem shape.
     */
    @GET
    suspend fun getCourierTrackNetwork(
        @Url url: String
    ): CourierTrackNetworkItem

    /**
     * In this Rx style a 404 or 500 is emitted as a Response with isSuccessful false, not as
     * onError. Only I/O or conversion failures end the stream with an error.
     */
    @GET("https://app.example/api/v2/my-orders/{order_id}/")
    fun orderDetailV2(
        @Header("Authorization") token: String,
        @Path("order_id") orderId: Int
    ): Observable<Response<OrderDetailResponseItemV2>>

    /**
     * Same request as orderDetailV2 and orderDetailSuspendV2. Because it returns the plain type, a
     * non-2xx status throws HttpException, so callers must catch it. Order id 123 fills the path
     * segment as 123.
     */
    @GET("https://app.example/api/v2/my-orders/{order_id}/")
    suspend fun orderDetailV2Suspend(
        @Header("Authorization") token: String,
        @Path("order_id") orderId: Int
    ): OrderDetailResponseItemV2

    @GET("https://app.example/collection/v1/collections/{slug}/")
    suspend fun getCollectionBySlug(
        @Header("Authorization") token: String,
        @Path("slug") slug: String
    ): Collection

    /**
     * The token is nullable, and Retrofit omits a header whose value is null, so passing null
     * sends the request without Authorization. The body is left as a raw Gson JsonElement, so the
     * caller maps the content itself.
     */
    @GET("https://app.example/collection/v1/content/{collection_id}/")
    suspend fun getCollectionContent(
        @Header("Authorization") token: String?,
        @Path("collection_id") id: Int,
        @QueryMap queryMap: Map<String, String>
    ): JsonElement

    /**
     * Paging or filtering keys travel only in queryMap. An empty map sends the bare collections
     * address.
     */
    @GET("https://app.example/collection/v1/collections/")
    suspend fun getCollections(
        @Header("Authorization") token: String,
        @QueryMap queryMap: Map<String, String>
    ): BasePagingResponse<Collection>

    /* Promotions */
    @GET("https://app.example/fast-hermes/v1/promotions/")
    suspend fun promotions(
        @Query("longitude") longitude: String,
        @Query("latitude") latitude: String,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 20,
        @Query("platform") platform: String = "android"
    ): BaseResponse<List<Promotion>>

    /**
     * Unlike promotions, the page size goes out as page_size. With the defaults, restaurant 42
     * sends restaurant_id=42&platform=android&page=1&page_size=20.
     */
    @GET("https://app.example/fast-hermes/v1/promotions/by_restaurant_id/")
    suspend fun promotionsByRestaurant(
        @Query("restaurant_id") restaurantId: String,
        @Query("platform") platform: String = "android",
        @Query("page") page: Int = 1,
        @Query("page_size") limit: Int = 20,
    ): PromotionByRestaurantResponse
    /* Promotions */


    @GET
    suspend fun getUserHistorySuspend(
        @Url url: String,
        @Header("Authorization") token: String
    ): HistoryItems

    /**
     * The limit is sent as a query parameter alongside the token. Its Int value is written as
     * plain digits, such as limit=5.
     */
    @GET("https://app.example/api/v2/address/")
    suspend fun getUserSuggestAddressesSuspend(
        @Header("Authorization") token: String,
        @Query("limit") limit: Int
    ): AddressList

    /**
     * The typed AddressItem is serialized as the request body, and the server's reply is parsed
     * back into a new AddressItem rather than changing the one passed in.
     */
    @POST("https://app.example/api/v2/address/")
    suspend fun saveAddress(
        @Header("Authorization") token: String,
        @Body addressItem: AddressItem
    ): AddressItem

    /**
     * A PATCH whose body is a map sends only the keys the caller put in it, so a partial update
     * holds just the changed fields. Response<Unit> returns a failing status to the caller instead
     * of throwing.
     */
    @PATCH("https://app.example/api/v2/address/{address_id}/")
    suspend fun updateAddress(
        @Header("Authorization") token: String,
        @Path("address_id") addressId: String,
        @Body order: HashMap<String, Any>
    ): Response<Unit>

    /**
     * The path is relative, so it resolves against the Retrofit base URL, unlike the absolute
     * address endpoints. Success must be read from the returned Response.
     */
    @DELETE("user-address/{id}/delete/")
    suspend fun deleteUserAddresses(
        @Header("Authorization") token: String,
        @Path("id") id: String
    ): Response<Unit>

    /**
     * Form-encoded: each map value is written with toString as a field. An empty map yields an
     * empty form body rather than an error.
     */
    @FormUrlEncoded
    @POST("user/change-username/")
    suspend fun updateUsernameSuspend(
        @FieldMap param: HashMap<String, Any>, @Header("Authorization") token: String
    ): UpdatedUsername

    /**
     * Form-encoded code request to a caller-chosen address with a fixed X-Os header. The reply is
     * parsed as IxtarioAccount.
     */
    @FormUrlEncoded
    @Headers(
        "X-Os: ANDROID"
    )
    @POST
    suspend fun requestCode(
        @Url url: String,
        @FieldMap params: HashMap<String, Any>
    ): IxtarioAccount

    /**
     * JSON-body counterpart of requestCode. It adds the captcha response and an idempotency key as
     * headers. Response<Unit> lets the caller branch on the status code without an exception.
     */
    @Headers(
        "X-Os: ANDROID"
    )
    @POST
    suspend fun requestCodeV2(
        @Url url: String,
        @Header("X-Recaptcha-Response") recaptcha: String,
        @Header("X-Idempotency-Key") key: String,
        @Body params: HashMap<String, Any>
    ): Response<Unit>

    /**
     * Relative-path email change. It mirrors updateUsernameSuspend, including form encoding and
     * the token being passed last.
     */
    @FormUrlEncoded
    @POST("user/email/change/")
    suspend fun updateEmailSuspend(
        @FieldMap param: HashMap<String, Any>, @Header("Authorization") token: String
    ): UpdatedEmail

    /**
     * Form-encoded token request with a device fingerprint and an idempotency key as headers. No
     * Authorization header is declared, so it can be called before any user token exists.
     */
    @FormUrlEncoded
    @POST
    @Headers("X-Os: ANDROID, Accept: application/vnd.api+json")
    suspend fun chocoToken(
        @Url path: String,
        @Header("X-Fingerprint") uuid: String,
        @Header("X-Idempotency-Key") idempotencyKey: String,
        @FieldMap data: HashMap<String, Any>
    ): ChocoToken

    /**
     * Values in a QueryMap of Any go out through toString, so the Int 5 becomes 5 and the Boolean
     * true becomes true.
     */
    @GET("https://app.example/fast-ixtario/v1/cart/")
    suspend fun getCart(
        @Header("Authorization") token: String,
        @QueryMap data: HashMap<String, Any>
    ): RemoteCartResponse

    /**
     * No return type is declared, so Retrofit discards the body. A non-2xx status still throws
     * HttpException from this suspend call.
     */
    @POST("https://app.example/fast-ixtario/v1/cart/")
    suspend fun saveCart(
        @Header("Authorization") token: String, @Body data: HashMap<String, Any>
    )

    /**
     * This DELETE sends no body. Which cart to clear is given only by the query map, which has the
     * same shape as getCart's.
     */
    @DELETE("https://app.example/fast-ixtario/v1/cart/")
    suspend fun deleteCart(
        @Header("Authorization") token: String,
        @QueryMap data: HashMap<String, Any>
    )

    /**
     * The body nests lists of maps under string keys. HashMap and ArrayList are Java classes
     * without declaration-site variance, so the generated parameter type carries no wildcard. The
     * reply is wrapped in ResultWrapper.
     */
    @POST("https://app.example/fast-hermes/v1/cartevent/")
    suspend fun cartEvents(
        @Header("Authorization") token: String,
        @Body body: HashMap<String, ArrayList<HashMap<String, Any>>>
    ): ResultWrapper<List<CartEvent>>

    /**
     * Response<String> keeps the raw reply text and status. Reading a body as String needs a
     * converter for String on the Retrofit instance.
     */
    @FormUrlEncoded
    @POST
    suspend fun secureRequestSuspend(
        @Url url: String, @FieldMap data: HashMap<String, Any>
    ): Response<String>

    /**
     * Form-encoded request to a caller-chosen address, parsed as VerifiedPhoneItem, the same type
     * that ixtarioToken returns.
     */
    @FormUrlEncoded
    @POST
    suspend fun verifyPhone(
        @Url url: String, @FieldMap param: HashMap<String, Any>
    ): VerifiedPhoneItem

    /**
     * Sends only the fixed X-Os header, with no token, so it works before login.
     */
    @GET
    @Headers("X-Os: ANDROID")
    suspend fun getRecaptchaInfo(
        @Url url: String
    ): RecaptchaInfo

    /**
     * The query parameters follow the OAuth 2.0 authorization request shape, with response_type
     * defaulting to code. The accept header defaults to the JSON:API media type, so callers
     * usually pass only the fingerprint, idempotency key, Authorization value, client id and
     * redirect URI.
     */
    @POST("https://api-proxy.platform.example/api/v1/oauth2/authorizationCodesByToken")
    suspend fun getChocoAuthCode(
        @Header("X-Fingerprint") uuid: String,
        @Header("X-Idempotency-Key") idempotencyKey: String,
        @Header("accept") headerAccept: String = "application/vnd.api+json",
        @Header("Authorization") auth: String,
        @Query("client_id") chocoClientId: Int,
        @Query("redirect_uri") redirectUri: String,
        @Query("response_type") responseType: String = "code"
    ): ChocoAuthCode

    /**
     * Posts a map body with the Authorization value to the app's own backend and parses a
     * ChocoAccessToken.
     */
    @POST("https://app.example/api/v2/choco/token/")
    suspend fun getChocoAccessToken(
        @Header("Authorization") auth: String,
        @Body data: HashMap<String, Any>
    ): ChocoAccessToken

    /**
     * Parses a bare JSON array into List<CityItem>. The Rx counterpart, cities, wraps an ArrayList
     * in a Response.
     */
    @GET
    suspend fun citiesSuspend(
        @Url url: String
    ): List<CityItem>

    /**
     * Rx call to a caller-chosen address. HTTP failures come back inside the Response, and the map
     * values become query parameters through toString.
     */
    @GET
    fun coupons(
        @Url url: String,
        @Header("Authorization") token: String,
        @QueryMap data: HashMap<String, Any>
    ): Observable<Response<Coupon>>


    /**
     * The relative path resolves against the base URL. This is the Rx twin of profileSuspend.
     */
    @GET("user-profile/")
    fun profile(@Header("Authorization") token: String): Observable<Response<UserProfile>>

    /**
     * Fixed relative path. fcmToken and fcmTokenSuspend post the same kind of map to a
     * caller-chosen address instead.
     */
    @POST("push-notifications/add/")
    fun fcmTokenOld(
        @Header("Authorization") token: String,
        @Body data: HashMap<String, Any>
    ): Observable<Response<Unit>>

    /**
     * No return type: the body is discarded, and a non-2xx status throws HttpException.
     */
    @POST
    suspend fun fcmTokenSuspend(
        @Url url: String,
        @Header("Authorization") token: String, @Body data: HashMap<String, Any>
    )

    /**
     * The Rx form of fcmTokenSuspend, which reports HTTP failures through the Response rather than
     * an exception.
     */
    @POST
    fun fcmToken(
        @Url url: String,
        @Header("Authorization") token: String, @Body data: HashMap<String, Any>
    ): Observable<Response<Unit>>

    /**
     * The caller builds the address, and no Authorization header is sent.
     */
    @GET
    suspend fun restaurantExtendedSuspend(
        @Url url: String
    ): RestaurantExtended

    @GET
    suspend fun favoritesRestaurantsSuspend(
        @Header("Authorization") token: String,
        @Url url: String,
        @QueryMap options: HashMap<String, String>
    ): ListOfRestaurants

    @GET("https://app.example/fast-ixtario/v1/favourite-restaurants/")
    suspend fun getFavoriteRestaurants(
        @Header("Authorization") token: String,
        @QueryMap options: Map<String, @JvmSuppressWildcards Any>
    ): ListOfRestaurants

    /**
     * Returns only restaurant ids as a bare JSON array of numbers, which is enough for membership
     * checks without loading full restaurants.
     */
    @GET("https://app.example/fast-ixtario/v1/favourite-restaurants/rest_ids/")
    suspend fun getFavoriteIds(
        @Header("Authorization") token: String
    ): List<Int>

    /**
     * Binding is a POST and unbinding (next) is a PUT on a separate path, not a toggle. Neither
     * reads a body, and a failing status throws HttpException.
     */
    @POST("https://app.example/fast-ixtario/v1/favourite-restaurants/{hermes_id}/bind/")
    suspend fun addFavoriteRestaurant(
        @Header("Authorization") token: String,
        @Path("hermes_id") restaurantId: Int,
    )

    @PUT("https://app.example/fast-ixtario/v1/favourite-restaurants/{hermes_id}/unbind/")
    suspend fun deleteFavoriteRestaurant(
        @Header("Authorization") token: String,
        @Path("hermes_id") restaurantId: Int,
    )

    /* Bonuses */
    @GET("user/balance-history/?whole_balance=true")
    suspend fun getUserBonuses(
        @Header("Authorization") token: String,
    ): ArrayList<BalanceUserHistoryItem>

    /* To get the latest payment method*/
    @GET("https://app.example/api/v2/stormy2/payment_info/")
    suspend fun getLatestPaymentType(
        @Header("Authorization") token: String
    ): List<LatestPaymentType>

    /* Review liquid chips */
    @GET("https://app.example/fast-hermes/v1/chips")
    suspend fun getChips(
        @Query("rating") rating: Int,
        @Query("target_code") targetCode: String = "android",
    ): BaseResponse<List<ReviewChipItem>>
    /* Review liquid chips */


    @GET("user-profile/")
    suspend fun profileSuspend(
        @Header("Authorization") token: String
    ): UserProfile

    /**
     * The query string is fixed inside the annotation. Retrofit allows static query parameters
     * there as long as they hold no {} replacement blocks.
     */
    @GET("https://app.example/api/v2/my-orders/?is_need_feedback=true")
    suspend fun ordersReview(
        @Header("Authorization") token: String
    ): ReviewForOrders

    @GET
    suspend fun getUserActiveOrders(
        @Url url: String,
        @Header("Authorization") auth: String
    ): ActiveOrders

    /**
     * page is a String while limit is an Int. Both are sent as text, so page "2" and limit 10 give
     * page=2&limit=10.
     */
    @GET("https://app.example/fast-hermes/v1/reviews")
    fun getRestaurantReviews(
        @Query("restaurant_id") restaurantID: String,
        @Query("page") page: String,
        @Query("status") status: String,
        @Query("limit") limit: Int
    ): Observable<Response<RestaurantReview>>


    /**
     * No Authorization header is declared: the order hash in the path is the only identifier sent.
     */
    @POST("order-delivery-confim/{order_hash}/")
    fun orderDeliveryState(@Path("order_hash") orderHash: String): Observable<Response<Unit>>


    /**
     * Targets the stormy2 gate shared with the promocode, card, signature and deletion calls. The
     * map body is what tells these requests apart, and here the payload is read as a String inside
     * BaseResponse.
     */
    @POST("https://app.example/api/v2/stormy2/gate/")
    suspend fun getIokaAccessToken (
        @Header("Authorization") auth: String,
        @Body data: HashMap<String, Any>
    ): BaseResponse<String>

    /*Promocodes*/
    @POST("https://app.example/api/v2/stormy2/gate/")
    suspend fun validatePromocode(
        @Header("Authorization") auth: String,
        @Body data: HashMap<String, Any>
    ): BaseResponse<Unit>

    /**
     * Same gate again, read as BaseResponse<PromocodeV2>. validatePromocode above expects no
     * payload and uses BaseResponse<Unit>.
     */
    @POST("https://app.example/api/v2/stormy2/gate/")
    suspend fun bindPromocode(
        @Header("Authorization") auth: String,
        @Body data: HashMap<String, Any>
    ): BaseResponse<PromocodeV2>


    /**
     * The Int order id fills the path, and the map body travels with it. The result is a
     * BaseResponse wrapping a String.
     */
    @POST("https://app.example/api/v2/stormy2/{order_id}/user-cancell/")
    suspend fun cancelOrder(
        @Header("Authorization") auth: String,
        @Path("order_id") orderId: Int,
        @Body body: HashMap<String, Any>
    ): BaseResponse<String>


    /*================ CARD MANAGING ===========*/
    @GET("https://app.example/api/v2/stormy2/available/")
    suspend fun availableProviders(
        @Header("Authorization") auth: String
    ): AvailableProvider

    /**
     * Gate call whose expected result is a list of BankCard. The body map must request that
     * operation for the reply to parse.
     */
    @POST("https://app.example/api/v2/stormy2/gate/")
    suspend fun availableCards(
        @Header("Authorization") auth: String,
        @Body body: HashMap<String, Any>
    ): BaseResponse<List<BankCard>>



    /**
     * Sends the card cryptogram as the only form field to a relative path. The BankSecureItem
     * reply and any HTTP error both arrive inside the Response.
     */
    @FormUrlEncoded
    @POST("saved-cards/")
    fun addUserBankCard(
        @Header("Authorization") auth: String,
        @Field("card_cryptogram")
        cryptogramm: String
    ): Observable<Response<BankSecureItem>>

    /**
     * The Rx and suspend twins below share the caller-chosen address, the client_app_id query
     * parameter and the fixed header.
     */
    @Headers("HTTP_ACCEPT: application/json; version=1")
    @GET
    fun remoteConfigs(
        @Url url: String,
        @Query("client_app_id") clientId: Int
    ): Observable<Response<RemoteConfigsItem>>

    /**
     * The suspend twin of remoteConfigs. It returns the parsed RemoteConfigsItem directly and
     * throws HttpException on a failing status.
     */
    @Headers("HTTP_ACCEPT: application/json; version=1")
    @GET
    suspend fun remoteConfigsSuspend(
        @Url url: String,
        @Query("client_app_id") clientId: Int
    ): RemoteConfigsItem


    /* Stories */
    @GET("https://app.example/fast-hermes/v1/stories/")
    suspend fun getStories(
        @Header("Authorization") auth: String,
        @QueryMap options: HashMap<String, Any>
    ): StoriesResponse

    /**
     * Unlike getStories, this sends no Authorization header, so a single story loads without a
     * user token.
     */
    @GET("https://app.example/fast-hermes/v1/stories/{id}/")
    suspend fun getStoryById(
        @Path("id") id: Int
    ): SingleStoryResponse

    // Check app review availability
    @GET("https://app.example/fast-ixtario/v1/app-review/")
    @Headers("HTTP_ACCEPT: application/json; version=1")
    suspend fun appReviewAvailability(
        @Header("Authorization") auth: String,
        @Query("order_code") orderCode: Int,
        @Query("platform") platform: String = "ANDROID"
    ): AppReviewAvailableResponse

    // Notify server that app review was submitted
    @FormUrlEncoded
    @POST("https://app.example/fast-ixtario/v1/app-review/")
    suspend fun appReviewSubmmited(
        @Header("Authorization") auth: String,
        @FieldMap param: HashMap<String, Any>
    )

    // Sending current user locale to server
    @POST("https://app.example/debug-api/user/language/change/")
    suspend fun sendCurrentLocale(
        @Header("Authorization") auth: String,
        @Body locale: AppLocale?
    ): BaseResponse<Unit>
    /* Stories */


    /* REVIEWS */
    @GET("https://app.example/fast-hermes/v1/reviews/rating_info")
    suspend fun getRestaurantReviewDetail(
        @Query("restaurant_id") id: String,
    ): BaseResponse<ReviewDetail>

    /**
     * The path is relative with the restaurant id as its first segment, so it resolves under the
     * base URL. The JSON map body replaces the slug-and-form style of createReview, and nothing is
     * returned.
     */
    @POST("{restaurant_id}/reviews/v2/create/")
    suspend fun createReviewV2(
        @Header("Authorization") token: String,
        @Path("restaurant_id") restaurantID: String,
        @Body params: HashMap<String, Any>
    )

    /**
     * Same endpoint as getRestaurantReviews, but every filter comes through one map. The page is
     * nested as BaseResponse around BasePagingResponse<Review>.
     */
    @GET("https://app.example/fast-hermes/v1/reviews")
    suspend fun getRestaurantReviewsSuspend(
        @QueryMap params: HashMap<String, Any>
    ): BaseResponse<BasePagingResponse<Review>>


    /**
     * A PUT with no body: the order code in the path alone selects the order.
     */
    @PUT("https://app.example/api/v2/my-orders/{order_code}/review_close/")
    suspend fun markOrderReview(
        @Header("Authorization") token: String,
        @Path("order_code") orderCode: Int
    ): JSONObject
    /* REVIEWS */
    @GET("https://operators.app.example/api/reviews-with-reply/{review_id}/")
    suspend fun operatorsReview(
        @Header("Authorization") token: String,
        @Path("review_id") reviewId: Int
    ): ReviewItem.Results

    /**
     * Identical request and result type to orderDetailV2Suspend.
     */
    @GET("https://app.example/api/v2/my-orders/{order_id}/")
    suspend fun orderDetailSuspendV2(
        @Header("Authorization") token: String, @Path("order_id") orderId: Int
    )
            : OrderDetailResponseItemV2

    /**
     * Every filter arrives through the String-valued map. Results are paged ComplexRestaurant
     * items from the collections package.
     */
    @GET("https://app.example/fast-hermes/v1/delivery_area_content/restaurants/")
    suspend fun restaurantsSuspend(
        @QueryMap options: HashMap<String, String>
    )
            : BasePagingResponse<ComplexRestaurant>

    /**
     * The id goes into the path and extra options into the query. A single ComplexRestaurant is
     * returned.
     */
    @GET("https://app.example/fast-hermes/v1/delivery_area_content/{id}")
    suspend fun restaurantSuspendable(
        @Path("id") restaurantId: String, @QueryMap options: HashMap<String, String>
    )
            : ComplexRestaurant


    /**
     * Order creation to a caller-chosen address with the order as a map body. A failing status
     * throws HttpException, so callers must handle that before using the result.
     */
    @POST
    suspend fun createOrderHermesStormyV2Suspend(
        @Url url: String,
        @Header("Authorization") token: String, @Body order: HashMap<String, Any>
    ): OrderCreateResponseStormyV2


    /**
     * Loads a restaurant by Int id without authentication and reads it as InactiveFavorite.
     */
    @GET("https://app.example/fast-hermes/v1/delivery_area_content/short/{id}")
    suspend fun getInactiveRestaurant(
        @Path("id") id: Int,
    ): InactiveFavorite

    /**
     * One of the few calls with a typed body: InputForUpsale is serialized directly, and the reply
     * is a list of UpsaleRestaurantId.
     */
    @POST("https://app.example/fast-hermes/v1/suggestions/")
    suspend fun getUpsaleRestaurants(
        @Body input: InputForUpsale,
    ): List<UpsaleRestaurantId>

    /**
     * The filters go in the map. The reply shares the ListOfRestaurants shape used by the popular
     * and favourite calls.
     */
    @GET("https://app.example/fast-hermes/v1/delivery_area_content/cheap_delivery/")
    suspend fun getCheapDeliveryRestaurants(
        @QueryMap options: HashMap<String, Any>
    ): ListOfRestaurants


    /**
     * Takes no parameters and no token, and returns the whole list of cancel reasons.
     */
    @GET("https://app.example/fast-hermes/v1/refs/cancel-reasons")
    suspend fun getOrderCancelReasons(): ArrayList<OrderCancelReason>

    /**
     * Looks up the error reason for one order code, with no Authorization header.
     */
    @GET("https://app.example/fast-hermes/v1/refs/error-reason")
    suspend fun getErrorReason(
        @Query("order_code") orderCode: Int,
    ): ErrorReason

    /**
     * statuses is sent as a single string, so a caller with several values must join them before
     * the call.
     */
    @GET("https://app.example/fast-hermes/v1/categories")
    suspend fun getCategoriesWithCount(
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double,
        @Query("statuses") statuses: String
    ): CategoriesResult

    /**
     * category_ids and statuses are each one string here as well. The counts come back as
     * RestaurantCount.
     */
    @GET("https://app.example/fast-hermes/v1/categories/count")
    suspend fun getRestaurantCountByCategory(
        @Query("category_ids") categoryId: String,
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double,
        @Query("statuses") statuses: String
    ): RestaurantCount

    /**
     * Every search parameter comes from the map. Results are paged SearchResult items.
     */
    @GET("https://app.example/fast-search/v2/search")
    suspend fun searchQuery(
        @QueryMap options: HashMap<String, Any>
    ): BasePagingResponse<SearchResult>

    /**
     * The query sends latitude and longitude as Doubles, together with a target_code chosen by the
     * caller.
     */
    @GET("https://app.example/fast-hermes/v1/service_notifications/")
    suspend fun getServiceNotifications(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("target_code") targetCode: String
    ): ListOfServiceNotifications


    @GET("https://app.example/fast-hermes/v1/service_notifications/custom/")
    suspend fun getCustomServiceNotification(
        @QueryMap options: Map<String, @JvmSuppressWildcards Any>
    ): CloseRestInfoResponse


    /**
     * Takes no parameters and no token, and reads a single Charity object.
     */
    @GET("https://demetra.app.example/api/charity/active/")
    suspend fun getCharity(): Charity


    /* Map Geocoder*/

    @GET("https://geo.app.example/v1/suggestions/")
    suspend fun getSuggestAddressesSuspend(
        @Query("address") query: String,
        @Query("limit") limit: Int = 30
    ): SuggestAddresses

    /**
     * Coordinates go as Strings, so the caller controls their format and precision. The query
     * names are lat and long, not latitude and longitude.
     */
    @GET("https://geo.app.example/v1/reverse-geocode/")
    suspend fun getGeocodeAddressSuspend(
        @Query("lat") lat: String,
        @Query("long") long: String
    ): GeocodedAddresses

    @GET("https://geo.app.example/v1/geocode/")
    fun getGeocodeAddress(
        @Query("address") query: String,
        @Query("provider_type") provider: String = "yandex"
    ): GeocodedAddresses

    /**
     * Map values become query parameters through toString. The reply shape is shared with
     * getCityById.
     */
    @GET("https://app.example/fast-hermes/v1/delivery_area_content/city/by_coordinates")
    suspend fun getCityByCoordinates(@QueryMap params: HashMap<String, Any>): CityByCoordinates

    /**
     * Returns the same CityByCoordinates shape, keyed by the city's Int id instead of coordinates.
     */
    @GET("https://app.example/fast-hermes/v1/delivery_area_content/city/{id}/")
    suspend fun getCityById(@Path("id") id: Int): CityByCoordinates

    /*Orders prediction ETA*/
    @GET("https://ps-eta.app.example/api/")
    suspend fun ordersETA(
        @Header("Authorization") token: String,
        @Query("order_code") orderCodes: String
    ): List<ETA>

/* Orders from delivery */

    @GET("https://app.example/delivery-integration/v1/client/orders/{request_id}/")
    suspend fun getDeliveryOrder(@Path("request_id") orderCode: String): DeliveryOrder

/* Orders from delivery end*/

    @POST("https://app.example/fast-hermes/v1/statistics/restaurant_opening/")
    suspend fun sendRestOpeningStats(@Body data: Map<String, @JvmSuppressWildcards Any>)

    /**
     * Shares the gate endpoint with the other stormy2 gate calls; the body map selects the
     * signature operation and the result is parsed as BaseResponse<LanraLiaSignature>.
     */
    @POST("https://app.example/api/v2/stormy2/gate/")
    suspend fun getSignatureLanraLia(
        @Header("Authorization") auth: String,
        @Body data: HashMap<String, Any>
    ): BaseResponse<LanraLiaSignature>

    /**
     * Reads the payment state of one order per call. Nothing here streams updates, so callers must
     * call again to see a change.
     */
    @GET("https://app.example/api/v2/stormy2/{order_id}/payment-status/")
    suspend fun getOrderPaymentStatus(
        @Header("Authorization") auth: String,
        @Path("order_id") orderId: Int
    ): BaseResponse<OrderPaymentStatusResponse>

    /**
     * The receipt is wrapped in BaseResponse, unlike the older orderReceipt, which returns an Rx
     * Response of OrderReceipt.
     */
    @GET("https://app.example/api/v2/stormy2/{order_id}/payment-receipt/")
    suspend fun orderReceiptStormy(
        @Header("Authorization") auth: String, @Path("order_id") orderId: Int
    ): BaseResponse<OrderReceiptStormyV2>

    /**
     * No Authorization header: the map body is all that is sent, and the reply is parsed as
     * VerifiedPhoneItem.
     */
    @POST("https://app.example/api/v2/choco/login/")
    suspend fun ixtarioToken(
        @Body data: HashMap<String, Any>
    ): VerifiedPhoneItem

    @POST("https://app.example/freedom/v1/users/agreement/accept/")
    suspend fun acceptFreedom(
        @Header("Authorization") auth: String
    )

    /**
     * Counterpart of acceptFreedom on its own path. It reads no body, and a failing status throws
     * HttpException.
     */
    @POST("https://app.example/freedom/v1/users/agreement/decline/")
    suspend fun declineFreedom(
        @Header("Authorization") auth: String
    )

    /**
     * Reads the FreedomUser for the user identified by the Authorization header.
     */
    @GET("https://app.example/freedom/v1/users/info/")
    suspend fun getFreedomUser(
        @Header("Authorization") auth: String
    ): FreedomUser

    /**
     * No Authorization header is declared, so the map body is the only identification.
     * Response<Unit> lets the caller branch on the status code.
     */
    @POST("https://app.example/api/v2/user/freeze2/")
    suspend fun freeze(
        @Body data: HashMap<String, Any>
    ): Response<Unit>

    /**
     * Mirrors freeze, with the same unauthenticated map body and Response<Unit> result.
     */
    @POST("https://app.example/api/v2/user/unfreeze/")
    suspend fun unfreeze(
        @Body data: HashMap<String, Any>
    ): Response<Unit>

    /**
     * Exchanges the Authorization value for an AuthCentrifugoResponse. refreshCentrifugo returns
     * the same shape from a separate path.
     */
    @POST("https://cfugo-auth.app.example/auth")
    suspend fun authorizeCentrifugo(
        @Header("Authorization") token: String
    ): AuthCentrifugoResponse

    /**
     * Same header and result type as authorizeCentrifugo, sent to the refresh path.
     */
    @POST("https://cfugo-auth.app.example/refresh")
    suspend fun refreshCentrifugo(
        @Header("Authorization") token: String
    ): AuthCentrifugoResponse

    /**
     * Reads the CentrifugeUser for the user identified by the Authorization header.
     */
    @GET("https://app.example/api/v2/cent4/get-token/")
    suspend fun getCentrifugeUser(
        @Header("Authorization") token: String
    ): CentrifugeUser

    /**
     * MD, TermUrl and PaReq are the 3-D Secure form field names. The reply is kept as a raw OkHttp
     * ResponseBody, which the caller must close after reading.
     */
    @FormUrlEncoded
    @POST
    fun bankSecurePost(
        @Url url: String,
        @Field("MD") md: String,
        @Field("TermUrl") returnUrl: String,
        @Field("PaReq") paReq: String
    ): Observable<Response<ResponseBody>>


    /**
     * Gate call read as BaseResponse<PromocodeResponse>. Its body map differs from the other gate
     * calls only in its contents.
     */
    @POST("https://app.example/api/v2/stormy2/gate/")
    suspend fun getPromocodesShtormy(
        @Header("Authorization") auth: String,
        @Body data: HashMap<String, Any>
    ): BaseResponse<PromocodeResponse>

    /**
     * Gate call read as BaseResponse<Unit>: success is judged from the wrapper, because no payload
     * is expected.
     */
    @POST("https://app.example/api/v2/stormy2/gate/")
    suspend fun deleteBankCard(
        @Header("Authorization") auth: String,
        @Body data: HashMap<String, Any>
    ): BaseResponse<Unit>

    // The MVP screens' requests (middle version), answered as Observables for ApiImplementation.

    @GET
    fun cities(@Url url: String): Observable<Response<ArrayList<CityItem>>>

    /**
     * Sends no Authorization header, so it can supply a token before the user signs in.
     */
    @GET("access-token/")
    fun getUnauthorizedToken(): Observable<Response<UnathorizedUser>>

    /**
     * The type is spelled with its full package because the imported ComplexRestaurant comes from
     * the collections package, and these Rx methods use the restaurant package class.
     */
    @GET
    fun restaurants(
        @Url url: String,
        @QueryMap data: HashMap<String, String>
    ): Observable<Response<ArrayList<kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant>>>

    /**
     * Single-restaurant counterpart of restaurants, with the same fully qualified type and
     * caller-chosen address.
     */
    @GET
    fun restaurant(
        @Url url: String,
        @QueryMap data: HashMap<String, String>
    ): Observable<Response<kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant>>

    /**
     * Map values of Any become query parameters through toString.
     */
    @GET
    fun categories(@Url url: String, @QueryMap data: HashMap<String, Any>): Observable<Response<ArrayList<Category>>>

    /**
     * Relative path with no token. The featured tutorial screens come back as a list.
     */
    @GET("tutorial/featured/")
    fun getFeaturedScreens(@QueryMap data: HashMap<String, Any>): Observable<Response<ArrayList<TutorialScreen>>>

    /**
     * Same reverse-geocode endpoint as getGeocodeAddressSuspend, but it adds Authorization and a
     * header named by ApiConstants.MOBILE_AGENT. It parses a bare array of GeocodedAddress rather
     * than GeocodedAddresses.
     */
    @GET("https://geo.app.example/v1/reverse-geocode/")
    fun getGeocodeAddressReverse(
        @Header("Authorization") token: String,
        @Header(ApiConstants.MOBILE_AGENT) mobile_agent: String,
        @Query("lat") latitude: String,
        @Query("long") longitude: String
    ): Observable<Response<ArrayList<GeocodedAddress>>>

    /**
     * The slug fills the path. image_size and city are sent as query strings, along with the
     * mobile-agent header.
     */
    @GET("ads/banner/{slug}/")
    fun getAdvertisementBanner(
        @Header(ApiConstants.MOBILE_AGENT) mobile_agent: String,
        @Path("slug") slug: String,
        @Query("image_size") image_size: String,
        @Query("city") city: String
    ): Observable<Response<ArrayList<AdvertisementBanner>>>

    /**
     * Rx twin of restaurantExtendedSuspend, with HTTP errors reported through the Response.
     */
    @GET
    fun restaurantExtended(@Url url: String): Observable<Response<RestaurantExtended>>

    /**
     * Form-encoded with the single status field.
     */
    @FormUrlEncoded
    @POST("push-notifications/settings/")
    fun notificationSetting(
        @Header("Authorization") token: String,
        @Field("status") status: String
    ): Observable<Response<Unit>>

    /**
     * Relative path, returning the list inside an Rx Response. getUserHistorySuspend takes a
     * caller-chosen address instead.
     */
    @GET("user-order-history/")
    fun getUserHistory(@Header("Authorization") token: String): Observable<Response<ArrayList<HistoryItem>>>

    /**
     * Lists saved cards from the relative saved-cards path. deleteUserBankCard removes them by id.
     */
    @GET("saved-cards/")
    fun getUserBankCards(@Header("Authorization") token: String): Observable<Response<ArrayList<BankCardItem>>>

    /**
     * The card id is URL-encoded into the path. Only the status code in the Response reports
     * success.
     */
    @DELETE("saved-cards/{card_id}/")
    fun deleteUserBankCard(
        @Header("Authorization") token: String,
        @Path("card_id") card_id: String
    ): Observable<Response<Unit>>

    /**
     * Every query value is supplied by the caller, including callback and v. The reply is parsed
     * as YandexSuggestAddressesModel.
     */
    @GET
    fun getSuggestAddresses(
        @Url url: String,
        @Query("callback") callBack: String,
        @Query("v") v: Int,
        @Query("search_type") search_type: String,
        @Query("part") part: String
    ): Observable<Response<YandexSuggestAddressesModel>>

    /**
     * Older address list call with a relative path and the mobile-agent header.
     * getUserSuggestAddressesSuspend returns an AddressList instead.
     */
    @GET("location-address-list")
    fun getUserSuggestAddresses(
        @Header("Authorization") token: String,
        @Header(ApiConstants.MOBILE_AGENT) mobile_agent: String
    ): Observable<Response<List<AddressItem>>>

    /**
     * Location pins need only the Authorization header.
     */
    @GET("restaurant-location-pins/")
    fun getRestaurantsLocationPins(
        @Header("Authorization") token: String
    ): Observable<Response<ArrayList<RestaurantLocationPinsItem>>>

    /**
     * The search address and all of its parameters come from the caller.
     */
    @GET
    fun searchResult(@Url searchUrl: String, @QueryMap data: HashMap<String, Any>): Observable<Response<SearchPattern>>

    /**
     * The token is nullable, so a null value drops the Authorization header from the form request.
     */
    @FormUrlEncoded
    @POST("user/change-username/")
    fun updateUsername(
        @FieldMap data: HashMap<String, Any>,
        @Header("Authorization") token: String?
    ): Observable<Response<UpdatedUsername>>

    /**
     * Same nullable-token rule as updateUsername, so a null token sends the email change without
     * Authorization.
     */
    @FormUrlEncoded
    @POST("user/email/change/")
    fun updateEmail(
        @FieldMap data: HashMap<String, Any>,
        @Header("Authorization") token: String?
    ): Observable<Response<UpdatedEmail>>

    /**
     * Form-encoded with no Authorization header.
     */
    @FormUrlEncoded
    @POST("restaurant-suggest/")
    fun suggestRestaurant(@FieldMap data: HashMap<String, Any>): Observable<Response<Unit>>

    /**
     * Older order detail, parsed as OrderResponseItemHermes. The my-orders methods above read
     * OrderDetailResponseItemV2.
     */
    @GET("order/{order_id}/detail/")
    fun orderDetail(
        @Header("Authorization") token: String,
        @Path("order_id") orderId: Int
    ): Observable<Response<OrderResponseItemHermes>>

    /**
     * The receipt comes from a relative path keyed by the Int order id.
     */
    @GET("order/{order_id}/receipt/")
    fun orderReceipt(
        @Header("Authorization") token: String,
        @Path("order_id") orderId: Int
    ): Observable<Response<OrderReceipt>>

    /**
     * Form fields plus a slug in the path, unlike createReviewV2, which takes an id and a JSON
     * map. This version returns ReviewCreate.
     */
    @FormUrlEncoded
    @POST("{restaurant_slug}/reviews/create/")
    fun createReview(
        @Header("Authorization") token: String,
        @Path("restaurant_slug") restaurantSlug: String,
        @FieldMap data: HashMap<String, Any>
    ): Observable<Response<ReviewCreate>>

    /**
     * Query map variant of getUserBonuses, which fixes whole_balance=true in its path instead.
     */
    @GET("user/balance-history/")
    fun userBonuses(
        @Header("Authorization") token: String,
        @QueryMap data: HashMap<String, Any>
    ): Observable<Response<ArrayList<BalanceUserHistoryItem>>>

    /**
     * The image is returned as a raw ResponseBody, so the caller reads the bytes and then closes
     * the body.
     */
    @GET("https://static-maps.yandex.ru/1.x/")
    fun staticImage(@QueryMap data: HashMap<String, Any>): Observable<Response<ResponseBody>>

    /**
     * The tutorial id fills the path, and a map body marks that screen as viewed.
     */
    @POST("tutorial/{tutorial_id}/viewed/")
    fun tutorialScreenViewed(
        @Path("tutorial_id") tutorialId: Int,
        @Body data: HashMap<String, Any>
    ): Observable<Response<Unit>>

    /**
     * Takes no parameters and no token. The status arrives as QuasaViaStatusItem.
     */
    @GET("service-statuses/cloud-payments/")
    fun quasaViaAvailability(): Observable<Response<QuasaViaStatusItem>>

    /**
     * Rx twin of secureRequestSuspend, with the same String body requirement.
     */
    @FormUrlEncoded
    @POST
    fun secureRequest(@Url url: String, @FieldMap data: HashMap<String, Any>): Observable<Response<String>>

    /**
     * Rx order creation parsed as OrderResponseItemHermes. createOrderHermesStormyV2Suspend
     * returns OrderCreateResponseStormyV2 instead.
     */
    @POST
    fun createOrderHermes(
        @Url url: String,
        @Header("Authorization") token: String,
        @Body order: HashMap<String, Any>
    ): Observable<Response<OrderResponseItemHermes>>

    /**
     * Repaying returns the same OrderResponseItemHermes shape as createOrderHermes, so callers can
     * handle both results alike.
     */
    @POST("orders/order/repay/")
    fun repayOrder(
        @Header("Authorization") token: String,
        @Body data: HashMap<String, Any>
    ): Observable<Response<OrderResponseItemHermes>>

    /**
     * Returns the order's statuses as a list for the Int order id.
     */
    @GET("order/{order_id}/status/")
    fun orderStatuses(
        @Header("Authorization") token: String,
        @Path("order_id") orderId: Int
    ): Observable<Response<ArrayList<OrderItemStatus>>>

    /**
     * Form-encoded account lookup to a caller-chosen address, with the token as a header.
     */
    @FormUrlEncoded
    @POST
    fun authorizationAccounts(
        @Url url: String,
        @Header("Authorization") token: String,
        @FieldMap data: HashMap<String, Any>
    ): Observable<Response<ArrayList<AuthorizationAccount>>>

    /**
     * Same form and header layout as authorizationAccounts, but the result is a single
     * ConfirmedAccount.
     */
    @FormUrlEncoded
    @POST
    fun confirmAccount(
        @Url url: String,
        @Header("Authorization") token: String,
        @FieldMap data: HashMap<String, Any>
    ): Observable<Response<ConfirmedAccount>>

    /**
     * Form-encoded with no Authorization header. Response<Unit> carries only the status code.
     */
    @FormUrlEncoded
    @POST
    fun resetPassword(@Url url: String, @FieldMap data: HashMap<String, Any>): Observable<Response<Unit>>

    /**
     * Form-encoded registration without a token. The created account is parsed from the Response
     * body.
     */
    @FormUrlEncoded
    @POST
    fun authorizationRegister(@Url url: String, @FieldMap data: HashMap<String, Any>): Observable<Response<CreatedAccount>>
}
