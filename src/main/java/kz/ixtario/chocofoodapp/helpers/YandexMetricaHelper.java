/*
 * Reports analytics events with YandexMetrica.reportEvent. Simple events pass a HashMap of
 * attributes. Cart, purchase and banner events build nested JSONObjects and send their JSON text
 * instead. Event names and keys are public static fields; several keys share the text "id" or
 * "name", which is harmless because they sit in different objects. Flags arrive as strings and
 * become "True" only for the exact text "true", and a null flag throws. No state is kept, so calls
 * can come in any order.
 */
package kz.ixtario.chocofoodapp.helpers;

import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.data.AdvertisementBannerItem;

import org.json.JSONException;
import org.json.JSONObject;

public class YandexMetricaHelper {

    public static String LOGIN_EVENT = "login";
    public static String SIGN_UP = "signup";
    public static String SELECT_DELIVERY_ADDRESS = "select_delivery_address";
    public static String VIEW_CATEGORY = "view_common_food_type";
    public static String VIEW_RESTAURANT = "view_restaurant";
    public static String VIEW_RESTAURANT_ABOUT = "view_about_restaurant";
    public static String ADD_TO_CART = "add_to_cart";
    public static String ORDER_PAGE_CREATION = "order_creation";
    public static String ORDER_CREATED = "purchase";
    public static String CITY_NOT_FOUND = "city_not_found";
    public static String SEARCH = "search";
    public static String ADD_PAYMENT_INFO = "added_payment_info";
    public static String ADS_CLOSED = "ads_closed";
    public static String ADS_VIEW = "ads_view";
    public static String ADS_CLICKED = "ads_click";


    public static String PROVIDER_CONSTANT = "provider";

    public static String ADDRESS_TYPE = "address_type";
    public static String ADDRESS_LATITUDE = "address_latitude";
    public static String ADDRESS_LONGITUDE = "address_longitude";

    public static String FOODTYPE_SLUG = "food_type_slug";

    public static String RESTAURANT_SLUG = "rest_slug";

    public static String FOOD = "food";
    public static String FOOD_ID = "id";
    public static String NAME = "name";
    public static String PRICE = "price";
    public static String EVENT_PLACE = "event_place";

    public static String ORDER_CREATION_STEP = "step";
    public static String ORDER_CREATION_AUTHORIZED = "user_authorized";

    /**
     * Keys for the nested purchase object; id and slug sit inside "order" and "restaurant"
     * sub-objects, not at the top level.
     */
    public static String ORDER_PURCHASE = "order";
    public static String ORDER_PURCHASE_ID = "id";
    public static String ORDER_PURCHASE_TOTAL_SUMM  = "total_summ";
    public static String ORDER_PURCHASE_PAYMENT_TYPE = "payment_type";
    public static String ORDER_PURCHASE_IS_USE_BALANCE = "is_use_balance";
    public static String ORDER_PURCHASE_RESTAURANT = "restaurant";
    public static String ORDER_PURCHASE_RESTAURANT_SLUG = "slug";

    public static String CITY_NOT_FOUND_LATITUDE = "latitude";
    public static String CITY_NOT_FOUND_LONGITUDE = "longitude";
    public static String CITY_NOT_FOUND_OBJECT = "geocode_object";

    public static String SEARCH_QUERY = "query";

    public static String ADD_PAYMENT_INFO_STATUS = "success";

    /**
     * Keys for the banner events: id and name go in a nested "banner" object, and type goes at the
     * top level.
     */
    public static String BANNER_TYPE = "type";
    public static String BANNER_NAME = "name";
    public static String BANNER_ID = "id";
    public static String BANNER = "banner";


    /**
     * Sends the coordinates as strings, together with the geocoder object's text, under a flat
     * map.
     */
    public static void sendCityNotFoundEvent(String latitude, String longitude, String object) {
        Map<String, Object> eventAttributes = new HashMap<>();

            eventAttributes.put(CITY_NOT_FOUND_LATITUDE, latitude);
            eventAttributes.put(CITY_NOT_FOUND_LONGITUDE, longitude);
            eventAttributes.put(CITY_NOT_FOUND_OBJECT, object);
            YandexMetrica.reportEvent(CITY_NOT_FOUND, eventAttributes);

    }

    public static void sendSearchQuery(String query) {
        Map<String, Object> eventAttributes = new HashMap<>();

        eventAttributes.put(SEARCH_QUERY, query);
        YandexMetrica.reportEvent(SEARCH, eventAttributes);

    }

    /**
     * Passes the status text through unchanged, unlike the Facebook helper, which sends 1 or 0.
     */
    public static void sendAddPaymentInfo(String status) {
        Map<String, Object> eventAttributes = new HashMap<>();

        eventAttributes.put(ADD_PAYMENT_INFO_STATUS, status);
        YandexMetrica.reportEvent(ADD_PAYMENT_INFO, eventAttributes);

    }

    public static void sendLoginEvent(String provider) {
        Map<String, Object> eventAttributes = new HashMap<>();

        eventAttributes.put(PROVIDER_CONSTANT, provider);
        YandexMetrica.reportEvent(LOGIN_EVENT, eventAttributes);

    }

    /**
     * Uses the same provider key as login, so the two events differ only in event name.
     */
    public static void sendRegistrationEvent(String provider) {
        Map<String, Object> eventAttributes = new HashMap<>();

        eventAttributes.put(PROVIDER_CONSTANT, provider);
        YandexMetrica.reportEvent(SIGN_UP, eventAttributes);

    }

    public static void sendAddressChooseEvent(String address_type, String latitude, String longitude) {
        Map<String, Object> eventAttributes = new HashMap<>();

        eventAttributes.put(ADDRESS_TYPE, address_type);
        eventAttributes.put(ADDRESS_LATITUDE, latitude);
        eventAttributes.put(ADDRESS_LONGITUDE, longitude);
        YandexMetrica.reportEvent(SELECT_DELIVERY_ADDRESS, eventAttributes);
    }

    public static void sendCategoryViewEvent(String food_slug) {
        Map<String, Object> eventAttributes = new HashMap<>();

        eventAttributes.put(FOODTYPE_SLUG, food_slug);
        YandexMetrica.reportEvent(VIEW_CATEGORY, eventAttributes);
    }

    public static void sendRestaurantViewEvent(String rest_slug) {
        Map<String, Object> eventAttributes = new HashMap<>();

        eventAttributes.put(RESTAURANT_SLUG, rest_slug);
        YandexMetrica.reportEvent(VIEW_RESTAURANT, eventAttributes);
    }

    public static void sendRestaurantAboutEvent(String rest_slug) {
        Map<String, Object> eventAttributes = new HashMap<>();

        eventAttributes.put(RESTAURANT_SLUG, rest_slug);
        YandexMetrica.reportEvent(VIEW_RESTAURANT_ABOUT, eventAttributes);
    }

    /**
     * user_authorized must be non-null. Only the exact text "true" maps to "True", so "TRUE" or
     * "yes" are reported as "False".
     */
    public static void sendOrderCreationEvent(String step, String user_authorized) {
        Map<String, Object> eventAttributes = new HashMap<>();

        eventAttributes.put(ORDER_CREATION_STEP, step);
        if (user_authorized.equals("true")){
            eventAttributes.put(ORDER_CREATION_AUTHORIZED, "True");
        } else {
            eventAttributes.put(ORDER_CREATION_AUTHORIZED, "False");
        }
        YandexMetrica.reportEvent(ORDER_PAGE_CREATION, eventAttributes);
    }

    /**
     * Builds an object of the form {"event_place": place, "food": {"id", "name", "price"}}, with
     * the price kept as text. With org.json, a null value removes that key, and a failed put is
     * only printed while the partial object is still sent.
     */
    public static void sendAddCartEvent(String id, String name, String price, String event_place) {
        JSONObject food = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put(FOOD_ID, id);
            data.put(NAME, name);
            data.put(PRICE, price);
            food.put(EVENT_PLACE, event_place);
            food.put(FOOD, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        YandexMetrica.reportEvent(ADD_TO_CART, food.toString());
    }

    /**
     * Produces {"user_authorized": flag, "order": {id, total_summ, payment_type, is_use_balance},
     * "restaurant": {"slug": slug}}. The authorization flag sits at the top level, not inside
     * "order".
     */
    public static void sendPurchaseEvent(String id, String total_summ,
                                         String payment_type, String is_use_balance, String user_authorized,
                                         String restaurant_slug) {
        JSONObject order = new JSONObject();
        JSONObject data = new JSONObject();
        JSONObject slug = new JSONObject();
        try {
            slug.put(ORDER_PURCHASE_RESTAURANT_SLUG, restaurant_slug);
            data.put(ORDER_PURCHASE_ID, id);
            data.put(ORDER_PURCHASE_TOTAL_SUMM, total_summ);
            // Uses the same three-label mapping as the Facebook purchase event. An unknown label
            // leaves payment_type out, and a null label throws NullPointerException.
            switch (payment_type){
                case "Наличными курьеру":
                    data.put(ORDER_PURCHASE_PAYMENT_TYPE, "cash");
                    break;
                case "Банковской картой":
                    data.put(ORDER_PURCHASE_PAYMENT_TYPE, "card");
                    break;
                case "Баланс Ixtario":
                    data.put(ORDER_PURCHASE_PAYMENT_TYPE, "balance");
                    break;
            }
            // is_use_balance and user_authorized must be non-null, because equals is called on
            // them directly.
            if (is_use_balance.equals("true")){
                data.put(ORDER_PURCHASE_IS_USE_BALANCE, "True");
            } else {
                data.put(ORDER_PURCHASE_IS_USE_BALANCE, "False");
            }
            if (user_authorized.equals("true")){
                order.put(ORDER_CREATION_AUTHORIZED, "True");
            } else {
                order.put(ORDER_CREATION_AUTHORIZED, "False");
            }
            order.put(ORDER_PURCHASE, data);
            order.put(ORDER_PURCHASE_RESTAURANT, slug);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        YandexMetrica.reportEvent(ORDER_CREATED, order.toString());
    }

    /**
     * Sends a flat object holding only the banner type and echoes its JSON text to standard
     * output.
     */
    public static void sendAdsClosedEvent(String type) {
        JSONObject banner_type = new JSONObject();
        try {
            banner_type.put(BANNER_TYPE, type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("BANNER");
        System.out.println(banner_type.toString());
        YandexMetrica.reportEvent(ADS_CLOSED, banner_type.toString());
    }

    /**
     * item must not be null; its id and title become the nested banner id and name. For example,
     * id 7 and title "Sale" with type "top" give {"banner":{"id":7,"name":"Sale"},"type":"top"}.
     */
    public static void sendAdsViewEvent(AdvertisementBannerItem item, String type) {
        JSONObject banner = new JSONObject();
        JSONObject banner_data = new JSONObject();
        try {
            banner_data.put(BANNER_ID, item.getId());
            banner_data.put(BANNER_NAME, item.getTitle());
            banner.put(BANNER, banner_data);
            banner.put(BANNER_TYPE, type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("BANNER");
        System.out.println(banner.toString());
        YandexMetrica.reportEvent(ADS_VIEW, banner.toString());
    }

    /**
     * Builds the same object shape as the view event; only the reported event name differs.
     */
    public static void sendAdsClickEvent(AdvertisementBannerItem item, String type) {
        JSONObject banner = new JSONObject();
        JSONObject banner_data = new JSONObject();
        try {
            banner_data.put(BANNER_ID, item.getId());
            banner_data.put(BANNER_NAME, item.getTitle());
            banner.put(BANNER, banner_data);
            banner.put(BANNER_TYPE, type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("BANNER");
        System.out.println(banner.toString());
        YandexMetrica.reportEvent(ADS_CLICKED, banner.toString());
    }
}
