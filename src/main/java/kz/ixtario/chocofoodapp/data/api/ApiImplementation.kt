/*
 * Exposes the app's Api interface by forwarding each call to Retrofit-generated clients.
 * Construction builds three clients, each from its own ApiConnection. The class delegate serves
 * any Api member not overridden here, api serves nearly every override, and scalarApi serves only
 * secureRequest. No override changes its arguments or its result: each passes its parameters in
 * the same order and returns what the client returns. Most methods return RxJava Observables
 * wrapping a Retrofit Response, while the suspend methods must run inside a coroutine and return
 * their result directly.
 */
package kz.ixtario.chocofoodapp.data.api

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.AdvertisementBanner
import kz.ixtario.chocofoodapp.domain.models.AuthorizationAccount
import kz.ixtario.chocofoodapp.domain.models.BalanceUserHistoryItem
import kz.ixtario.chocofoodapp.domain.models.BankCardItem
import kz.ixtario.chocofoodapp.domain.models.BankSecureItem
import kz.ixtario.chocofoodapp.domain.models.Category
import kz.ixtario.chocofoodapp.domain.models.CityItem
import kz.ixtario.chocofoodapp.domain.models.QuasaViaStatusItem
import kz.ixtario.chocofoodapp.domain.models.ConfirmedAccount
import kz.ixtario.chocofoodapp.domain.models.Coupon
import kz.ixtario.chocofoodapp.domain.models.CourierTrackNetworkItem
import kz.ixtario.chocofoodapp.domain.models.CreatedAccount
import kz.ixtario.chocofoodapp.domain.models.GeocodedAddress
import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.domain.models.IxtarioAccount
import kz.ixtario.chocofoodapp.domain.models.OrderItemStatus
import kz.ixtario.chocofoodapp.domain.models.OrderReceipt
import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes
import kz.ixtario.chocofoodapp.domain.models.promotions.Promotion
import kz.ixtario.chocofoodapp.domain.models.RemoteConfigsItem
import kz.ixtario.chocofoodapp.domain.models.RestaurantExtended
import kz.ixtario.chocofoodapp.domain.models.RestaurantLocationPinsItem
import kz.ixtario.chocofoodapp.domain.models.RestaurantReview
import kz.ixtario.chocofoodapp.domain.models.ReviewCreate
import kz.ixtario.chocofoodapp.domain.models.ReviewDetail
import kz.ixtario.chocofoodapp.domain.models.ReviewItem
import kz.ixtario.chocofoodapp.domain.models.SearchPattern
import kz.ixtario.chocofoodapp.domain.models.TutorialScreen
import kz.ixtario.chocofoodapp.domain.models.UnathorizedUser
import kz.ixtario.chocofoodapp.domain.models.UpdatedEmail
import kz.ixtario.chocofoodapp.domain.models.UpdatedUsername
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.models.VerifiedPhoneItem
import kz.ixtario.chocofoodapp.domain.models.YandexSuggestAddressesModel
import kz.ixtario.chocofoodapp.domain.models.geocode.GeocodedAddresses
import kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * The class delegation creates its own client from a separate ApiConnection during construction.
 * Every method below is overridden to call api or scalarApi, so this delegate is reached only for
 * Api members not overridden in this class.
 */
class ApiImplementation @Inject constructor() : Api by ApiConnection().retrofit.create(Api::class.java) {
    /**
     * Being a var lets the injected method below replace it. It has no initializer, so it gets its
     * first value from the init block.
     */
    var api: Api
    /**
     * Built from ApiConnection's scalarRetrofit rather than retrofit; secureRequest is the only
     * method that reads it.
     */
    var scalarApi: Api

    @Inject
    fun ApiImplementation() {
        api = ApiConnection().retrofit.create(
            Api::class.java
        )
        scalarApi = ApiConnection().scalarRetrofit.create(
            Api::class.java
        )
    }

    /**
     * Runs during construction and gives both non-null properties their first value. Without it
     * the class would not compile, and calls made before any injection already find working
     * clients.
     */
    init {
        api = ApiConnection().retrofit.create(
            Api::class.java
        )
        scalarApi = ApiConnection().scalarRetrofit.create(
            Api::class.java
        )
    }

    /**
     * With Retrofit's RxJava call adapter, no request is sent until the returned Observable is
     * subscribed. Because the type is wrapped in Response, an HTTP error status arrives as a
     * Response value rather than an error signal. This holds for every Observable method here.
     */
    override fun cities(url: String): Observable<Response<ArrayList<CityItem>>> {
        return api.cities(url)
    }

    override fun getUnauthorizedToken(): Observable<Response<UnathorizedUser>> {
        return api.getUnauthorizedToken()
    }

    /**
     * As a suspend function it must be called from a coroutine and returns the decoded body
     * itself. Under Retrofit's coroutine support, a non-2xx status is thrown as an exception
     * instead of being returned for inspection.
     */
    override suspend fun getCourierTrackNetwork(url: String): CourierTrackNetworkItem {
        return api.getCourierTrackNetwork(url)
    }

    override fun restaurants(
        url: String,
        data: HashMap<String, String>
    ): Observable<Response<ArrayList<ComplexRestaurant>>> {
        return api.restaurants(url, data)
    }

    override fun restaurant(url: String, data: HashMap<String, String>): Observable<Response<ComplexRestaurant>> {
        return api.restaurant(url, data)
    }

    /**
     * Unlike restaurants and restaurant, which take String values, this map accepts Any values, so
     * callers may put numbers or booleans in it directly.
     */
    override fun categories(
        url: String,
        data: HashMap<String, Any>
    ): Observable<Response<ArrayList<Category>>> {
        return api.categories(url, data)
    }

    override fun getFeaturedScreens(data: HashMap<String, Any>): Observable<Response<ArrayList<TutorialScreen>>> {
        return api.getFeaturedScreens(data)
    }

    override fun getGeocodeAddressReverse(
        token: String,
        mobile_agent: String,
        latitude: String,
        longitude: String
    ): Observable<Response<ArrayList<GeocodedAddress>>> {
        return api.getGeocodeAddressReverse(token, mobile_agent, latitude, longitude)
    }

    override fun getGeocodeAddress(
        query: String,
        provider: String
    ): GeocodedAddresses {
        return api.getGeocodeAddress(query, provider)
    }

    override fun getAdvertisementBanner(
        mobile_agent: String,
        slug: String,
        image_size: String,
        city: String
    ): Observable<Response<ArrayList<AdvertisementBanner>>> {
        return api.getAdvertisementBanner(mobile_agent, slug, image_size, city)
    }

    override fun restaurantExtended(url: String): Observable<Response<RestaurantExtended>> {
        return api.restaurantExtended(url)
    }

    /**
     * Response<Unit> carries no body for the caller to use, so success is judged from the status
     * code alone. deleteUserBankCard and the other Unit methods work the same way.
     */
    override fun notificationSetting(
        token: String,
        status: String
    ): Observable<Response<Unit>> {
        return api.notificationSetting(token, status)
    }

    override fun fcmToken(
        url: String,
        token: String,
        data: HashMap<String, Any>
    ): Observable<Response<Unit>> {
        return api.fcmToken(url, token, data)
    }

    override fun getUserHistory(token: String): Observable<Response<ArrayList<HistoryItem>>> {
        return api.getUserHistory(token)
    }

    override fun getUserBankCards(token: String): Observable<Response<ArrayList<BankCardItem>>> {
        return api.getUserBankCards(token)
    }

    override fun deleteUserBankCard(
        token: String,
        card_id: String
    ): Observable<Response<Unit>> {
        return api.deleteUserBankCard(token, card_id)
    }

    override fun addUserBankCard(
        token: String,
        cardCryptogram: String
    ): Observable<Response<BankSecureItem>> {
        return api.addUserBankCard(token, cardCryptogram)
    }

    /**
     * Returns the raw OkHttp ResponseBody, not a parsed model. The caller reads its contents and
     * must close it to release the connection.
     */
    override fun bankSecurePost(
        url: String,
        md: String,
        termUrl: String,
        paReq: String
    ): Observable<Response<ResponseBody>> {
        return api.bankSecurePost(url, md, termUrl, paReq)
    }

    override fun getSuggestAddresses(
        url: String,
        callBack: String,
        v: Int,
        search_type: String,
        part: String
    ): Observable<Response<YandexSuggestAddressesModel>> {
        return api.getSuggestAddresses(url, callBack, v, search_type, part)
    }

    /**
     * Declared with a read-only List, whereas the other list results here use ArrayList.
     */
    override fun getUserSuggestAddresses(
        token: String,
        mobile_agent: String
    ): Observable<Response<List<AddressItem>>> {
        return api.getUserSuggestAddresses(token, mobile_agent)
    }

    /**
     * Unlike the other suspend methods, this one returns the Response wrapper. A failed status
     * therefore comes back as a value to check rather than as a thrown exception.
     */
    override suspend fun deleteUserAddresses(token: String, id: String): Response<Unit> {
        return api.deleteUserAddresses(token, id)
    }

    override fun getRestaurantsLocationPins(token: String): Observable<Response<ArrayList<RestaurantLocationPinsItem>>> {
        return api.getRestaurantsLocationPins(token)
    }

    /**
     * page is passed as a String while limit is an Int; both are forwarded exactly as given.
     */
    override fun getRestaurantReviews(
        restaurant_slug: String,
        page: String,
        status: String,
        limit: Int
    ): Observable<Response<RestaurantReview>> {
        return api.getRestaurantReviews(restaurant_slug, page, status, limit)
    }

    /**
     * Callers receive the BaseResponse wrapper and unwrap ReviewDetail from it themselves.
     */
    override suspend fun getRestaurantReviewDetail(restaurant_slug: String): BaseResponse<ReviewDetail> {
        return api.getRestaurantReviewDetail(restaurant_slug)
    }

    override fun searchResult(
        searchUrl: String,
        data: HashMap<String, Any>
    ): Observable<Response<SearchPattern>> {
        return api.searchResult(searchUrl, data)
    }

    override suspend fun promotions(
        longitude: String,
        latitude: String,
        page: Int,
        limit: Int,
        platform: String
    ): BaseResponse<List<Promotion>> {
        return api.promotions(longitude, latitude, page, limit, platform)
    }

    /**
     * The token is nullable here, unlike most other methods, and a null value is forwarded as-is.
     * updateEmail below does the same.
     */
    override fun updateUsername(
        data: HashMap<String, Any>,
        token: String?
    ): Observable<Response<UpdatedUsername>> {
        return api.updateUsername(data, token)
    }

    override fun updateEmail(
        data: HashMap<String, Any>,
        token: String?
    ): Observable<Response<UpdatedEmail>> {
        return api.updateEmail(data, token)
    }

    /**
     * Suspend call with an order id as Int; the result is a BaseResponse wrapping a String, not an
     * order model.
     */
    override suspend fun cancelOrder(
        token: String,
        orderId: Int,
        data: HashMap<String, Any>
    ): BaseResponse<String> {
        return api.cancelOrder(token, orderId, data)
    }

    override fun profile(token: String): Observable<Response<UserProfile>> {
        return api.profile(token)
    }

    override fun suggestRestaurant(data: HashMap<String, Any>): Observable<Response<Unit>> {
        return api.suggestRestaurant(data)
    }

    /**
     * Returns the same model as createOrderHermes and repayOrder, so one reader handles fetched,
     * created and repaid orders.
     */
    override fun orderDetail(
        token: String,
        orderId: Int
    ): Observable<Response<OrderResponseItemHermes>> {
        return api.orderDetail(token, orderId)
    }

    override fun orderReceipt(
        token: String,
        orderId: Int
    ): Observable<Response<OrderReceipt>> {
        return api.orderReceipt(token, orderId)
    }

    override fun createReview(
        token: String,
        restaurantSlug: String,
        data: HashMap<String, Any>
    ): Observable<Response<ReviewCreate>> {
        return api.createReview(token, restaurantSlug, data)
    }

    override fun userBonuses(
        token: String,
        data: HashMap<String, Any>
    ): Observable<Response<ArrayList<BalanceUserHistoryItem>>> {
        return api.userBonuses(token, data)
    }

    /**
     * Like bankSecurePost, this yields a raw ResponseBody that the caller must read and close.
     */
    override fun staticImage(data: HashMap<String, Any>): Observable<Response<ResponseBody>> {
        return api.staticImage(data)
    }

    override fun orderDeliveryState(orderHash: String): Observable<Response<Unit>> {
        return api.orderDeliveryState(orderHash)
    }

    override fun tutorialScreenViewed(tutorialId: Int, data: HashMap<String, Any>): Observable<Response<Unit>> {
        return api.tutorialScreenViewed(tutorialId, data)
    }

    override fun quasaViaAvailability(): Observable<Response<QuasaViaStatusItem>> {
        return api.quasaViaAvailability()
    }

    /**
     * Goes through scalarApi, not api, and its Response holds the body as a String rather than a
     * parsed model. The url and map pass through untouched.
     */
    override fun secureRequest(
        url: String,
        data: HashMap<String, Any>
    ): Observable<Response<String>> {
        return scalarApi.secureRequest(url, data)
    }

    /**
     * The endpoint address comes from the caller on each call, as in every method with a url
     * parameter, so nothing in this class fixes where the request goes.
     */
    override fun createOrderHermes(
        url: String,
        token: String,
        order: HashMap<String, Any>
    ): Observable<Response<OrderResponseItemHermes>> {
        return api.createOrderHermes(url, token, order)
    }

    /**
     * Takes no order id argument, unlike orderDetail and orderStatuses; any identifying fields
     * must travel inside data.
     */
    override fun repayOrder(token: String, data: HashMap<String, Any>): Observable<Response<OrderResponseItemHermes>> {
        return api.repayOrder(token, data)
    }

    override fun orderStatuses(
        token: String,
        orderId: Int
    ): Observable<Response<ArrayList<OrderItemStatus>>> {
        return api.orderStatuses(token, orderId)
    }

    override fun remoteConfigs(url: String, clientId: Int): Observable<Response<RemoteConfigsItem>> {
        return api.remoteConfigs(url, clientId)
    }

    /**
     * Returns the nested ReviewItem.Results type directly, so a failed call throws instead of
     * yielding a status.
     */
    override suspend fun operatorsReview(
        token: String,
        review_id: Int
    ): ReviewItem.Results {
        return api.operatorsReview(token, review_id)
    }

    /**
     * Suspend call that returns the decoded account model; any HTTP failure is thrown to the
     * calling coroutine.
     */
    override suspend fun requestCode(url: String, data: HashMap<String, Any>): IxtarioAccount {
        return api.requestCode(url, data)
    }

    override suspend fun verifyPhone(
        url: String,
        data: HashMap<String, Any>
    ): VerifiedPhoneItem {
        return api.verifyPhone(url, data)
    }

    /**
     * Result is wrapped in Response, so a rejected request still reaches onNext and the caller
     * must check isSuccessful before reading the list.
     */
    override fun authorizationAccounts(
        url: String,
        token: String,
        data: HashMap<String, Any>
    ): Observable<Response<ArrayList<AuthorizationAccount>>> {
        return api.authorizationAccounts(url, token, data)
    }

    override fun confirmAccount(
        url: String,
        token: String,
        data: HashMap<String, Any>
    ): Observable<Response<ConfirmedAccount>> {
        return api.confirmAccount(url, token, data)
    }

    /**
     * Response<Unit> here means the reset outcome is known only from the status code.
     */
    override fun resetPassword(url: String, data: HashMap<String, Any>): Observable<Response<Unit>> {
        return api.resetPassword(url, data)
    }

    override fun authorizationRegister(
        url: String,
        data: HashMap<String, Any>
    ): Observable<Response<CreatedAccount>> {
        return api.authorizationRegister(url, data)
    }

    /**
     * Sends url, token and map unchanged and yields a single Coupon model wrapped in Response.
     */
    override fun coupons(
        url: String,
        token: String,
        data: HashMap<String, Any>
    ): Observable<Response<Coupon>> {
        return api.coupons(url, token, data)
    }
}
