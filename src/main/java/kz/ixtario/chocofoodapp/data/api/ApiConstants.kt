/*
 * Collects the server base address, header names, two numeric config values and the relative
 * endpoint paths of the HTTP API as compile-time constants. Each path is resolved against BASE_URL
 * when a request is built. That is why the paths carry no leading slash and BASE_URL ends with
 * one: a leading slash would replace the base path instead of appending to it. Paths with braces
 * such as {order_id} need that segment filled on each call, and a few carry a fixed query string.
 * Because every value is a const val, each can appear in annotation arguments, which accept only
 * compile-time constants.
 */
package kz.ixtario.chocofoodapp.data.api

object ApiConstants {
    /**
     * The trailing slash is required: relative paths below resolve under it, and without it the
     * last segment of the base path would be dropped during resolution.
     */
    const val BASE_URL = "https://delivery.example/debug-api/"

    /**
     * VARS
     */
    const val Authorization = "Authorization"
    /**
     * These hold header names only; the value sent under each name is supplied by whatever code
     * sets the header.
     */
    const val MOBILE_AGENT = "MOBILE-AGENT"
    const val LocaleHeader = "locale"
    /**
     * These are plain integers, not paths, so they are never joined to BASE_URL.
     */
    const val CONFIG_STORY_TIMER = 11
    const val CONFIG_STORY_ORDER = 12

    /**
     * REQUESTS
     */
    const val AUTH ="auth"
    const val REFRESH = "refresh"
    /**
     * The singular constant adds a custom segment under the plural one's path, so the two reach
     * different routes.
     */
    const val SERVICE_NOTIFICATION = "v1/service_notifications/custom/"
    const val SERVICE_NOTIFICATIONS = "v1/service_notifications/"

    const val AUTHORIZATION_REQUEST_CODE = "user/v2/code"
    const val AUTHORIZATION_REQUEST_CODE_V2 = "api/v3/user/code/"
    const val AUTHORIZATION_IXTARIO_TOKEN = "v2/choco/login/"
    const val AUTHORIZATION_CONFIRM_PHONE = "v2/tokens/"
    const val AUTHORIZATION_CHOCO_TOKEN = "api/v2/oauth2/tokens/"

    const val CHOCO_AUTH_CODE = "api/v1/oauth2/authorizationCodesByToken"
    const val CHOCO_TOKEN = "v2/choco/token/"
    const val CENTRIFUGE_USER = "api/v2/cent4/get-token/"

    const val UPSALE_RESTAURANTS = "v1/suggestions/"
    const val ORDER_CANCEL_REASONS = "v1/refs/cancel-reasons"
    const val COUPONS = "coupons/"

    const val GEOCODE_SERVICE_GEOCODE = "v1/geocode/"
    const val GEOCODE_SERVICE_REVERSE_GEOCODE = "v1/reverse-geocode/"

    const val GET_ORDERS_V2="v2/my-orders/"
    const val REPAY_ORDER = "order-resend/repay/"

    const val FREEDOM_USER = "freedom/v1/users/info/"
    const val ACCEPT_FREEDOM_AGREEMENT = "freedom/v1/users/agreement/accept/"
    const val DECLINE_FREEDOM_AGREEMENT = "freedom/v1/users/agreement/decline/"

    const val REMOTE_CONF = "remote_configurations/current/"

    const val GET_SUGGEST_ADDRESS_TEST = "suggest-geo/"
    /**
     * This has the same path text as UPSALE_RESTAURANTS, but they are separate constants, so
     * editing one leaves the other as it is.
     */
    const val GET_SUGGEST_ADDRESS = "v1/suggestions/"

    const val GET_USER_HISTORY = "user-order-history/"

    /**
     * This carries its own query string, so whole_balance=true is sent on every request built from
     * it.
     */
    const val USER_BONUSES_AMOUNT = "user/balance-history/?whole_balance=true"
    const val UPDATE_USERNAME = "user/change-username/"

    /**
     * {restaurant_slug} is the first segment, so the restaurant's slug sits directly under the
     * base path.
     */
    const val GET_RESTAURANT_REVIEWS = "{restaurant_slug}/reviews/new/"

    const val GET_USER_PROFILE = "user-profile/"

    const val ADDRESS_LOCATION_LIST = "v2/address/"
    const val ADDRESS_UPDATE = "v2/address/{address_id}/"
    const val DELETE_USER_ADDRESSES = "user-address/{id}/delete/"

    const val POPULAR_RESTAURANTS = "v1/delivery_area_content/popular/"
    const val RESTAURANT_EXTENDED = "extended_restaurants/"

    /**
     * This is the GET_ORDERS_V2 path with active=true fixed in the query, so it can only ask for
     * active orders.
     */
    const val GET_ACTIVE_ORDERS_V2 = "v2/my-orders/?active=true"
    const val USER_FCM_TOKEN_OLD = "push-notifications/add/"
    const val USER_FCM_TOKEN = "v2/devices/"

    const val CART_EVENT = "v1/cartevent/"

    const val PAYMENT_STATUS = "v2/stormy2/{order_id}/payment-status/"
    const val USER_CANCEL_ORDER = "v2/stormy2/{order_id}/user-cancell/"
    const val SHTORMY_AVAILABLE = "v2/stormy2/available/"
    const val SHTORMY_GATE = "v2/stormy2/gate/"
    const val ORDER_RECEIPT_STORMY = "v2/stormy2/{order_id}/payment-receipt/"

    const val ADD_USER_BANK_CARD = "saved-cards/"

    const val DELIVERY_ORDER = "delivery-integration/v1/client/orders/{request_id}/"
    const val ORDER_REVIEW_CREATE = "{restaurant_slug}/reviews/create/"
    const val ORDER_REVIEW_CREATE_V2 = "{restaurant_id}/reviews/v2/create/"

    /**
     * This is the GET_ORDERS_V2 list path with is_need_feedback=true fixed in the query.
     */
    const val ORDERS_REVIEW = "v2/my-orders/?is_need_feedback=true"
    const val MARK_ORDER_REVIEWED = "v2/my-orders/{order_code}/review_close/"

    const val CITY_BY_COORDINATES = "v1/delivery_area_content/city/by_coordinates"
    const val CITIES = "v1/delivery_area_content/city/hermes/"
    const val CITY_BY_ID = "v1/delivery_area_content/city/{id}/"


    const val PROMOTIONS = "v1/promotions/"
    const val PROMOTIONS_OF_RESTAURANT = "v1/promotions/by_restaurant_id/"

    const val CART = "v1/cart/"
    const val APP_REVIEW = "v1/app-review/"

    const val GET_LATEST_PAYMENT_TYPE = "v2/stormy2/payment_info/"

    const val ORDER_DELIVERY_STATE = "order-delivery-confim/{order_hash}/"
    const val CREATE_ORDER_V2 = "v2/orders/"
    const val FAVORITE_RESTAURANTS = "fast-ixtario/v1/favourite-restaurants/"
    /**
     * The add and delete paths share {hermes_id} and differ only in the final bind or unbind
     * segment.
     */
    const val ADD_FAVORITE_RESTAURANT = "fast-ixtario/v1/favourite-restaurants/{hermes_id}/bind/"
    const val DELETE_FAVORITE_RESTAURANT = "fast-ixtario/v1/favourite-restaurants/{hermes_id}/unbind/"
    const val FAVORITE_IDS = "fast-ixtario/v1/favourite-restaurants/rest_ids/"
    const val UPDATE_EMAIL = "user/email/change/"

    const val CURRENT_LOCALE = "user/language/change/"

    const val FAST_RESTAURANTS = "v1/delivery_area_content/restaurants/"
    const val FAST_RESTAURANT = "v1/delivery_area_content/{id}"
    const val GET_INACTIVE_RESTAURANT = "v1/delivery_area_content/short/{id}"

    const val RESTAURANT_COUNT_BY_CATEGORY = "v1/categories/count"
    const val CATEGORIES_WITH_COUNT = "v1/categories"
    const val REVIEWS = "v1/reviews"

    const val SEARCH_V2 = "fast-search/v2/search"

    const val ERROR_REASON = "v1/refs/error-reason"
    const val ORDER_DETAIL_V2 = "v2/my-orders/{order_id}/"
    const val GET_RESTAURANT_REVIEW_DETAIL = "v1/reviews/rating_info"


    const val PROMOCODES = "promocodes/"

    const val STORIES = "v1/stories/"
    const val STORY_BY_ID = "v1/stories/{id}/"

    /**
     * This is an absolute URL. Resolving it against BASE_URL yields it unchanged, so this request
     * goes to its own host rather than the base one.
     */
    const val OPERATORS_REVIEW = "https://operators.delivery.example/api/reviews-with-reply/{review_id}/"
    const val RECAPTCHA_INFO = "api/v3/user/captcha/"

    const val UNFREEZE = "v2/user/unfreeze/"

    const val FREEZE = "v2/user/freeze2/"

    const val REST_OPEN_STATS = "v1/statistics/restaurant_opening/"

    const val CHEAP_DELIVERY_RESTAURANTS = "v1/delivery_area_content/cheap_delivery/"

    const val CHARITY = "charity/active/"

    const val CHIPS = "v1/chips"

    const val COLLECTIONS = "collection/v1/collections/"
    const val COLLECTION_CONTENT = "collection/v1/content/{collection_id}/"
    const val COLLECTION_SLUG = "collection/v1/collections/{slug}/"
}
