/*
 * Sends analytics events to the Yandex AppMetrica SDK for login, delivery address choice, cart
 * additions, checkout steps, purchases, search, city lookup failures, payment info, ad banners and
 * revenue. Each send method builds a payload, either as a map or as nested JSONObjects serialized
 * to a string. The payload keys come from the mutable string fields declared at the top, and the
 * event is reported under the matching event-name field. Revenue alone goes through a reporter
 * fetched with the application context from AppController and an API key string resource. No state
 * is shared between calls except those fields; because they are vars, reassigning one changes
 * every later event that reads it.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.analytics

import com.yandex.metrica.Revenue
import com.yandex.metrica.YandexMetrica
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import org.json.JSONException
import org.json.JSONObject
import java.util.Currency
import java.util.HashMap
import java.util.Locale
import kotlin.math.pow

object YandexMetricaHelper {

    /*
    Event Constants
     */
    var LOGIN_EVENT = "login"
    var SELECT_DELIVERY_ADDRESS = "select_delivery_address"
    var ADD_TO_CART = "add_to_cart"
    var ORDER_PAGE_CREATION = "order_creation"
    var ORDER_CREATED = "purchase"
    var CITY_NOT_FOUND = "city_not_found"
    var SEARCH = "search"
    var ADD_PAYMENT_INFO = "added_payment_info"


    var ADS_CLOSED = "ads_closed"
    var ADS_VIEW = "ads_view"
    var ADS_CLICKED = "ads_click"



    /*
    Parameter Constants
     */
    var PROVIDER_CONSTANT = "provider"
    var ADDRESS_TYPE = "address_type"
    var ADDRESS_LATITUDE = "address_latitude"
    var ADDRESS_LONGITUDE = "address_longitude"
    var FOOD = "food"
    /**
     * FOOD_ID, ORDER_PURCHASE_ID and BANNER_ID all equal "id", and NAME and BANNER_NAME both equal
     * "name". They never clash because each is written into its own nested JSON object.
     */
    var FOOD_ID = "id"
    var NAME = "name"
    var PRICE = "price"
    var EVENT_PLACE = "event_place"
    var ORDER_CREATION_STEP = "step"
    var ORDER_PURCHASE = "order"
    var ORDER_PURCHASE_ID = "id"
    var ORDER_PURCHASE_TOTAL_SUMM = "total_summ"
    var ORDER_PURCHASE_PAYMENT_TYPE = "payment_type"
    var ORDER_PURCHASE_IS_USE_BALANCE = "is_use_balance"
    var ORDER_PURCHASE_RESTAURANT = "restaurant"
    var ORDER_PURCHASE_RESTAURANT_SLUG = "slug"
    var CITY_NOT_FOUND_LATITUDE = "latitude"
    var CITY_NOT_FOUND_LONGITUDE = "longitude"
    var CITY_NOT_FOUND_OBJECT = "geocode_object"
    var SEARCH_QUERY = "query"
    var ADD_PAYMENT_INFO_STATUS = "success"


    var BANNER_TYPE = "type"
    var BANNER_NAME = "name"
    var BANNER_ID = "id"
    var BANNER = "banner"



    fun sendCityNotFoundEvent(latitude: String, longitude: String, `object`: String?) {
        val params: MutableMap<String, Any> = HashMap()
        params[CITY_NOT_FOUND_LATITUDE] = latitude
        params[CITY_NOT_FOUND_LONGITUDE] = longitude
        // A null geocode object is replaced by an empty string, because the map's value type is
        // non-null Any.
        params[CITY_NOT_FOUND_OBJECT] = `object` ?: ""
        YandexMetrica.reportEvent(CITY_NOT_FOUND, params)
    }

    fun sendSearchQuery(query: String) {
        val params: MutableMap<String, Any> = HashMap()
        params[SEARCH_QUERY] = query
        YandexMetrica.reportEvent(SEARCH, params)
    }

    fun sendAddPaymentInfo(status: String) {
        val params: MutableMap<String, Any> = HashMap()
        params[ADD_PAYMENT_INFO_STATUS] = status
        YandexMetrica.reportEvent(ADD_PAYMENT_INFO, params)
    }

    fun sendLoginEvent(provider: String) {
        val params: MutableMap<String, Any> = HashMap()
        params[PROVIDER_CONSTANT] = provider
        YandexMetrica.reportEvent(LOGIN_EVENT, params)
    }

    fun sendAddressChooseEvent(address_type: String, latitude: String, longitude: String) {
        val params: MutableMap<String, Any> = HashMap()
        params[ADDRESS_TYPE] = address_type
        params[ADDRESS_LATITUDE] = latitude
        params[ADDRESS_LONGITUDE] = longitude
        YandexMetrica.reportEvent(SELECT_DELIVERY_ADDRESS, params)
    }

    fun sendOrderCreationEvent(step: String) {
        val params: MutableMap<String, Any> = HashMap()
        params[ORDER_CREATION_STEP] = step
        YandexMetrica.reportEvent(ORDER_PAGE_CREATION, params)
    }

    /**
     * Produces {"event_place": ..., "food": {"id", "name", "price"}}. With org.json, putting a
     * null name removes the key, so a null name leaves "name" out of "food" rather than sending
     * null.
     */
    fun sendAddCartEvent(id: String, name: String?, price: String, event_place: String) {
        val eventArguments = JSONObject()
        val food = JSONObject()
        try {
            food.put(FOOD_ID, id)
            food.put(NAME, name)
            food.put(PRICE, price)
            eventArguments.put(EVENT_PLACE, event_place)
            eventArguments.put(FOOD, food)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        YandexMetrica.reportEvent(ADD_TO_CART, eventArguments.toString())
    }

    fun sendPurchaseEvent(id: String?, total_summ: String, payment_type: String?, is_use_balance: String, restaurant_slug: String?) {
        val eventArguments = JSONObject()
        val order = JSONObject()
        val restaurant = JSONObject()
        try {
            restaurant.put(ORDER_PURCHASE_RESTAURANT_SLUG, restaurant_slug)
            order.put(ORDER_PURCHASE_ID, id)
            order.put(ORDER_PURCHASE_TOTAL_SUMM, total_summ)
            // Payment types are matched by their exact Russian display labels and mapped to card,
            // cash or balance. A null or any other label leaves payment_type out of the order
            // object entirely.
            if (payment_type != null) {
                when (payment_type) {
                    "Банковской картой" -> {
                        order.put(ORDER_PURCHASE_PAYMENT_TYPE, "card")
                    }
                    "Наличными курьеру" -> {
                        order.put(ORDER_PURCHASE_PAYMENT_TYPE, "cash")
                    }
                    "Баланс Ixtario" -> {
                        order.put(ORDER_PURCHASE_PAYMENT_TYPE, "balance")
                    }
                }
            }
            // Only the exact lowercase string "true" yields "True". Any other value, such as
            // "True" or "1", is sent as "False".
            if (is_use_balance == "true") {
                order.put(ORDER_PURCHASE_IS_USE_BALANCE, "True")
            } else {
                order.put(ORDER_PURCHASE_IS_USE_BALANCE, "False")
            }
            eventArguments.put(ORDER_PURCHASE, order)
            eventArguments.put(ORDER_PURCHASE_RESTAURANT, restaurant)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        YandexMetrica.reportEvent(ORDER_CREATED, eventArguments.toString())
    }

    /**
     * Unlike the other methods, the Double parse and the Currency lookup here sit outside any try
     * block. A non-numeric totalSum throws NumberFormatException, and an unknown currency code
     * throws IllegalArgumentException.
     */
    fun sendRevenueReport(restaurantSlug: String, orderId: Int, totalSum: String, currency: String, platform: String) {
        // The amount is converted to micros by multiplying by 10^6 and truncating toward zero. For
        // example, "1500.5" becomes 1500500000.
        val revenue = Revenue
                .newBuilderWithMicros(((totalSum.toDouble() * 10.0.pow(6.0)).toLong()), Currency.getInstance(currency))
                .withProductID(restaurantSlug)
                .withQuantity(1)
                .withPayload(
                        String.format(Locale.getDefault(), "{\"OrderID\":\"%d\", \"source\":\"%s\"}", orderId, platform))
                .build()
        // Revenue is reported through a reporter obtained per call with the API key resource, not
        // through the YandexMetrica.reportEvent calls the other methods use.
        YandexMetrica.getReporter(AppController.getInstance().applicationContext, AppController.getInstance().applicationContext.getString(R.string.app_metrica_api_key))
                .reportRevenue(revenue)
    }


    /**
     * Sends only the banner type, with no banner object.
     */
    fun sendAdsClosedEvent(type: String) {
        val params = JSONObject()

        try {
            params.put(BANNER_TYPE, type)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        YandexMetrica.reportEvent(ADS_CLOSED, params.toString())

    }

    /**
     * Produces {"banner": {"id", "name"}, "type": ...}. A null id or title drops that key from
     * "banner". The click method below builds the same shape and differs only in the event name.
     */
    fun sendAdsViewEvent(id: String?, title: String?, type: String) {
        val params = JSONObject()
        val banner = JSONObject()

        try {
            banner.put(BANNER_ID, id)
            banner.put(BANNER_NAME, title)

            params.put(BANNER, banner)
            params.put(BANNER_TYPE, type)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        YandexMetrica.reportEvent(ADS_VIEW, params.toString())

    }

    fun sendAdsClickEvent(id: String?, title: String?, type: String) {
        val params = JSONObject()
        val banner = JSONObject()

        try {
            banner.put(BANNER_ID, id)
            banner.put(BANNER_NAME, title)

            params.put(BANNER, banner)
            params.put(BANNER_TYPE, type)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        YandexMetrica.reportEvent(ADS_CLICKED, params.toString())

    }
}
