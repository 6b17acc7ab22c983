/*
 * Logs AppsFlyer events through the shared AppsFlyerLib instance, with event names and parameter
 * keys kept as constants in the nested objects. Registration and login are sent with no values;
 * the other methods each build a fresh map of parameters. Both purchase entry points reduce their
 * order data to price, item ids, quantities, order id and revenue. They hand these to
 * sendPurchaseEventHelper, which joins the items into strings and logs one purchase event.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.analytics

import android.content.Context

import com.appsflyer.AppsFlyerLib

import java.util.HashMap

import kz.ixtario.chocofoodapp.domain.models.OrderItem
import kz.ixtario.chocofoodapp.domain.models.analytics.OrderItemAndOrderCreateResonse
import kz.ixtario.chocofoodapp.domain.models.analytics.OrderItemAndOrderCreateResponseStormy

object AppsFlyerHelper {

    /**
     * Event names passed to logEvent; the af_ names are AppsFlyer's standard event names, while
     * cart_clear and order_register are custom.
     */
    object EventsName {
        const val COMPLETE_REGISTRATION = "af_complete_registration"
        const val LOGIN = "af_login"
        const val MAIN_SEARCH = "af_search"
        const val CONTENT_VIEW = "af_content_view"
        const val DISH_ADD_TO_CART = "af_add_to_cart"
        const val PURCHASE = "af_purchase"
        const val CART_CLEAR = "cart_clear"
        const val ORDER_REGISTER = "order_register"
    }

    /**
     * Parameter keys for the event maps; user_id and user_name are sent only by the cart clear and
     * order register events.
     */
    object EventsParams {
        const val USER_ID = "user_id"
        const val USER_NAME = "user_name"

        const val CONTENT_ID = "af_content_id"
        const val SEARCH_STRING = "af_search_string"
        const val PRICE = "af_price"
        const val CURRENCY = "af_currency"

        const val QUANTITY = "af_quantity"
        const val ORDER_ID = "af_order_id"
        const val REVENUE = "af_revenue"
    }

    fun sendRegistrationCompleteEvent(context: Context) {
        AppsFlyerLib.getInstance().logEvent(
            context,
            EventsName.COMPLETE_REGISTRATION,
            null
        )
    }

    fun sendLoginEvent(context: Context) {
        AppsFlyerLib.getInstance().logEvent(
            context,
            EventsName.LOGIN,
            null
        )
    }

    fun sendMainSearchEvent(context: Context, searchString: String) {
        val eventValue: MutableMap<String?, Any?> = HashMap()
        eventValue[EventsParams.SEARCH_STRING] = searchString
        AppsFlyerLib.getInstance().logEvent(
            context,
            EventsName.MAIN_SEARCH,
            eventValue
        )
    }

    fun sendMainChooseRestaurantEvent(context: Context, restaurantId: String) {
        val eventValue: MutableMap<String?, Any?> = HashMap()
        eventValue[EventsParams.CONTENT_ID] = restaurantId
        AppsFlyerLib.getInstance().logEvent(
            context,
            EventsName.CONTENT_VIEW,
            eventValue
        )
    }

    fun sendAddToCartEvent(context: Context, foodPrice: Float, foodId: String) {
        val eventValue: MutableMap<String?, Any?> = HashMap()
        // The price is stored as the Float received, the currency is fixed to KZT and the dish id
        // goes in as content id.
        eventValue[EventsParams.PRICE] = foodPrice
        eventValue[EventsParams.CURRENCY] = "KZT"
        eventValue[EventsParams.CONTENT_ID] = foodId
        AppsFlyerLib.getInstance().logEvent(context, EventsName.DISH_ADD_TO_CART, eventValue)
    }

    fun sendPurchaseEvent(context: Context, orderItemAndOrderResp: OrderItemAndOrderCreateResonse) {
        // Price is dishes_price as an Int (0 when null) plus delivery_price, as a Float, so 2500
        // and 500 give 3000.0. Revenue is totalSum as text, and the order id is the response code
        // as text.
        sendPurchaseEventHelper(
            context = context,
            orderPrice = ((orderItemAndOrderResp.orderingItem.dishes_price?.toInt() ?: 0) + orderItemAndOrderResp.orderingItem.delivery_price).toFloat(),
            orderItems = orderItemAndOrderResp.orderingItem.orderItemsList,
            orderId = "${orderItemAndOrderResp.orderCreateResponseItems.code}",
            revenue = "${orderItemAndOrderResp.orderingItem.totalSum}"
        )
    }

    fun sendPurchaseStormyEvent(context: Context, orderItemAndOrderResp: OrderItemAndOrderCreateResponseStormy) {
        // Same as sendPurchaseEvent, except the order id comes from the stormy response's result
        // orderCode.
        sendPurchaseEventHelper(
            context = context,
            orderPrice = ((orderItemAndOrderResp.orderingItem.dishes_price?.toInt() ?: 0) + orderItemAndOrderResp.orderingItem.delivery_price).toFloat(),
            orderItems = orderItemAndOrderResp.orderingItem.orderItemsList,
            orderId = "${orderItemAndOrderResp.orderCreateResponseItems.result?.orderCode}",
            revenue = "${orderItemAndOrderResp.orderingItem.totalSum}"
        )
    }

    fun sendPurchaseEventHelper(context: Context, orderPrice: Float, orderItems: List<OrderItem>?, orderId: String, revenue: String) {
        // Items are joined in list order with ", " between them: ids 12 and 7 with counts 2 and 1
        // give "12, 7" and "2, 1". A null or empty list leaves both strings empty.
        var foodIds = ""
        var quantity = ""

        if (orderItems != null) {
            for (i in orderItems.indices) {
                foodIds += orderItems[i].foodId
                quantity += orderItems[i].count

                // A separator is added only after items that are not last, so neither string ends
                // with a comma.
                if (i != orderItems.size - 1) {
                    foodIds += ", "
                    quantity += ", "
                }
            }
        }

        val eventValue: MutableMap<String?, Any?> = HashMap()
        eventValue[EventsParams.PRICE] = orderPrice
        eventValue[EventsParams.CURRENCY] = "KZT"
        eventValue[EventsParams.CONTENT_ID] = foodIds
        eventValue[EventsParams.QUANTITY] = quantity
        eventValue[EventsParams.ORDER_ID] = orderId
        eventValue[EventsParams.REVENUE] = revenue
        // The price goes as a Float, while ids, quantities, order id and revenue go as strings.
        AppsFlyerLib.getInstance().logEvent(context, EventsName.PURCHASE, eventValue)
    }

    fun sendCartClearEvent(context: Context, userId: Int, userName: String) {
        val eventValue: MutableMap<String?, Any?> = HashMap()
        // User id and name are sent unchanged as the event's only values.
        eventValue[EventsParams.USER_ID] = userId
        eventValue[EventsParams.USER_NAME] = userName
        AppsFlyerLib.getInstance().logEvent(context, EventsName.CART_CLEAR, eventValue)
    }

    fun sendOrderRegisterEvent(context: Context, userId: Int, userName: String) {
        val eventValue: MutableMap<String?, Any?> = HashMap()
        eventValue[EventsParams.USER_ID] = userId
        eventValue[EventsParams.USER_NAME] = userName
        AppsFlyerLib.getInstance().logEvent(context, EventsName.ORDER_REGISTER, eventValue)
    }
}
