/*
 * Sends Facebook App Events for user actions in the app. Each static method packs its arguments
 * into a Bundle and logs one event through a new AppEventsLogger built from the given Context.
 * Search, registration, add-to-cart, payment-info and purchase events use the SDK's standard event
 * and parameter constants. The other events use the custom names and keys declared as fields
 * below. No state is kept between calls, so the methods can be called in any order, and all but
 * two of them also print a marker line to standard output.
 */
package kz.ixtario.chocofoodapp.helpers;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookMetricaHelper {

    /**
     * Keys for the small JSON object that sendItemToCartStandart sends as the content parameter.
     * These fields, like all the ones below, are public and not final, so reassigning one changes
     * the key for every later call.
     */
    public static String  CART_ITEM_NAME = "name";
    public static String CART_ITEM_PLACE = "event_place";

    /**
     * Custom parameter keys attached to the standard purchase event, with a double underscore
     * between the object and the field name.
     */
    public static String PURCHASE_ORDER_ID = "order__id";
    public static String PURCHASE_ORDER_USE_BALANCE = "order__is_use_balance";
    public static String PURCHASE_ORDER_PAYMENT_TYPE = "order__payment_type";

    public static String PURCHASE_ORDER_RESTAURANT_SLUG = "restaurant__slug";

    /**
     * Holds the same text as USER_AUTHORIZED below, so the purchase and order-creation events
     * report authorization under one key.
     */
    public static String PURCHASE_ORDER_USER_AUTHORIZED = "user_authorized";

    /**
     * Custom event name and parameter key for sendLoginEvent, logged as a plain custom event
     * rather than an SDK constant.
     */
    public static String LOGIN_EVENT = "login";
    public static String LOGIN_PROVIDER = "provider";

    public static String SELECT_DELIVERY_EVENT = "select_delivery_address";

    public static String ADDRESS_TYPE = "address_type";
    public static String ADDRESS_LATITUDE = "address_latitude";
    public static String ADDRESS_LONGITUDE = "address_longitude";

    public static String VIEW_COMMON_FOODTYPE_EVENT = "view_common_food_type";
    public static String FOOD_TYPE_SLUG = "food_type_slug";

    public static String VIEW_RESTAURANT_EVENT = "view_restaurant";
    public static String VIEW_ABOUT_RESTAURANT = "view_about_restaurant";
    public static String RESTAURANT_SLUG = "rest_slug";

    public static String ORDER_CREATION = "order_creation";
    public static String STEP = "step";
    public static String USER_AUTHORIZED = "user_authorized";

    public static String ADS_CLOSED = "ads_closed";

    public static String ADS_VIEW = "ads_view";
    public static String ADS_CLICK = "ads_click";

    /**
     * Banner keys shared by the three ads events; the close event sends only the type.
     */
    public static String BANNER_TYPE = "banner__type";
    public static String BANNER_ID = "banner__id";
    public static String BANNER_NAME = "banner__name";

    /**
     * Logs the standard searched event with the raw query as the search-string parameter.
     */
    public static void sendSearchEventStandart(Context context, String query) {
        System.out.println("SENDING SEARCH");
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, query);
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, parameters);
    }

    /**
     * Logs the standard completed-registration event, tagging it with the caller's method name
     * such as a sign-in provider.
     */
    public static void sendRegistrationCompletedStandart(Context context, String methodName) {
        System.out.println("SENDING REGISTRATION COMPLETE");
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, methodName);
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, parameters);
    }

    /**
     * Serializes name and event_place into a JSON string sent as the content parameter, and sends
     * id as the content id. The price becomes the event's value to sum; a null price throws on
     * unboxing. If a put fails, the exception is only printed and the partly filled object is
     * still sent. Example: name "Pizza" and place "menu" give content text with "name":"Pizza" and
     * "event_place":"menu".
     */
    public static void sendItemToCartStandart(Context context, String id, Float price, String name, String event_place) {
        System.out.println("SENDING ITEM TO CART");
        JSONObject object = new JSONObject();
        try {
            object.put(CART_ITEM_NAME, name);
            object.put(CART_ITEM_PLACE, event_place);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Bundle parameters = new Bundle();
        // The currency parameter is always the fixed text USD, whatever the price argument holds.
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT, object.toString());
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, id);
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, parameters);
    }

    public static void sendPaymentAddedStandartEvent(Context context, Boolean success) {
        System.out.println("SENDING ADD PAYMENT");
        Bundle parameters = new Bundle();
        // The Boolean is reported as 1 or 0; a null success throws NullPointerException on
        // unboxing.
        parameters.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, success ? 1 : 0);
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, parameters);
    }

    /**
     * Builds custom parameters and logs them through logPurchase, which takes the amount and
     * currency separately from the Bundle. is_use_balance and user_authorized must not be null,
     * because they are unboxed into 1 or 0.
     */
    public static void sendPurchaseStandartEvent(Context context,
                                                 String id,
                                                 int total_summ,
                                                 String payment_type,
                                                 Boolean is_use_balance, Boolean user_authorized, String restaurant_slug) {

        System.out.println("SENDING PURCHASE STANDART");
        Bundle parameters = new Bundle();

        parameters.putString(PURCHASE_ORDER_ID, id);
        parameters.putInt(PURCHASE_ORDER_USE_BALANCE, is_use_balance ? 1 : 0);
        // Maps one of three payment labels to cash, card or balance. Any other label leaves the
        // payment-type key out, and a null payment_type throws, because a switch on a null String
        // throws NullPointerException.
        switch (payment_type) {
            case "Наличными курьеру":
                parameters.putString(PURCHASE_ORDER_PAYMENT_TYPE, "cash");
                break;
            case "Банковской картой":
                parameters.putString(PURCHASE_ORDER_PAYMENT_TYPE, "card");
                break;
            case "Баланс Ixtario":
                parameters.putString(PURCHASE_ORDER_PAYMENT_TYPE, "balance");
                break;
        }
        parameters.putInt(PURCHASE_ORDER_USER_AUTHORIZED, user_authorized ? 1 : 0);
        parameters.putString(PURCHASE_ORDER_RESTAURANT_SLUG, restaurant_slug);

        // The int total is passed unchanged, so 2500 becomes a purchase amount of 2500 with no
        // scale or fraction.
        BigDecimal order_summ = new BigDecimal(total_summ);
        // Locale.US resolves to the USD currency, so every purchase is reported in USD.
        Currency order_currency = Currency.getInstance(Locale.US);
        AppEventsLogger.newLogger(context).logPurchase(order_summ, order_currency, parameters);
    }


    public static void sendLoginEvent(Context context, String provider) {
        System.out.println("SENDING LOGIN EVENT");
        Bundle parameters = new Bundle();
        parameters.putString(LOGIN_PROVIDER, provider);
        AppEventsLogger.newLogger(context).logEvent(LOGIN_EVENT, parameters);
    }

    public static void sendDeliveryAddressSelectEvent(Context context,
                                                      String address_type,
                                                      String latitude,
                                                      String longitude) {
        System.out.println("SENDING DELIVERY ADDRESS SELECTED");
        Bundle parameters = new Bundle();
        parameters.putString(ADDRESS_TYPE, address_type);
        parameters.putString(ADDRESS_LATITUDE, latitude);
        parameters.putString(ADDRESS_LONGITUDE, longitude);
        AppEventsLogger.newLogger(context).logEvent(SELECT_DELIVERY_EVENT, parameters);
    }

    /**
     * Logs the food-type view without a console marker, unlike most methods here.
     */
    public static void sendViewCommonTypeEvent(Context context, String foodtype) {
        Bundle parameters = new Bundle();
        parameters.putString(FOOD_TYPE_SLUG, foodtype);
        AppEventsLogger.newLogger(context).logEvent(VIEW_COMMON_FOODTYPE_EVENT, parameters);
    }

    public static void sendViewRestaurantEvent(Context context, String rest_slug) {
        System.out.println("SENDING VIEW RESTAURANT");
        Bundle parameters = new Bundle();
        parameters.putString(RESTAURANT_SLUG, rest_slug);
        AppEventsLogger.newLogger(context).logEvent(VIEW_RESTAURANT_EVENT, parameters);
    }

    /**
     * Uses the same rest_slug key as the restaurant view event, so the two events differ only in
     * event name.
     */
    public static void sendViewAboutRestaurantEvent(Context context, String rest_slug) {
        Bundle parameters = new Bundle();
        parameters.putString(RESTAURANT_SLUG, rest_slug);
        AppEventsLogger.newLogger(context).logEvent(VIEW_ABOUT_RESTAURANT, parameters);
    }

    /**
     * The step is sent as text and the authorization flag as 1 or 0; a null flag throws on
     * unboxing.
     */
    public static void sendOrderCreationEvent(Context context, String step, Boolean user_authorized) {
        System.out.println("SENDING  ORDER CREATION");
        Bundle parameters = new Bundle();
        parameters.putString(STEP, step);
        parameters.putInt(USER_AUTHORIZED, user_authorized ? 1 : 0);
        AppEventsLogger.newLogger(context).logEvent(ORDER_CREATION, parameters);
    }

    public static void sendAdsCloseEvent(Context context, String type) {
        System.out.println("SENDING ADS CLOSE");
        Bundle parameters = new Bundle();
        parameters.putString(BANNER_TYPE, type);
        AppEventsLogger.newLogger(context).logEvent(ADS_CLOSED, parameters);
    }

    /**
     * View and click send the same three banner keys and differ only in event name.
     */
    public static void sendAdsViewEvent(Context context, String id, String name, String type) {
        System.out.println("SENDING ADS VIEW");
        Bundle parameters = new Bundle();
        parameters.putString(BANNER_ID, id);
        parameters.putString(BANNER_NAME, name);
        parameters.putString(BANNER_TYPE, type);
        AppEventsLogger.newLogger(context).logEvent(ADS_VIEW, parameters);
    }

    public static void sendAdsClickEvent(Context context, String id, String name, String type) {
        System.out.println("SENDING ADS CLICK");
        Bundle parameters = new Bundle();
        parameters.putString(BANNER_ID, id);
        parameters.putString(BANNER_NAME, name);
        parameters.putString(BANNER_TYPE, type);
        AppEventsLogger.newLogger(context).logEvent(ADS_CLICK, parameters);
    }

}
