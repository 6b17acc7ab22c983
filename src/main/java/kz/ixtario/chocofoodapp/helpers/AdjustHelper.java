/*
 * Sends analytics events to the Adjust SDK, one static method per user action. Every method builds
 * an AdjustEvent from one of the token constants, attaches string callback parameters under the
 * key constants, and passes it to Adjust.trackEvent. Nested data, such as a cart item, a purchased
 * order or a banner, is built as a JSONObject and sent as a single JSON string parameter.
 * Boolean-like inputs arrive as strings and are normalized to "True" or "False". The class holds
 * no state apart from the public constants.
 */
package kz.ixtario.chocofoodapp.helpers;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import kz.ixtario.chocofoodapp.data.AdvertisementBannerItem;

import org.json.JSONException;
import org.json.JSONObject;

public class AdjustHelper {

    /**
     * Event tokens handed to the AdjustEvent constructor; the fields are not final, so assigning
     * one changes the token for every later event of that kind.
     */
    public static String ADD_TO_CART_EVENT = "zdtmhs";
    public static String PURCHASE_EVENT = "q7sths";
    public static String VIEW_COMMON_FOOD_TYPE_EVENT = "oynln2";
    public static String LOGIN_EVENT = "5gbzl2";
    public static String SIGNUP_EVENT = "pi9eob";
    public static String CITY_NOT_FOUND_EVENT = "411m4u";
    public static String ADDED_PAYMENT_INFO_EVENT = "c7q3ir";
    public static String SELECT_DELIVERY_ADDRESS_EVENT = "wq4jfb";
    public static String VIEW_RESTAURANT_EVENT = "a0ug93";
    public static String VIEW_ABOUT_RESTAURANT_EVENT = "ihqtx6";
    public static String ORDER_CREATION_EVENT = "oyvzlx";
    public static String SEARCH_EVENT = "ian5zh";
    public static String ADS_CLICK_EVENT = "7edxgu";
    public static String ADS_VIEW_EVENT = "yyp5ww";
    public static String ADS_CLOSED_EVENT = "gq4z3p";
    /**
     * Callback parameter keys; several values repeat across groups, such as "id" for food, order
     * and banner ids and "name" for food and banner names, which only stays unambiguous because
     * each lives in a different event or nested object.
     */
    public static String PROVIDER_CONSTANT = "provider";
    public static String ADDRESS_TYPE = "address_type";
    public static String ADDRESS_LATITUDE = "address_latitude";
    public static String ADDRESS_LONGITUDE = "address_longitude";
    public static String FOODTYPE_SLUG = "food_type_slug";
    public static String RESTAURANT_SLUG = "rest_slug";
    //Add to cart event
    public static String FOOD = "food";
    /**
     * Keys inside the nested food JSON object that sendAddCartEvent serializes.
     */
    public static String FOOD_ID = "id";
    public static String NAME = "name";
    public static String PRICE = "price";
    public static String EVENT_PLACE = "event_place";
    //Order creation event
    public static String ORDER_CREATION_STEP  = "step";
    /**
     * Also reused by sendPurchaseEvent, so order creation and purchase events report authorization
     * under the same key.
     */
    public static String ORDER_CREATION_AUTHORIZED = "user_authorized";

    //Order purchase event
    public static String ORDER_PURCHASE  = "order";
    public static String ORDER_PURCHASE_ID = "id";
    public static String ORDER_PURCHASE_TOTAL_SUMM = "total_summ";
    public static String ORDER_PURCHASE_PAYMENT_TYPE = "payment_type";
    public static String ORDER_PURCHASE_IS_USE_BALANCE = "is_use_balance";
    public static String ORDER_PURCHASE_RESTAURANT = "restaurant";
    public static String ORDER_PURCHASE_RESTAURANT_SLUG = "slug";

    //Finding not found city
    public static String CITY_NOT_FOUND_LATITUDE = "latitude";
    public static String CITY_NOT_FOUND_LONGITUDE = "longitude";
    public static String CITY_NOT_FOUND_OBJECT = "geocode_object";

    /**
     * Keys for the search, payment-info and banner events; BANNER is the parameter that carries
     * the serialized banner JSON.
     */
    public static String SEARCH_QUERY = "query";
    public static String ADD_PAYMENT_INFO_STATUS = "success";
    public static String BANNER_TYPE = "type";
    public static String BANNER_NAME = "name";
    public static String BANNER_ID = "id";
    public static String BANNER = "banner";

    /**
     * Coordinates and the geocoder object arrive as strings and are forwarded unchanged.
     */
    public static void sendCityNotFoundEvent(String latitude, String longitude, String geoObject) {
        AdjustEvent event = new AdjustEvent(CITY_NOT_FOUND_EVENT);
        event.addCallbackParameter(CITY_NOT_FOUND_LATITUDE, latitude);
        event.addCallbackParameter(CITY_NOT_FOUND_LONGITUDE, longitude);
        event.addCallbackParameter(CITY_NOT_FOUND_OBJECT, geoObject);
        Adjust.trackEvent(event);
    }

    public static void sendSearchQuery(String query) {
        AdjustEvent event = new AdjustEvent(SEARCH_EVENT);
        event.addCallbackParameter(SEARCH_QUERY, query);
        Adjust.trackEvent(event);

    }

    public static void sendAddPaymentInfo(String status) {
        AdjustEvent event = new AdjustEvent(ADDED_PAYMENT_INFO_EVENT);
        event.addCallbackParameter(ADD_PAYMENT_INFO_STATUS, status);
        Adjust.trackEvent(event);

    }

    public static void sendLoginEvent(String provider) {
        AdjustEvent event = new AdjustEvent(LOGIN_EVENT);
        event.addCallbackParameter(PROVIDER_CONSTANT, provider);
        Adjust.trackEvent(event);
    }

    public static void sendRegistrationEvent(String provider) {
        AdjustEvent event = new AdjustEvent(SIGNUP_EVENT);
        event.addCallbackParameter(PROVIDER_CONSTANT, provider);
        Adjust.trackEvent(event);
    }

    public static void sendAddressChooseEvent(String type, String lat, String lng) {
        AdjustEvent event = new AdjustEvent(SELECT_DELIVERY_ADDRESS_EVENT);
        event.addCallbackParameter(ADDRESS_TYPE, type);
        event.addCallbackParameter(ADDRESS_LATITUDE, lat);
        event.addCallbackParameter(ADDRESS_LONGITUDE, lng);
        Adjust.trackEvent(event);
    }

    public static void sendCategoryViewEvent(String slug) {
        AdjustEvent event = new AdjustEvent(VIEW_COMMON_FOOD_TYPE_EVENT);
        event.addCallbackParameter(FOODTYPE_SLUG, slug);
        Adjust.trackEvent(event);
    }

    public static void sendRestaurantViewEvent(String slug) {
        AdjustEvent event = new AdjustEvent(VIEW_RESTAURANT_EVENT);
        event.addCallbackParameter(RESTAURANT_SLUG, slug);
        Adjust.trackEvent(event);
    }

    public static void sendRestaurantAboutEvent(String slug) {
        AdjustEvent event = new AdjustEvent(VIEW_ABOUT_RESTAURANT_EVENT);
        event.addCallbackParameter(RESTAURANT_SLUG, slug);
        Adjust.trackEvent(event);
    }

    /**
     * The comparison is case-sensitive: only exactly "true" becomes "True", anything else
     * including "TRUE" becomes "False", and a null authorized throws NullPointerException.
     */
    public static void sendOrderCreationEvent(String step, String authorized) {
        AdjustEvent event = new AdjustEvent(ORDER_CREATION_EVENT);
        event.addCallbackParameter(ORDER_CREATION_STEP, step);
        if (authorized.equals("true")) {
            event.addCallbackParameter(ORDER_CREATION_AUTHORIZED, "True");
        } else {
            event.addCallbackParameter(ORDER_CREATION_AUTHORIZED, "False");
        }
        Adjust.trackEvent(event);
    }

    public static void sendAddCartEvent(String id, String name, String price, String place) {
        // The food fields go into a nested object so they travel as one parameter, for example id
        // "12", name "Soup", price "900" becomes {"id":"12","name":"Soup","price":"900"} under the
        // key "food".
        JSONObject payload = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            content.put(FOOD_ID, id);
            content.put(NAME, name);
            content.put(PRICE, price);
            payload.put(EVENT_PLACE, place);
            payload.put(FOOD, content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdjustEvent event = new AdjustEvent(ADD_TO_CART_EVENT);
        // event_place is sent as its own plain parameter beside the serialized food object.
        event.addCallbackParameter(EVENT_PLACE, place);
        event.addCallbackParameter(FOOD, content.toString());
        Adjust.trackEvent(event);
    }

    /**
     * Builds the order JSON with id, total, payment type and balance flag, then tracks a purchase
     * whose order id and revenue come from id and summ.
     */
    public static void sendPurchaseEvent(String id, String summ, String paymentType, String isUseBalance, String isUserAuth, String restaurantSlug) {
        JSONObject payload = new JSONObject();
        JSONObject orderPayload = new JSONObject();
        JSONObject restaurantPayload = new JSONObject();
        try {
            restaurantPayload.put(ORDER_PURCHASE_RESTAURANT_SLUG, restaurantSlug);
            orderPayload.put(ORDER_PURCHASE_ID, id);
            orderPayload.put(ORDER_PURCHASE_TOTAL_SUMM, summ);
            // Each of the three payment labels maps to "card", "cash" or "balance"; an unmatched
            // label adds no payment_type key, and a null paymentType throws NullPointerException
            // from the string switch.
            switch (paymentType) {
                case "\u0411\u0430\u043d\u043a\u043e\u0432\u0441\u043a\u043e\u0439 \u043a\u0430\u0440\u0442\u043e\u0439":
                    orderPayload.put(ORDER_PURCHASE_PAYMENT_TYPE, "card");
                    break;
                case "\u041d\u0430\u043b\u0438\u0447\u043d\u044b\u043c\u0438 \u043a\u0443\u0440\u044c\u0435\u0440\u0443":
                    orderPayload.put(ORDER_PURCHASE_PAYMENT_TYPE, "cash");
                    break;
                case "\u0411\u0430\u043b\u0430\u043d\u0441 Ixtario":
                    orderPayload.put(ORDER_PURCHASE_PAYMENT_TYPE, "balance");
                    break;
            }
            // Same "true" to "True", otherwise "False" rule as in sendOrderCreationEvent.
            if (isUseBalance.equals("true")) {
                orderPayload.put(ORDER_PURCHASE_IS_USE_BALANCE, "True");
            } else {
                orderPayload.put(ORDER_PURCHASE_IS_USE_BALANCE, "False");
            }
            if (isUserAuth.equals("true")) {
                payload.put(ORDER_CREATION_AUTHORIZED, "True");
            } else {
                payload.put(ORDER_CREATION_AUTHORIZED, "False");
            }
            payload.put(ORDER_PURCHASE, orderPayload);
            payload.put(ORDER_PURCHASE_RESTAURANT, restaurantPayload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdjustEvent event = new AdjustEvent(PURCHASE_EVENT);
        // summ is parsed outside the try block, so a non-numeric total such as "4 500" throws
        // NumberFormatException to the caller and the event is never tracked.
        event.setOrderId(id);
        event.setRevenue(Double.parseDouble(summ), "USD");
        if (isUserAuth.equals("true")) {
            event.addCallbackParameter(ORDER_CREATION_AUTHORIZED, "True");
        } else {
            event.addCallbackParameter(ORDER_CREATION_AUTHORIZED, "False");
        }
        // The order object travels as a JSON string such as
        // {"id":"55","total_summ":"4500","payment_type":"card","is_use_balance":"False"}, and the
        // restaurant slug as a separate plain "slug" parameter.
        event.addCallbackParameter(ORDER_PURCHASE, orderPayload.toString());
        event.addCallbackParameter(ORDER_PURCHASE_RESTAURANT_SLUG, restaurantSlug);
        Adjust.trackEvent(event);
    }

    public static void sendAdsClosedEvent(String type) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(BANNER_TYPE, type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdjustEvent event = new AdjustEvent(ADS_CLOSED_EVENT);
        // Only the banner type is reported for a close.
        event.addCallbackParameter(BANNER_TYPE, type);
        Adjust.trackEvent(event);
    }

    /**
     * Banner id and title from the item are serialized as one JSON string; a null item throws
     * NullPointerException before anything is tracked.
     */
    public static void sendAdsViewEvent(AdvertisementBannerItem item, String type) {
        JSONObject payload = new JSONObject();
        JSONObject bannerPayload = new JSONObject();
        try {
            bannerPayload.put(BANNER_ID, item.getId());
            bannerPayload.put(BANNER_NAME, item.getTitle());
            payload.put(BANNER, bannerPayload);
            payload.put(BANNER_TYPE, type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdjustEvent event = new AdjustEvent(ADS_VIEW_EVENT);
        event.addCallbackParameter(BANNER, bannerPayload.toString());
        event.addCallbackParameter(BANNER_TYPE, type);
        Adjust.trackEvent(event);
    }

    /**
     * Same parameters as sendAdsViewEvent, differing only in the event token.
     */
    public static void sendAdsClickEvent(AdvertisementBannerItem item, String type) {
        JSONObject payload = new JSONObject();
        JSONObject bannerPayload = new JSONObject();
        try {
            bannerPayload.put(BANNER_ID, item.getId());
            bannerPayload.put(BANNER_NAME, item.getTitle());
            payload.put(BANNER, bannerPayload);
            payload.put(BANNER_TYPE, type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdjustEvent event = new AdjustEvent(ADS_CLICK_EVENT);
        event.addCallbackParameter(BANNER, bannerPayload.toString());
        event.addCallbackParameter(BANNER_TYPE, type);
        Adjust.trackEvent(event);
    }
}
