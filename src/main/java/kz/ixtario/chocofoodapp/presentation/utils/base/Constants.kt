/*
 * Compile-time constants shared by the presentation layer: Bundle and Intent keys, request and
 * result codes, deep-link scheme, host and parameter names, Centrifugo channel templates, input
 * regex patterns, locale codes, image density names and remote-config ids. Every member is a const
 * val, so Kotlin inlines each value into the code that uses it, and changing a value means
 * recompiling those callers. Several keys share the same text, so two differently named constants
 * can address the same Bundle entry. Numeric codes are plain Ints with no shared enum, and a
 * request code is only unique where the code that uses it keeps it so.
 */
package kz.ixtario.chocofoodapp.presentation.utils.base

object Constants {
    const val TARGET_REQUEST_ORDER_REPAY_DIALOG = 5
    /**
     * The order error dialog uses 9 for the request and 10 for the result it sends back, so both
     * sides must use these two constants.
     */
    const val TARGET_REQUEST_ORDER_ERROR_DIALOG = 9
    const val TARGET_RESULT_ORDER_ERROR_DIALOG = 10

    const val SELECTED_PROMO = "SELECTED_PROMO"

    const val IXTARIO_ANDROID_APP_ELECTIVE_UPDATE = 7
    const val CLIENT_ID = 0
    /**
     * The Russian alias, locale and country are all "ru", so any of them matches the same value.
     */
    const val RUSSIAN_ALIAS_LOCALE = "ru"
    const val KAZAKH_ALIAS_LOCALE = "kz"
    const val RUSSIAN_LOCALE = "ru"
    const val RUSSIAN_COUNTRY = "ru"
    const val KAZAKH_COUNTRY = "kz"
    /**
     * The Kazakh language code "kk" differs from the Kazakh alias and country value "kz", so code
     * that builds a Locale and code that matches the alias must not swap them.
     */
    const val KAZAKH_LOCALE = "kk"
    const val BTN_OK = 1
    const val LOGOUT_RECEIVER = "kz.ixtario.ACTION_LOGOUT"
    const val BUNDLE_PAY_ERROR_BODY = "error_body"
    const val BUNDLE_ARGUMENTS = "ARGS"
    const val BUNDLE_ID_ITEM = "ID"
    /**
     * Same text as BUNDLE_ID_ITEM, so putting both into one Bundle leaves only the value written
     * last.
     */
    const val BUNDLE_RESTAURANT_ID = "ID"
    const val BUNDLE_RESTAURANT_SLUG = "SLUG"
    const val BUNDLE_SLUG_ITEM = "SLUG_ITEM"
    const val BUNDLE_RESTAURANT_NAME = "NAME"
    const val COMPLEX_REST = "COMPLEX_REST"
    const val COMPLEX_REST_IS_INACTIVE = "COMPLEX_REST_IS_INACTIVE"
    const val BUNDLE_ORDER_ITEM_ID = "BUNDLE_HISTORY_ITEM_ID"
    const val BUNDLE_REST_SLUG = "REST_SLUG"
    const val IS_FROM_SEARCH = "is_from_search"
    const val BUNDLE_REVIEW_TYPE = "REVIEW_TYPE"
    const val BUNDLE_REVIEW_ID = "REVIEW_ID"
    const val BUNDLE_HISTORY_ITEM = "BUNDLE_HISTORY_ITEM"
    const val BUNDLE_TYPE_ITEM = "TYPE"
    const val REQUEST_CODE_AUTHORIZATION = 104
    const val REQUEST_CODE_TIMER_FINISHED = 8
    /**
     * Three distinct result codes, 1002, 1003 and 1004, let one receiver tell the plain, cart and
     * profile authorization results apart after request 104.
     */
    const val AUTHORIZATION_RESULT_CODE = 1002
    const val AUTHORIZATION_CART_RESULT_CODE = 1003
    const val AUTHORIZATION_PROFILE_RESULT_CODE = 1004
    const val AUTHORIZATION_PHONE = "AUTHORIZATION_PHONE"
    const val MAP_OPEN_SOURCE = "map_open_source"

    const val REVIEW_ORDER_SOURCE_EXTRA = "review_order_source_extra"
    const val REVIEW_ORDER_SOURCE = "review_order_source"
    const val SOURCE = "source"

    const val BUNDLE_ORDER_ID = "ORDER_ID"
    const val BUNDLE_ORDER_REVIEW = "review_order_id"
    const val BUNDLE_STORY_ID = "STORY_ID"
    const val BUNDLE_IS_DEEP_LINK_PROMOCODE = "IS_DEEP_LINK_PROMOCODE"
    const val BUNDLE_IS_DEEP_LINK_USER_SUPPORT = "IS_DEEP_LINK_USER_SUPPORT"
    const val BUNDLE_IS_DEEP_LINK_BONUS = "IS_DEEP_LINK_BONUS"
    const val BUNDLE_COLLECTION_ID = "COLLECTION_ID"
    const val BUNDLE_REVIEW_RESULTS = "BUNDLE_REVIEW_RESULT"
    const val BUNDLE_RESTAURANT_ALL_FOODS = "ALL_FOODS"
    const val BUNDLE_RESTAURANT_STATE = "RESTAURANT_STATE"
    const val BUNDLE_BONUS_PAYMENT = "BUNDLE_BONUS_PAYMENT"
    const val BUNDLE_DEEPLINK_RESTAURANT_SLUG = "deeplink_restaurant_slug"

    const val KEY_AUTHORIZATION_PHONE = "KEY_AUTHORIZATION_PHONE"

    /**
     * The scheme and each host are stored as separate names with no "://" or slashes, so they
     * match the parts of a parsed URI rather than a whole link string.
     */
    const val DEEP_LINK_SCHEME = "chocofoodapp"
    const val DEEP_LINK_HOST_PROMOCODE = "promocode"
    const val DEEP_LINK_HOST_PROMOTIONS = "promotions"
    const val DEEP_LINK_HOST_USER_SUPPORT = "user_support"
    const val DEEP_LINK_HOST_ORDER_HISTORY = "order-history"
    const val DEEP_LINK_HOST_REVIEW = "review"
    const val DEEP_LINK_ORDER_ID = "order_id"
    const val DEEP_LINK_HOST_STORIES = "stories"
    const val DEEP_LINK_HOST_COLLECTION = "collections"
    /**
     * Same text as DEEP_LINK_HOST_PROMOTIONS, so a comparison against either constant matches the
     * same value.
     */
    const val DEEP_LINK_PROMOTIONS = "promotions"
    const val DEEP_LINK_HOST_SEARCH = "search"
    const val DEEP_LINK_HOST_RESTAURANT = "restaurants"
    const val DEEP_LINK_HOST_CATEGORIES = "categories"
    const val DEEP_LINK_HOST_SIGNUP = "signup"
    const val DEEP_LINK_NO_PARAMS = "no_params"

    const val DEEP_LINK_HOST_WEBVIEW = "web_view"
    const val DEEP_LINK_PARAMS_QUERY = "query"
    const val DEEP_LINK_PARAMS_FOOD_TYPE = "food_type"
    const val DEEP_LINK_PARAMS_REST = "rest"
    const val DEEP_LINK_PARAMS_PK = "pk"
    const val DEEP_LINK_PARAMS_ID = "id"
    const val DEEP_LINK_PARAMS_CODE = "code"
    const val DEEP_LINK_PARAMS_URL = "url"
    const val ACTIVATE_PROMOCODE_BS_SOURCES = "activate_promocode_bs_sources"
    const val KEY_COUPON = "KEY_COUPON"
    const val BUNDLE_PROMOCODE_VALUE = "PROMOCODE_VALUE"
    const val KEY_SUCCESS_PROMOCODE_ACTIVATED = "KEY_SUCCESS_PROMOCODE_ACTIVATED"
    const val BUNDLE_DATA_FOOD = "FOOD"
    const val BUNDLE_DATA_RESTAURANT_FROM_CART_RETURN = "RESTAURANT_FROM_CART_RETURN"
    const val BUNDLE_FOOD_TYPE_PK = "FOOD_TYPE_PK"
    const val BUNDLE_QUERY = "QUERY"
    const val RESULT_CODE_SEARCH_FOOD = 13
    const val KEY_AUTHORIZATION_ACCOUNTS = "KEY_AUTHORIZATION_ACCOUNTS"
    const val KEY_AUTHORIZATION_ACCOUNT = "KEY_AUTHORIZATION_ACCOUNT"
    const val USER_INFO_REQUEST_KEY = "USER_INFO_REQUEST_KEY"
    const val AUTHORIZATION_CODE = "AUTHORIZATION_CODE"
    const val RESULT_CODE_PROFILE_DATA_CHANGED = "RESULT_CODE_PROFILE_DATA_CHANGED"
    const val SELECTED_FOOD = "SELECTED_FOOD"
    /**
     * These messages are literal Russian text in code rather than string resources, so they show
     * in Russian whatever the app locale is.
     */
    const val AUTHORIZATION_SMS_INCORRECT_ERROR = "Код подтверждения не верен, либо истек"
    const val SOMETHING_WENT_WRONG_ERROR = "Что то пошло не так"
    const val PATH = "PATH"
    /**
     * Lowercase flag values "mandatory" and "recommended" must match the received text exactly for
     * the update kind to be recognised.
     */
    const val UPDATE_MANDATORY_FLAG = "mandatory"
    const val UPDATE_RECOMMENDED_FLAG = "recommended"

    //url
    const val API_LICENCE_URL = "https://service.example/rules-mobile/"
    /**
     * The store page is addressed by the app's own package id, so it has to change along with the
     * application id.
     */
    const val GOOGLE_PLAY_UPDATE_LINK =
        "https://play.google.com/store/apps/details?id=kz.ixtario.chocofoodapp"
    /**
     * The escaped \$ is a literal dollar sign at the end of the text, not a Kotlin string
     * template, so each channel constant ends in '$'.
     */
    const val ORDER_STATUS_CHANNEL = "ixtario:stormy2-order-status:\$"
    const val COURIER_COORDINATES_CHANNEL = "delivery:courier_coordinates:\$"
    const val CENTRIFUGO_RESPONSE = "CENTRIFUGO_RESPONSE"

    //Паттерны
    const val PHONE_PATTERN =
        "[+]{1}[7]{1}[ ]{1}[(]{1}[0-9]{3}[)]{1}[ ]{1}[0-9]{3}[ ]{1}[0-9]{2}[ ]{1}[0-9]{2}"
    /**
     * Four groups of four digits with single spaces between them, for example "1234 5678 9012
     * 3456"; a bare 16-digit run does not match.
     */
    const val CARD_PATTERN = "[0-9]{4}[ ]{1}[0-9]{4}[ ]{1}[0-9]{4}[ ]{1}[0-9]{4}"
    const val IIN = "iin"
    const val CARDS_PROVIDER_OBJECT_FIELD = "cards"
    /**
     * Density bucket names that go into image requests as plain text; the five values run from
     * mdpi to xxxhdpi.
     */
    const val REQUEST_IMG_SIZE_HDPI = "hdpi"
    const val REQUEST_IMG_SIZE_XHDPI = "xhdpi"
    const val REQUEST_IMG_SIZE_XXHDPI = "xxhdpi"
    const val REQUEST_IMG_SIZE_MDPI = "mdpi"
    const val REQUEST_IMG_SIZE_XXXHDPI = "xxxhdpi"

    const val DATABASE_RES = "database_resources"
    const val STATUS_ALL = ""
    const val STATUS_POSITIVE = "positive"
    const val STATUS_NEGATIVE = "negative"

    //RecyclerView
    const val RECYCLERVIEW_DISMISS_TAG = 1
    const val RECYCLERVIEW_DISPLAY_TAG = 2

    // забираем с сервера
    const val REMOTE_CONFIG_CLIENT_APP_ID = 2
    const val REMOTE_CONFIG_CLIENT_APP_ID_CASH_LIMIT = 4
    const val WEBVIEW_IDLING_RESOURCES = "webview_idling_resources"
    const val REMOTE_CONFIG_CLOUD_PAYMENT_API_KEY = 9

    // доставка
    const val DELIVERY_KIND_ASAP = "asap"

    /**
     * Day, month and four-digit year separated by dots, with no time part.
     */
    const val DATE_FORMAT_NO_HOURS_AND_MINUTES = "dd.MM.yyyy"
    const val SPENDED_BONUSES_TYPE = "SPENDED_BONUSES_TYPE"
    const val INCOME_BONUSES_TYPE = "INCOME_BONUSES_TYPE"
    const val ALL_BONUSES_TYPE = "AL_BONUSES_TYPE"

    /**
     * Only the scheme names, with no colon, so they compare against Uri.scheme and not against the
     * start of a URL.
     */
    const val HTTP_LINK_SCHEME = "http"
    const val HTTPS_LINK_SCHEME = "https"
    /**
     * UPDATE_FAVORITES_KEY and UPDATE_FAVORITES are different strings, so the key and the value
     * are not interchangeable.
     */
    const val UPDATE_FAVORITES_KEY = "update_favorites_key"
    const val UPDATE_FAVORITES = "update_favorites"

    // MVP screens (middle version): bundle keys, request codes and their values
    const val BUNDLE_CITY = "BUNDLE_CITY"
    const val BUNDLE_DATA_TUTORIAL_SCREENS = "BUNDLE_DATA_TUTORIAL_SCREENS"
    const val BUNDLE_ERROR_MESSAGE = "BUNDLE_ERROR_MESSAGE"
    const val BUNDLE_PROMOTION_DIALOG_BODY = "BUNDLE_PROMOTION_DIALOG_BODY"
    const val BUNDLE_PROMOTION_DIALOG_ID = "BUNDLE_PROMOTION_DIALOG_ID"
    const val BUNDLE_PROMOTION_DIALOG_IMAGE = "BUNDLE_PROMOTION_DIALOG_IMAGE"
    const val BUNDLE_PROMOTION_DIALOG_TITLE = "BUNDLE_PROMOTION_DIALOG_TITLE"
    const val BUNDLE_SPEECH_RESULTS = "BUNDLE_SPEECH_RESULTS"
    const val BUNDLE_SPEECH_TYPE = "BUNDLE_SPEECH_TYPE"
    const val BUNDLE_SPEECH_TYPE_ADDRESS = "BUNDLE_SPEECH_TYPE_ADDRESS"
    const val BUNDLE_SPEECH_TYPE_FOOD = "BUNDLE_SPEECH_TYPE_FOOD"
    const val BUNDLE_SPEECH_TYPE_SEARCH_ADDRESS = "BUNDLE_SPEECH_TYPE_SEARCH_ADDRESS"
    const val BUNDLE_SPEECH_RESULT_REQUEST = 20
    const val DATA_HTML_LINK = "DATA_HTML_LINK"
    const val DATA_HTML_BODY_TEXT = "DATA_HTML_BODY_TEXT"
    const val DATA_HTML_LINK_TEXT = "DATA_HTML_LINK_TEXT"
    /**
     * Zero-padded 24-hour HH:mm:ss text, so plain string order matches time order for these two
     * bounds.
     */
    const val initialAlcoBorder = "12:00:00"
    const val finalAlcoBorder = "21:00:00"
    const val BUNDLE_ORDER_RATE = "BUNDLE_ORDER_RATE"
    const val BUNDLE_RESTAURANT_LOCATION_PINS = "BUNDLE_RESTAURANT_LOCATION_PINS"
    const val KEY_COUPONS_FROM_PROFILE = "KEY_COUPONS_FROM_PROFILE"
    const val REQUEST_CODE_REPAY_ORDER = 11
    const val REQUEST_CODE_CANCEL_ORDER = 12
    const val TARGET_REQUEST_HISTORY_ORDER = 14
    // the banner places, as the oldest version names them
    const val MAIN_BANNER = kz.ixtario.chocofoodapp.utils.Constants.MAIN_BANNER
    const val ORDER_CREATION_BANNER = kz.ixtario.chocofoodapp.utils.Constants.ORDER_CREATION_BANNER
    const val ORDER_DETAILS_BANNER = kz.ixtario.chocofoodapp.utils.Constants.ORDER_DETAILS_BANNER
}
