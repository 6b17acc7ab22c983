/*
 * Turns JSON text and org.json objects returned by the server into the app's model objects, lists,
 * string maps and single values, and stores two remote configuration values through
 * SharedPrefsHelper. Nearly every parser reads a key only after checking that it is present and
 * not null, so absent fields keep the defaults set in the method or the model. Methods that take a
 * JSONObject mostly catch JSONException and return whatever was filled so far, while several
 * String-taking ones declare the exception and leave it to the caller. Two private helpers are
 * shared: parseRestaurant feeds the restaurant-info and search parsers, and parseMenuChildItem
 * feeds the menu and search parsers. Many list parsers read their array from a "response" key,
 * which is the shape parseJSONObject gives a top-level array.
 */
package kz.ixtario.chocofoodapp.data;

import android.os.Bundle;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.domain.models.AvailableReviewsItem;
import kz.ixtario.chocofoodapp.domain.models.BalanceUserHistoryItem;
import kz.ixtario.chocofoodapp.domain.models.DeliveryConditionItem;
import kz.ixtario.chocofoodapp.domain.models.OrderItemStatus;
import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields of its own, so calls do not depend on each other or on call order. The only
 * state touched outside the arguments is SharedPrefsHelper, written by parseApplicationVersion and
 * parseNewYearConfig, and the app's string-array resources, read by parseErrorResponse.
 */
public class JSONParser {

    /**
     * Builds one DeliveryConditionItem per element of the "response" array. The three numeric
     * fields are read as ints, so a value such as 1500 or "1500" gives 1500.
     */
    public static ArrayList<DeliveryConditionItem> parseDeliveryConditions(JSONObject response) {
        ArrayList<DeliveryConditionItem> deliveryConditionItems = new ArrayList<>();
        // A missing or JSON-null "response" key yields an empty list rather than an error.
        if (response.has("response") && !response.isNull("response")) {
            try {
                // The array is fetched again on every pass. If fetching it fails, for example
                // because "response" is an object rather than an array, the outer catch ends the
                // loop and returns the items already added.
                for (int i = 0; i < response.getJSONArray("response").length(); i++) {
                    // This inner try confines a malformed element, such as a string where an
                    // object is expected, to that element alone. Later elements are still parsed
                    // and added.
                    try {
                        JSONObject jsonObject = response.getJSONArray("response").getJSONObject(i);
                        DeliveryConditionItem deliveryConditionItem = new DeliveryConditionItem();
                        // All three fields are optional. An absent or null field leaves that
                        // setter uncalled, so the item keeps its own default for it.
                        if (jsonObject.has("delivery_price") && !jsonObject.isNull("delivery_price")) {
                            deliveryConditionItem.setMinDeliveryPrice(jsonObject.getInt("delivery_price"));
                        }
                        if (jsonObject.has("delivery_time") && !jsonObject.isNull("delivery_time")) {
                            deliveryConditionItem.setMinDeliveryTime(jsonObject.getInt("delivery_time"));
                        }
                        if (jsonObject.has("min_price") && !jsonObject.isNull("min_price")) {
                            deliveryConditionItem.setMinPrice(jsonObject.getInt("min_price"));
                        }
                        deliveryConditionItems.add(deliveryConditionItem);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return deliveryConditionItems;
    }

    /**
     * Parses a bare JSON array of banners. Unlike most methods here, it lets any JSONException
     * reach the caller, including one raised by an entry's embedded action text, so the caller
     * gets either the complete list or an exception and never a partial list.
     */
    public static ArrayList<AdvertisementBannerItem> parseAdvertisementItem(String response) throws JSONException {
        ArrayList<AdvertisementBannerItem> advertisementBannerItems = new ArrayList<>();
        JSONArray mBannerArray = new JSONArray(response);
        // Each element must be a JSON object, because getJSONObject throws for anything else, and
        // that aborts the whole method.
        for (int i = 0; i < mBannerArray.length(); i++) {
            JSONObject bannerItem = mBannerArray.getJSONObject(i);
            AdvertisementBannerItem advertisementBannerItem = new AdvertisementBannerItem();
            if (bannerItem.has("id") && !bannerItem.isNull("id")) {
                advertisementBannerItem.setId(bannerItem.getInt("id"));
            }
            if (bannerItem.has("banner") && !bannerItem.isNull("banner")) {
                advertisementBannerItem.setBanner(bannerItem.getString("banner"));
            }
            if (bannerItem.has("title") && !bannerItem.isNull("title")) {
                advertisementBannerItem.setTitle(bannerItem.getString("title"));
            }
            if (bannerItem.has("text") && !bannerItem.isNull("text")) {
                advertisementBannerItem.setText(bannerItem.getString("text"));
            }
            if (bannerItem.has("banner_type") && !bannerItem.isNull("banner_type")) {
                advertisementBannerItem.setBannerType(bannerItem.getInt("banner_type"));
            }
            // action stays null unless the banner's text is non-empty, so code reading getAction()
            // on the result must handle null.
            AdvertisementBannerItem.Action action = null;
            if (advertisementBannerItem.getText() != null && advertisementBannerItem.getText().length() > 0) {
                // The "text" field is itself a JSON document. It must parse and must contain an
                // "action" object; otherwise the exception aborts every banner. For example, text
                // {"action":{"action_type":"x","url":"y"}} produces an Action with only its type
                // and url set.
                JSONObject actionValuesObject = (new JSONObject(advertisementBannerItem.getText())).getJSONObject("action");
                action = new AdvertisementBannerItem.Action();
                // The four action keys are optional inside the action object, and any that are
                // missing or null stay unset on the Action.
                if (actionValuesObject.has("action_type") && !actionValuesObject.isNull("action_type")) {
                    action.setActionType(actionValuesObject.getString("action_type"));
                }
                if (actionValuesObject.has("section_name") && !actionValuesObject.isNull("section_name")) {
                    action.setSectionName(actionValuesObject.getString("section_name"));
                }
                if (actionValuesObject.has("url") && !actionValuesObject.isNull("url")) {
                    action.setUrl(actionValuesObject.getString("url"));
                }
                if (actionValuesObject.has("restaurant_slug") && !actionValuesObject.isNull("restaurant_slug")) {
                    action.setRestaurantSlug(actionValuesObject.getString("restaurant_slug"));
                }

            }
            // setAction runs for every banner, so banners without text get an explicit null action
            // rather than keeping an older value.
            advertisementBannerItem.setAction(action);
            advertisementBannerItems.add(advertisementBannerItem);
        }
        return advertisementBannerItems;
    }

    /**
     * Builds a courier tracking item from one JSON object. Errors are caught inside, so the result
     * is never null, but after a failure it may be only partly filled.
     */
    public static CourierTrackItem parseCourierTrackItem(String response) {
        CourierTrackItem mTrackItem = new CourierTrackItem();
        List<CourierTrackItem.Status> mStatusList = new ArrayList<>();
        CourierTrackItem.Courier mCourierItem = new CourierTrackItem.Courier();
        JSONObject courierObject;
        try {
            // Unparsable input throws here and the catch returns a bare CourierTrackItem with no
            // fields set.
            courierObject = new JSONObject(response);
            if (courierObject.has("id") && !courierObject.isNull("id")) {
                mTrackItem.setId(courierObject.getInt("id"));
            }
            if (courierObject.has("latitude_from") && !courierObject.isNull("latitude_from")) {
                mTrackItem.setLatitudeFrom(courierObject.getString("latitude_from"));
            }
            if (courierObject.has("latitude_to") && !courierObject.isNull("latitude_to")) {
                mTrackItem.setLatitudeTo(courierObject.getString("latitude_to"));
            }
            if (courierObject.has("longitude_from") && !courierObject.isNull("longitude_from")) {
                mTrackItem.setLongitudeFrom(courierObject.getString("longitude_from"));
            }
            if (courierObject.has("longitude_to") && !courierObject.isNull("longitude_to")) {
                mTrackItem.setLongitudeTo(courierObject.getString("longitude_to"));
            }
            if (courierObject.has("datetime_start") && !courierObject.isNull("datetime_start")) {
                mTrackItem.setDatetimeStart(courierObject.getString("datetime_start"));
            }
            if (courierObject.has("datetime_end") && !courierObject.isNull("datetime_end")) {
                mTrackItem.setDatetimeEnd(courierObject.getString("datetime_end"));
            }
            if (courierObject.has("city") && !courierObject.isNull("city")) {
                mTrackItem.setCity(courierObject.getInt("city"));
            }
            if (courierObject.has("order") && !courierObject.isNull("order")) {
                mTrackItem.setOrder(courierObject.getInt("order"));
            }
            // getBoolean accepts true/false and also the strings "true"/"false"; any other value
            // throws and skips everything below.
            if (courierObject.has("is_going") && !courierObject.isNull("is_going")) {
                mTrackItem.setIsGoing(courierObject.getBoolean("is_going"));
            }
            // "status" is required. getJSONArray throws when it is absent or null, which jumps to
            // the catch, so neither the status list nor the courier is attached, although the
            // scalar fields above stay set.
            JSONArray mStatusArray = courierObject.getJSONArray("status");
            if (mStatusArray != null && mStatusArray.length() > 0) {
                for (int i = 0; i < mStatusArray.length(); i++) {
                    JSONObject mStatusObject = mStatusArray.getJSONObject(i);
                    CourierTrackItem.Status mStatus = new CourierTrackItem.Status();
                    // Each status entry's three fields are optional. An entry missing all of them
                    // still adds an empty Status to the list.
                    if (mStatusObject.has("status_code") && !mStatusObject.isNull("status_code")) {
                        mStatus.setStatusCode(mStatusObject.getInt("status_code"));
                    }
                    if (mStatusObject.has("status") && !mStatusObject.isNull("status")) {
                        mStatus.setStatus(mStatusObject.getString("status"));
                    }
                    if (mStatusObject.has("datetime") && !mStatusObject.isNull("datetime")) {
                        mStatus.setDatetime(mStatusObject.getString("datetime"));
                    }
                    mStatusList.add(mStatus);
                }
            }
            // "courier" is required in the same way. If it is missing, the status list parsed
            // above is dropped as well, because both setters run only after this point.
            JSONObject mCourierJSONObject = courierObject.getJSONObject("courier");
            if (mCourierJSONObject.has("id") && !mCourierJSONObject.isNull("id")) {
                mCourierItem.setId(mCourierJSONObject.getInt("id"));
            }
            if (mCourierJSONObject.has("latitude") && !mCourierJSONObject.isNull("latitude")) {
                mCourierItem.setLatitude(mCourierJSONObject.getString("latitude"));
            }
            if (mCourierJSONObject.has("longitude") && !mCourierJSONObject.isNull("longitude")) {
                mCourierItem.setLongitude(mCourierJSONObject.getString("longitude"));
            }
            if (mCourierJSONObject.has("title") && !mCourierJSONObject.isNull("title")) {
                mCourierItem.setTitle(mCourierJSONObject.getString("title"));
            }
            if (mCourierJSONObject.has("battery_charge") && !mCourierJSONObject.isNull("battery_charge")) {
                mCourierItem.setBattery_charge(mCourierJSONObject.getInt("battery_charge"));
            }
            if (mCourierJSONObject.has("update_time") && !mCourierJSONObject.isNull("update_time")) {
                mCourierItem.setUpdate_time(mCourierJSONObject.getString("update_time"));
            }
            if (mCourierJSONObject.has("is_gps") && !mCourierJSONObject.isNull("is_gps")) {
                mCourierItem.setIs_gps(mCourierJSONObject.getBoolean("is_gps"));
            }
            // Attaching the list and the courier together at the end means a returned item has
            // either both of them or neither.
            mTrackItem.setStatus(mStatusList);
            mTrackItem.setCourier(mCourierItem);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mTrackItem;
    }

    /**
     * Both version keys are mandatory. A missing one throws before anything is saved, so the two
     * stored versions are only ever written as a pair.
     */
    public static void parseApplicationVersion(String response) throws JSONException {
        JSONObject versionObject = new JSONObject(response);
        String appVerMandatory = versionObject.getString("verAppMandatoryAndroid");
        String appVerRecommended = versionObject.getString("verAppRecommendedAndroid");
        SharedPrefsHelper.saveVersions(appVerMandatory, appVerRecommended);
    }

    /**
     * Stores the holiday feature flag. An absent or null flag stores false, and only unparsable
     * text or a non-boolean flag throws, in which case nothing is saved.
     */
    public static void parseNewYearConfig(String response) throws JSONException {
        JSONObject versionObject = new JSONObject(response);
        boolean is_new_year = false;
        System.out.println("CONFIGS: "+versionObject.toString());
        if (versionObject.has("feature_newYearHolidays") && !versionObject.isNull("feature_newYearHolidays")) {
            System.out.println("HERe");
            System.out.println(versionObject.getBoolean("feature_newYearHolidays"));
            is_new_year = versionObject.getBoolean("feature_newYearHolidays");
        }
        // Runs on every successful parse, so a config that lacks the flag turns a previously
        // stored true back to false.
        SharedPrefsHelper.saveNewYearConfig(is_new_year);
    }

    /**
     * Returns the delivery cost as text. A missing "delivery_cost" throws JSONException to the
     * caller, and a numeric value comes back in its string form, so 500 becomes "500".
     */
    public static String parseMeasurePrice(String response) throws JSONException {
        JSONObject mMeasureObject = new JSONObject(response);
        String mDeliveryPrice = "";
        if (mMeasureObject.getString("delivery_cost") != null) {
            mDeliveryPrice = mMeasureObject.getString("delivery_cost");
        }
        return mDeliveryPrice;
    }


    /**
     * Each element must carry "code", "type" and "date_activated". getString throws on an absent
     * key, and that exception aborts the whole list rather than skipping the one voucher.
     */
    public static ArrayList<VaucherItem> parseVauchers(String response) throws JSONException {
        ArrayList<VaucherItem> mVauchers = new ArrayList<>();
        JSONArray object = new JSONArray(response);
        for (int i = 0; i < object.length(); i++) {
            JSONObject vaucherObject = object.getJSONObject(i);
            VaucherItem mitem = new VaucherItem();
            if (vaucherObject.getString("code") != null) {
                mitem.setVaucherCode(vaucherObject.getString("code"));
            }
            if (vaucherObject.getString("type") != null) {
                mitem.setVaucherType(vaucherObject.getString("type"));
            }
            if (vaucherObject.getString("date_activated") != null) {
                mitem.setCreationDate(vaucherObject.getString("date_activated"));
            }
            mVauchers.add(mitem);
        }
        return mVauchers;
    }

    /**
     * Goes through parseJSONObject, so a top-level array would be wrapped under "response" and
     * then fail on the first key read below with a JSONException.
     */
    public static AddressItem parseUpdatedAddress(String response) throws JSONException {
        AddressItem mItem = new AddressItem();
        JSONObject object = parseJSONObject(response);
        // parseJSONObject returns null for null, empty, unparsable or non-object text. Turning
        // that into a JSONException gives callers a single failure path.
        if (object == null) {
            throw new JSONException("Empty or unparsable response");
        }
        // Each guarded key must exist, because getString throws when it is absent. A missing field
        // therefore aborts with an exception instead of being left unset. The id is read again
        // with getInt, which accepts 12 or "12" alike.
        if (object.getString("id") != null) {
            mItem.setServer_ID(object.getInt("id"));
        }
        if (object.getString("city") != null) {
            mItem.setCity(object.getString("city"));
        }
        if (object.getString("street") != null) {
            mItem.setStreet(object.getString("street"));
        }
        if (object.getString("building") != null) {
            mItem.setHouse(object.getString("building"));
        }
        if (object.getString("floor") != null) {
            mItem.setFlat(object.getString("apartment"));
        }
        // Coordinates go through getDouble, so 43.25 and "43.25" both work, but a non-numeric
        // string throws.
        if (object.getString("latitude") != null) {
            mItem.setLat(object.getDouble("latitude"));
        }
        if (object.getString("longitude") != null) {
            mItem.setLon(object.getDouble("longitude"));
        }
        if (object.getString("entrance") != null) {
            mItem.setEntrance(object.getString("entrance"));
        }
        if (object.getString("floor") != null) {
            mItem.setFloor(object.getString("floor"));
        }
        return mItem;
    }


    /**
     * Uses the same keys, order and failure rules as parseUpdatedAddress. Any change to the
     * address format has to be made here, in parseUpdatedAddress and in parseUserSuggestAddress.
     */
    public static AddressItem parseRegisteredAddress(String response) throws JSONException {
        AddressItem mItem = new AddressItem();
        JSONObject object = parseJSONObject(response);
        // Null from parseJSONObject covers empty text, text not starting with a brace or bracket,
        // and syntax errors alike.
        if (object == null) {
            throw new JSONException("Empty or unparsable response");
        }
        if (object.getString("id") != null) {
            mItem.setServer_ID(object.getInt("id"));
        }
        if (object.getString("city") != null) {
            mItem.setCity(object.getString("city"));
        }
        if (object.getString("street") != null) {
            mItem.setStreet(object.getString("street"));
        }
        if (object.getString("building") != null) {
            mItem.setHouse(object.getString("building"));
        }
        if (object.getString("floor") != null) {
            mItem.setFlat(object.getString("apartment"));
        }
        if (object.getString("latitude") != null) {
            mItem.setLat(object.getDouble("latitude"));
        }
        if (object.getString("longitude") != null) {
            mItem.setLon(object.getDouble("longitude"));
        }
        if (object.getString("entrance") != null) {
            mItem.setEntrance(object.getString("entrance"));
        }
        if (object.getString("floor") != null) {
            mItem.setFloor(object.getString("floor"));
        }
        return mItem;
    }

    /**
     * Turns a nested-array suggestion response into display strings. Element 0 of the outer array
     * is skipped, and every later element is a list of blocks whose entry at index 2 is a
     * comma-separated address.
     */
    public static ArrayList<String> parseSuggestedAddresses(String response) throws JSONException {
        ArrayList<String> mSuggestedAddresses = new ArrayList<>();
        JSONArray mWholeArray = new JSONArray(response);
        for (int i = 0; i < mWholeArray.length(); i++) {
            // Index 0 has a different shape and is passed over. Only elements from index 1 on are
            // read as block lists.
            if (i != 0) {
                JSONArray mParsedArray = mWholeArray.getJSONArray(i);
                for (int j = 0; j < mParsedArray.length(); j++) {
                    JSONArray mAddressBlock = mParsedArray.getJSONArray(j);
                    // Each block needs at least three entries and its address needs at least two
                    // comma parts. Otherwise the array access throws, and getJSONArray or
                    // getString failures throw JSONException to the caller.
                    String[] addressString = mAddressBlock.getString(2).split(",");
                    // With more than four parts the first three are blanked, otherwise the first
                    // two. For example, "A, B, C, D, E" keeps " D E", while "A, B, C, D" keeps " C
                    // D".
                    if (addressString.length > 4) {
                        addressString[0] = "";
                        addressString[1] = "";
                        addressString[2] = "";
                    } else {
                        addressString[0] = "";
                        addressString[1] = "";
                    }
                    String address = "";
                    // Parts are joined with no separator, keeping the space that followed each
                    // comma. For example, ["", "", " C", " D"] becomes " C D", with a leading
                    // space.
                    for (int u = 0; u < addressString.length; u++) {
                        address += addressString[u];
                    }
                    mSuggestedAddresses.add(address);
                }
            }
        }
        return mSuggestedAddresses;
    }

    /**
     * Reads the first geocoder result from response.GeoObjectCollection.featureMember and fills
     * city, street, house and coordinates. Missing path objects throw JSONException to the caller.
     */
    public static AddressItem parseGeocodeLocation(String response) throws JSONException {
        AddressItem mItem = new AddressItem();
        JSONObject mBaseObject = new JSONObject(response).getJSONObject("response").getJSONObject("GeoObjectCollection");
        JSONArray mFeatureMemberArray = mBaseObject.getJSONArray("featureMember");
        JSONObject mBaseComponent = null;
        // An empty featureMember array leaves mBaseComponent null, so an empty AddressItem is
        // returned with no error.
        if (mFeatureMemberArray.length() > 0) {
            mBaseComponent = mFeatureMemberArray.getJSONObject(0).getJSONObject("GeoObject");
        }
        if (mBaseComponent != null) {
            // The component list and "Point" are both required once a result exists; either one
            // missing throws.
            JSONArray mAddressComponents = mBaseComponent.getJSONObject("metaDataProperty").getJSONObject("GeocoderMetaData").getJSONObject("Address").getJSONArray("Components");
            JSONObject mPosition = mBaseComponent.getJSONObject("Point");
            // Components are scanned in order, and each matching kind overwrites its field, so a
            // later component wins. "district" also writes the street, so whichever of street or
            // district comes last is kept.
            for (int i = 0; i < mAddressComponents.length(); i++) {
                JSONObject mComponent = mAddressComponents.getJSONObject(i);
                // Every component must have "kind", and the matching kinds also need "name";
                // getString throws otherwise.
                if (mComponent.getString("kind").equals("locality")) {
                    mItem.setCity(mComponent.getString("name"));
                }
                if (mComponent.getString("kind").equals("street")) {
                    mItem.setStreet(mComponent.getString("name"));
                }
                if (mComponent.getString("kind").equals("house")) {
                    mItem.setHouse(mComponent.getString("name"));
                }
                if (mComponent.getString("kind").equals("district")) {
                    mItem.setStreet(mComponent.getString("name"));
                }
            }

            // "pos" holds longitude first and latitude second, separated by one space. For
            // example, "76.95 43.24" gives lat 43.24 and lon 76.95. A value without a space throws
            // ArrayIndexOutOfBoundsException, which is not a JSONException.
            String[] mPositions = mPosition.getString("pos").split(" ");
            mItem.setLat(Double.parseDouble(mPositions[1]));
            mItem.setLon(Double.parseDouble(mPositions[0]));
        }
        return mItem;
    }

    /**
     * Applies the same per-field rules as parseUpdatedAddress across an array. A missing key in
     * any element ends parsing and returns the addresses gathered before it, rather than throwing.
     */
    public static ArrayList<AddressItem> parseUserSuggestAddress(String response) {
        ArrayList<AddressItem> mSuggestUserAddress = new ArrayList<>();
        try {
            // Unparsable or non-array text is caught below and returns an empty list.
            JSONArray mAddressesArray = new JSONArray(response);
            for (int i = 0; i < mAddressesArray.length(); i++) {
                JSONObject object = mAddressesArray.getJSONObject(i);
                AddressItem mItem = new AddressItem();
                if (object.getString("id") != null) {
                    mItem.setServer_ID(object.getInt("id"));
                }
                if (object.getString("city") != null) {
                    mItem.setCity(object.getString("city"));
                }
                if (object.getString("street") != null) {
                    mItem.setStreet(object.getString("street"));
                }
                if (object.getString("building") != null) {
                    mItem.setHouse(object.getString("building"));
                }
                if (object.getString("floor") != null) {
                    mItem.setFlat(object.getString("apartment"));
                }
                if (object.getString("latitude") != null) {
                    mItem.setLat(object.getDouble("latitude"));
                }
                if (object.getString("longitude") != null) {
                    mItem.setLon(object.getDouble("longitude"));
                }
                if (object.getString("entrance") != null) {
                    mItem.setEntrance(object.getString("entrance"));
                }
                if (object.getString("floor") != null) {
                    mItem.setFloor(object.getString("floor"));
                }
                mSuggestUserAddress.add(mItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mSuggestUserAddress;
    }

    /**
     * Copies phone, consultation phone and email onto a new item. Each key is optional, and any
     * JSONException is swallowed silently, returning whatever was set before it.
     */
    public static ContactInformationItem parseContactInformation(JSONObject response) {
        HashMap<String, String> params = new HashMap<>();
        ContactInformationItem item = new ContactInformationItem();
        try {
            if (response.has("phone") && !response.isNull("phone")) {
                item.setPhone(response.getString("phone"));
                params.put("phone", response.getString("phone"));
            }
            if (response.has("consultation_phone") && !response.isNull("consultation_phone")) {
                item.setConsultingPhone(response.getString("consultation_phone"));
                params.put("consultation_phone", response.getString("consultation_phone"));
            }

            if (response.has("email") && !response.isNull("email")) {
                item.setEmail(response.getString("email"));
                params.put("email", response.getString("email"));
            }
        } catch (JSONException e) {
        }
        return item;
    }

    /**
     * Null input or a missing "response" gives an empty list. An error in any element stops the
     * loop silently and returns the promos already added.
     */
    public static ArrayList<PromoItem> parsePromoResponse(JSONObject response) {
        ArrayList<PromoItem> mPromoArray = new ArrayList<>();
        if (response != null) {
            try {
                if (response.has("response") && !response.isNull("response")) {
                    JSONArray array = response.getJSONArray("response");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject promoObject = array.getJSONObject(i);
                        PromoItem mPromoItem = new PromoItem();
                        // The id must be numeric or a numeric string, since getInt throws
                        // otherwise and ends the whole loop.
                        if (promoObject.has("id") && !promoObject.isNull("id")) {
                            int id = promoObject.getInt("id");
                            mPromoItem.setId(id);
                        }
                        if (promoObject.has("title") && !promoObject.isNull("title")) {
                            String mTitle = promoObject.getString("title");
                            mPromoItem.setTitle(mTitle);
                        }
                        if (promoObject.has("image") && !promoObject.isNull("image")) {
                            String mLogo = promoObject.getString("image");
                            mPromoItem.setLogo(mLogo);
                        }
                        if (promoObject.has("description") && !promoObject.isNull("description")) {
                            String mDescription = promoObject.getString("description");
                            mPromoItem.setDescription(mDescription);
                        }

                        if (promoObject.has("date_from") && !promoObject.isNull("date_from")) {
                            String mDateFrom = promoObject.getString("date_from");
                            mPromoItem.setDateFrom(mDateFrom);
                        }

                        if (promoObject.has("date_to") && !promoObject.isNull("date_to")) {
                            String mDateTo = promoObject.getString("date_to");
                            mPromoItem.setDateTo(mDateTo);
                        }
                        // Both flags are boxed Booleans read with getBoolean, which accepts
                        // true/false or the strings "true"/"false"; any other value ends the loop.
                        if (promoObject.has("is_attended") && !promoObject.isNull("is_attended")) {
                            Boolean isAttended = promoObject.getBoolean("is_attended");
                            mPromoItem.setAttended(isAttended);
                        }
                        if (promoObject.has("is_new") && !promoObject.isNull("is_new")) {
                            Boolean isNew = promoObject.getBoolean("is_new");
                            mPromoItem.setNew(isNew);
                        }

                        mPromoArray.add(mPromoItem);
                    }
                }
            } catch (JSONException e) {

            }
        }
        return mPromoArray;
    }

    /**
     * Collects up to five keys into a map. Absent or null keys get no entry at all, so callers
     * should use containsKey or check get() for null.
     */
    public static HashMap<String, String> parseRegisterUserResponse(JSONObject response) {

        HashMap<String, String> params = new HashMap<String, String>();
        if (response != null) {
            try {
                if (response.has("username") && !response.isNull("username")) {
                    params.put("username", response.getString("username"));
                }
                if (response.has("phone") && !response.isNull("phone")) {
                    params.put("phone", response.getString("phone"));
                }
                if (response.has("token") && !response.isNull("token")) {
                    params.put("token", response.getString("token"));
                }
                // Values are stored as strings whatever their JSON type, so a numeric phone_id of
                // 15 is stored as "15".
                if (response.has("phone_id") && !response.isNull("phone_id")) {
                    params.put("phone_id", response.getString("phone_id"));
                }
                if (response.has("first_name") && !response.isNull("first_name")) {
                    params.put("first_name", response.getString("first_name"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return params;
    }

    /**
     * Returns an empty string, never null, when the response is null, lacks "token", has a null
     * token or fails to read.
     */
    public static String parseUserTokenResponse(JSONObject response) {
        String token = "";
        if (response != null) {
            try {
                if (response.has("token") && !response.isNull("token")) {
                    token = response.getString("token");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return token;
    }


    /**
     * Builds a map of email, balance and username. Absent or null keys are left out, except the
     * balance case below.
     */
    public static HashMap<String, String> parseUserProfileResponse(JSONObject response) {
        HashMap<String, String> params = new HashMap<String, String>();
        try {
            if (response != null) {
                if (response.has("email") && !response.isNull("email")) {
                    params.put("email", response.getString("email"));
                }
                // A "balance" present as JSON null maps to "0", but an absent "balance" adds no
                // entry, so the two cases differ for callers.
                if (response.has("balance") && !response.isNull("balance")) {
                    params.put("balance", response.getString("balance"));
                } else if (response.has("balance") && response.isNull("balance")) {
                    params.put("balance", "0");
                }
                if (response.has("username") && !response.isNull("username")) {
                    params.put("username", response.getString("username"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Builds one CityItem per element of "response". Null input or a missing array yields an empty
     * list.
     */
    public static ArrayList<CityItem> parseCitiesResponse(JSONObject response) {

        ArrayList<CityItem> cities = new ArrayList<>();
        JSONArray citiesArr = null;
        JSONObject cityObj = null;
        if (response != null) {
            try {
                if (response.has("response") && !response.isNull("response")) {
                    citiesArr = response.getJSONArray("response");
                    for (int i = 0; i < citiesArr.length(); i++) {
                        cityObj = citiesArr.getJSONObject(i);

                        // Defaults are reset for each city, so absent fields reach the constructor
                        // as 0 or "" and never carry over from the previous city.
                        int id = 0;
                        String title = "";
                        String title_plural = "";
                        String title_plural_e = "";
                        String slug = "";
                        String latitude = "";
                        String longitude = "";

                        if (cityObj.has("id") && !cityObj.isNull("id")) {
                            id = cityObj.getInt("id");
                        }
                        if (cityObj.has("title") && !cityObj.isNull("title")) {
                            title = cityObj.getString("title");
                        }
                        if (cityObj.has("title_plural") && !cityObj.isNull("title_plural")) {
                            title_plural = cityObj.getString("title_plural");
                        }
                        if (cityObj.has("title_plural_e") && !cityObj.isNull("title_plural_e")) {
                            title_plural_e = cityObj.getString("title_plural_e");
                        }
                        if (cityObj.has("slug") && !cityObj.isNull("slug")) {
                            slug = cityObj.getString("slug");
                        }
                        // Coordinates are kept as strings exactly as sent; a numeric 43.25 becomes
                        // "43.25".
                        if (cityObj.has("latitude") && !cityObj.isNull("latitude")) {
                            latitude = cityObj.getString("latitude");
                        }
                        if (cityObj.has("longitude") && !cityObj.isNull("longitude")) {
                            longitude = cityObj.getString("longitude");
                        }
                        CityItem cityItem = new CityItem(id, title, title_plural, title_plural_e, slug, latitude, longitude);
                        cities.add(cityItem);
                    }
                }
            } catch (JSONException e) {

                // An element error ends the whole loop, but cities already added are still
                // returned.
                e.printStackTrace();
            }
        }
        return cities;
    }

    /**
     * Builds restaurant list items directly with setters, reading more fields than
     * parseRestaurant. An element error ends the loop and returns the restaurants added before it.
     */
    public static ArrayList<RestaurantItem> parseRestaurantResponse(JSONObject response) {
        ArrayList<RestaurantItem> restList = new ArrayList<>();
        JSONObject restObj = null;
        String resp = response.toString();
        Log.e("Responce from base", resp);
        if (response != null) {
            try {
                // Without a "response" array, or when it is JSON null, the list comes back empty.
                if (response.has("response") && !response.isNull("response")) {
                    JSONArray restArr = response.getJSONArray("response");
                    for (int i = 0; i < restArr.length(); i++) {
                        RestaurantItem restItem = new RestaurantItem();
                        List<RestaurantItem.FoodType> foodTypeList = new ArrayList<>();
                        restObj = restArr.getJSONObject(i);
                        if (restObj.has("is_favourite") && !restObj.isNull("is_favourite")) {
                            restItem.setIs_favourite(restObj.getBoolean("is_favourite"));
                        }
                        if (restObj.has("is_delivery_payable") && !restObj.isNull("is_delivery_payable")) {
                            // This flag and is_own_delivery arrive as booleans but are stored as 1
                            // or 0 for the item's int setters.
                            restItem.setIs_delivery_payable(restObj.getBoolean("is_delivery_payable") ? 1 : 0);
                        }
                        if (restObj.has("alcohol_license") && !restObj.isNull("alcohol_license")) {
                            restItem.setAlcohol_license(restObj.getString("alcohol_license"));
                        }
                        if (restObj.has("is_delivery_available") && !restObj.isNull("is_delivery_available")) {
                            restItem.setAvailable(restObj.getBoolean("is_delivery_available"));
                        }
                        if (restObj.has("cashless") && !restObj.isNull("cashless")) {
                            // "cashless" and "is_working_now" must be integers or numeric strings;
                            // a boolean value throws and ends the loop.
                            restItem.setCashless(restObj.getInt("cashless"));
                        }
                        if (restObj.has("allow_deferred") && !restObj.isNull("allow_deferred")) {
                            // allow_deferred becomes 1 for true and 0 for false. An absent key
                            // leaves the item's default untouched rather than forcing 0.
                            if (restObj.getBoolean("allow_deferred")) {
                                restItem.setAllow_deferred(1);
                            } else {
                                restItem.setAllow_deferred(0);
                            }
                        }
                        if (restObj.has("id") && !restObj.isNull("id")) {
                            restItem.setId(restObj.getInt("id"));
                        }
                        if (restObj.has("title") && !restObj.isNull("title")) {
                            restItem.setTitle(restObj.getString("title"));
                        }
                        if (restObj.has("slug") && !restObj.isNull("slug")) {
                            restItem.setSlug(restObj.getString("slug"));
                        }
                        if (restObj.has("delivery_time") && !restObj.isNull("delivery_time")) {
                            restItem.setDeliveryTime(restObj.getString("delivery_time"));
                        }
                        if (restObj.has("cost_min") && !restObj.isNull("cost_min")) {
                            restItem.setCostMin(restObj.getInt("cost_min"));
                        }
                        if (restObj.has("promotions") && !restObj.isNull("promotions")) {
                            restItem.setPromotions(restObj.getInt("promotions"));
                        }
                        if (restObj.has("bonus_payment") && !restObj.isNull("bonus_payment")) {
                            restItem.setBonusPayment(restObj.getInt("bonus_payment"));
                        }
                        if (restObj.has("cuisines") && !restObj.isNull("cuisines")) {
                            restItem.setCuisines(restObj.getString("cuisines"));
                        }
                        if (restObj.has("min_delivery_cost") && !restObj.isNull("min_delivery_cost")) {
                            restItem.setMinDeliveryCost(restObj.getInt("min_delivery_cost"));
                        }
                        if (restObj.has("logo") && !restObj.isNull("logo")) {
                            restItem.setLogoUrl(restObj.getString("logo"));
                        }
                        if (restObj.has("rating") && !restObj.isNull("rating")) {
                            // The rating is rounded up, so 4.1 becomes 5, 4.0 stays 4, and 0.2
                            // becomes 1.
                            restItem.setRating((int) Math.ceil(restObj.getDouble("rating")));
                        }
                        if (restObj.has("is_working_now") && !restObj.isNull("is_working_now")) {
                            restItem.setIsWorkingNow(restObj.getInt("is_working_now"));
                        }
                        if (restObj.has("schedule") && !restObj.isNull("schedule")) {
                            restItem.setSchedule(restObj.getString("schedule"));
                        }
                        if (restObj.has("is_own_delivery") && !restObj.isNull("is_own_delivery")) {
                            restItem.setIs_own_delivery(restObj.getBoolean("is_own_delivery") ? 1 : 0);
                        }
                        if (restObj.has("featured") && !restObj.isNull("featured")) {
                            // featured is mapped to 1 or 0 the same way as allow_deferred, and
                            // left unset when absent.
                            if (restObj.getBoolean("featured")) {
                                restItem.setIs_feature(1);
                            } else {
                                restItem.setIs_feature(0);
                            }
                        }

                        // Food types are attached only when the key is present. Otherwise the item
                        // keeps its own default food-type list.
                        if (restObj.has("common_food_types") && !restObj.isNull("common_food_types")) {
                            JSONArray cuisinesArray = restObj.getJSONArray("common_food_types");
                            for (int j = 0; j < cuisinesArray.length(); j++) {
                                JSONObject object = cuisinesArray.getJSONObject(j);
                                RestaurantItem.FoodType foodtypeItem = new RestaurantItem.FoodType();
                                // Each food type's slug and title are optional; an entry with
                                // neither still adds an empty FoodType.
                                if (object.has("slug") && !object.isNull("slug")) {
                                    foodtypeItem.setSlug(object.getString("slug"));
                                }
                                if (object.has("title") && !object.isNull("title")) {
                                    foodtypeItem.setTitle(object.getString("title"));
                                }
                                foodTypeList.add(foodtypeItem);
                            }
                            restItem.setFoodtypeList(foodTypeList);
                        }
                        restList.add(restItem);

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return restList;
    }

    /**
     * Returns true only when the response has a non-empty "email" value. Null input, a missing or
     * null key, or an empty string give false.
     */
    public static boolean parseResetUserPassword(JSONObject response) {
        if (response != null) {
            if (response.has("email") && !response.isNull("email")) {
                try {
                    if (response.getString("email").length() > 0) {
                        return true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Reads a paginated review page with count, next and previous links and a list of results. It
     * never returns null.
     */
    public static ReviewItem parseRestaurantReview(JSONObject response) {
        ReviewItem reviewItem = new ReviewItem();
        if (response != null) {
            try {
                if (response.has("count") && !response.isNull("count")) {
                    reviewItem.setCount(response.getInt("count"));
                }
                if (response.has("next") && !response.isNull("next")) {
                    reviewItem.setNext(response.getString("next"));
                }
                if (response.has("previous") && !response.isNull("previous")) {
                    reviewItem.setPrevious(response.getString("previous"));
                }
                if (response.has("results") && !response.isNull("results")) {
                    JSONArray resultJsonArray = response.getJSONArray("results");
                    ArrayList<ReviewItem.Results> resultsArrayList = new ArrayList<>();
                    for (int i = 0; i < resultJsonArray.length(); i++) {
                        JSONObject resultJsonObject = resultJsonArray.getJSONObject(i);
                        ReviewItem.Results results = new ReviewItem.Results();
                        // Unlike the guarded fields above, these four keys are required. One
                        // missing in any result aborts the remaining results, and the results list
                        // is never set, while count, next and previous stay set.
                        results.setUser(resultJsonObject.getString("user"));
                        results.setRating(resultJsonObject.getInt("rating"));
                        results.setText(resultJsonObject.getString("text"));
                        results.setDatetime_created(resultJsonObject.getString("datetime_created"));
                        // Replies are optional per review. Inside each reply, text, respondent and
                        // datetime_created are all required in the same way.
                        if (resultJsonObject.has("reviewreply_set") && !resultJsonObject.isNull("reviewreply_set")) {
                            JSONArray reviewJsonArray = resultJsonObject.getJSONArray("reviewreply_set");
                            ArrayList<ReviewItem.Results.ReviewreplySet> reviewreplySetArrayList = new ArrayList<>();
                            for (int j = 0; j < reviewJsonArray.length(); j++) {
                                JSONObject reviewJsonObject = reviewJsonArray.getJSONObject(j);
                                ReviewItem.Results.ReviewreplySet review = new ReviewItem.Results.ReviewreplySet();
                                review.setText(reviewJsonObject.getString("text"));
                                review.setRespondent(reviewJsonObject.getString("respondent"));
                                review.setDatetime_created(reviewJsonObject.getString("datetime_created"));
                                reviewreplySetArrayList.add(review);
                            }
                            // A review without a reply set keeps the Results object's own default
                            // for replies.
                            results.setReviewreply_set(reviewreplySetArrayList);
                        }
                        resultsArrayList.add(results);
                    }
                    reviewItem.setResults(resultsArrayList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return reviewItem;
    }

    /**
     * Builds one SquareItem per element from id, cost and title, with 0, 0 and "" as defaults for
     * absent fields.
     */
    public static ArrayList<SquareItem> parseSquareResponse(JSONObject response) {
        SquareItem squareItem = null;
        ArrayList<SquareItem> items = new ArrayList<>();
        JSONArray squareArray = null;
        if (response != null) {
            try {
                if (response.has("response") && !response.isNull("response")) {
                    squareArray = response.getJSONArray("response");
                    for (int i = 0; i < squareArray.length(); i++) {
                        JSONObject squareItemObj = squareArray.getJSONObject(i);
                        int id = 0;
                        int cost = 0;
                        String text = "";
                        if (squareItemObj.has("id") && !squareItemObj.isNull("id")) {
                            id = squareItemObj.getInt("id");
                        }
                        if (squareItemObj.has("cost") && !squareItemObj.isNull("cost")) {
                            cost = squareItemObj.getInt("cost");
                        }
                        if (squareItemObj.has("title") && !squareItemObj.isNull("title")) {
                            text = squareItemObj.getString("title");
                        }
                        squareItem = new SquareItem(id, cost, text);
                        items.add(squareItem);
                    }
                }
                // The return inside the try and the one after it give the same list. After an
                // element error, only the items before it are returned.
                return items;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return items;
    }

    /**
     * Merges two kinds of search hits into one list: dish matches grouped under their restaurant,
     * then plain restaurant matches. An error stops parsing and returns the items added so far.
     */
    public static ArrayList<RestaurantItem> parseSearchResponse(JSONObject response) {
        System.out.println("Search Resp: " + response.toString());
        ArrayList<RestaurantItem> items = new ArrayList<>();
        JSONArray respArray = null;
        try {
            // Each "food_list_result" entry becomes one RestaurantItem that carries the matched
            // dishes as children, plus selected fields copied from its "restaurant" object.
            if (response.has("food_list_result") && !response.isNull("food_list_result")) {
                respArray = response.getJSONArray("food_list_result");
                for (int i = 0; i < respArray.length(); i++) {
                    JSONObject obj = respArray.getJSONObject(i);
                    JSONArray foodListArr = null;
                    JSONObject restObj = null;
                    JSONObject foodObj = null;
                    RestaurantItem item = new RestaurantItem();
                    RestMenuChildItem itemChild = null;
                    RestaurantItem parsedItem = null;
                    if (obj.has("food_list") && !obj.isNull("food_list")) {
                        foodListArr = obj.getJSONArray("food_list");
                        for (int y = 0; y < foodListArr.length(); y++) {
                            foodObj = foodListArr.getJSONObject(y);
                            // parseMenuChildItem returns null for inactive or malformed dishes,
                            // and those are left out of the item.
                            itemChild = parseMenuChildItem(foodObj);
                            if (itemChild != null) {
                                item.addChildItem(itemChild);
                            }
                        }
                    }
                    if (obj.has("restaurant") && !obj.isNull("restaurant")) {
                        restObj = obj.getJSONObject("restaurant");
                        // Only the listed fields are copied from the parsed restaurant into the
                        // item holding the dishes. Fields not copied, such as cashless, favourite
                        // or person amount, keep the item's defaults.
                        parsedItem = parseRestaurant(restObj);
                        item.setId(parsedItem.getId());
                        item.setCostMin(parsedItem.getCostMin());
                        item.setPromotions(parsedItem.getPromotions());
                        item.setMinDeliveryCost(parsedItem.getMinDeliveryCost());
                        item.setIsWorkingNow(parsedItem.getIsWorkingNow());
                        item.setBonusPayment(parsedItem.getBonusPayment());
                        item.setRating(parsedItem.getRating());
                        item.setLogoUrl(parsedItem.getLogoUrl());
                        item.setTitle(parsedItem.getTitle());
                        item.setDeliveryTime(parsedItem.getDeliveryTime());
                        item.setSlug(parsedItem.getSlug());
                        item.setCuisines(parsedItem.getCuisines());
                        item.setSchedule(parsedItem.getSchedule());
                        item.setAvailable(parsedItem.getAvailable());
                        item.setFoodtypeList(parsedItem.getFoodtypeList());
                        item.setIs_feature(parsedItem.getIs_feature());
                    }

                    // The item is added even without a "restaurant" object, in which case it holds
                    // only dishes and default restaurant fields.
                    items.add(item);
                }
            }
            // Plain restaurant matches are appended after all dish groups, so dish groups always
            // come first in the result.
            if (response.has("restaurants") && !response.isNull("restaurants")) {

                JSONArray restArray = response.getJSONArray("restaurants");
                for (int i = 0; i < restArray.length(); i++) {
                    JSONObject restItem = restArray.getJSONObject(i);
                    RestaurantItem parsedItem = parseRestaurant(restItem);
                    parsedItem.setId(parsedItem.getId());
                    parsedItem.setCostMin(parsedItem.getCostMin());
                    parsedItem.setPromotions(parsedItem.getPromotions());
                    parsedItem.setMinDeliveryCost(parsedItem.getMinDeliveryCost());
                    parsedItem.setIsWorkingNow(parsedItem.getIsWorkingNow());
                    parsedItem.setBonusPayment(parsedItem.getBonusPayment());
                    parsedItem.setRating(parsedItem.getRating());
                    parsedItem.setLogoUrl(parsedItem.getLogoUrl());
                    parsedItem.setTitle(parsedItem.getTitle());
                    parsedItem.setDeliveryTime(parsedItem.getDeliveryTime());
                    parsedItem.setSlug(parsedItem.getSlug());
                    parsedItem.setCuisines(parsedItem.getCuisines());
                    parsedItem.setSchedule(parsedItem.getSchedule());
                    parsedItem.setIs_feature(parsedItem.getIs_feature());
                    parsedItem.setFoodtypeList(parsedItem.getFoodtypeList());
                    // The object from parseRestaurant is added itself, so all of its fields,
                    // including favourite and person amount, are kept.
                    items.add(parsedItem);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Fills restaurant details. "address" is an array of strings added one by one in order, and
     * the other fields are optional text.
     */
    public static RestaurantAboutItem parseRestaurantAbout(JSONObject response) {
        RestaurantAboutItem item = new RestaurantAboutItem();
        if (response != null) {
            try {
                if (response.has("address") && !response.isNull("address")) {
                    JSONArray addressArray = response.getJSONArray("address");
                    for (int i = 0; i < addressArray.length(); i++) {
                        // Each address entry is read with getString, so a number in the array is
                        // added as its text form.
                        item.addAddress(addressArray.getString(i));
                    }
                }
                if (response.has("cuisines") && !response.isNull("cuisines")) {
                    item.setCuisines(response.getString("cuisines"));
                }
                if (response.has("need_to_know") && !response.isNull("need_to_know")) {
                    item.setNeedtoknow(response.getString("need_to_know"));
                }
                if (response.has("schedule") && !response.isNull("schedule")) {
                    item.setSchedule(response.getString("schedule"));
                }
                if (response.has("specialization") && !response.isNull("specialization")) {
                    item.setSpecialization(response.getString("specialization"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return item;
    }

    /**
     * Builds the active menu categories of a restaurant. Inactive categories are dropped rather
     * than returned with a flag.
     */
    public static ArrayList<RestMenuParentItem> parseRestaurantMenuParent(JSONObject response) {
        ArrayList<RestMenuParentItem> items = new ArrayList<>();
        JSONArray itemsArray = null;
        JSONObject itemObj = null;
        if (response != null) {
            try {
                if (response.has("response") && !response.isNull("response")) {
                    itemsArray = response.getJSONArray("response");
                    for (int i = 0; i < itemsArray.length(); i++) {
                        itemObj = itemsArray.getJSONObject(i);
                        RestMenuParentItem item = new RestMenuParentItem();
                        if (itemObj.has("is_active") && !itemObj.isNull("is_active")) {
                            // "is_active" must be an integer here: 1 means active and any other
                            // number inactive. A boolean value throws and ends the whole loop.
                            item.setIs_active((itemObj.getInt("is_active") == 1) ? true : false);
                        }
                        // Only categories whose flag ends up true are read further and added. When
                        // "is_active" is absent, the flag keeps the item's default.
                        if (item.is_active() == true) {
                            if (itemObj.has("id") && !itemObj.isNull("id")) {
                                item.setId(itemObj.getInt("id"));
                            }
                            if (itemObj.has("title") && !itemObj.isNull("title")) {
                                item.setTitle(itemObj.getString("title"));
                            }
                            if (itemObj.has("logo") && !itemObj.isNull("logo")) {
                                item.setLogo(itemObj.getString("logo"));
                            }
                            if (itemObj.has("description") && !itemObj.isNull("description")) {
                                item.setDescription(itemObj.getString("description"));
                            }
                            if (itemObj.has("restaurant") && !itemObj.isNull("restaurant")) {
                                item.setRestaurant(itemObj.getInt("restaurant"));
                            }
                            if (itemObj.has("parent") && !itemObj.isNull("parent")) {
                                item.setParent(itemObj.getInt("parent"));
                            }
                            if (itemObj.has("position") && !itemObj.isNull("position")) {
                                item.setPosition(itemObj.getInt("position"));
                            }
                            if (itemObj.has("food_count") && !itemObj.isNull("food_count")) {
                                // food_count is kept as a string, so a numeric 12 is stored as
                                // "12".
                                item.setFood_count(itemObj.getString("food_count"));
                            }
                            if (itemObj.has("type_display") && !itemObj.isNull("type_display")) {
                                item.setType_display(itemObj.getString("type_display"));
                            }
                            if (itemObj.has("is_alcohol") && !itemObj.isNull("is_alcohol")) {
                                item.setIs_alcohol(itemObj.getBoolean("is_alcohol") ? 1 : 0);
                            }
                            items.add(item);
                        }

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return items;
    }

    /**
     * Builds the dishes of a menu section through parseMenuChildItem, keeping only the non-null
     * results.
     */
    public static ArrayList<RestMenuChildItem> parseRestaurantMenuChild(JSONObject response) {
        ArrayList<RestMenuChildItem> items = new ArrayList<>();
        JSONArray itemsArray = null;
        JSONObject itemObj = null;
        if (response != null) {
            try {
                if (response.has("response") && !response.isNull("response")) {
                    itemsArray = response.getJSONArray("response");
                    RestMenuChildItem item = null;
                    for (int i = 0; i < itemsArray.length(); i++) {
                        itemObj = itemsArray.getJSONObject(i);
                        item = parseMenuChildItem(itemObj);
                        // Null results, which mark inactive or malformed dishes, are skipped, so
                        // the list size can be smaller than the array's length.
                        if (item != null) {
                            items.add(item);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return items;
    }

    /**
     * Shared by parseRestaurantMenuChild and parseSearchResponse. Returns null for an inactive
     * dish and for any JSONException, so both callers filter out nulls.
     */
    private static RestMenuChildItem parseMenuChildItem(JSONObject itemObj) {
        RestMenuChildItem item = new RestMenuChildItem();
        try {
            if (itemObj.has("is_active") && !itemObj.isNull("is_active")) {
                // "is_active" may come either as 0/1 or as a boolean
                Object aObj = itemObj.get("is_active");
                // Any other type, such as the string "1", sets nothing, and the item's default
                // flag decides.
                if (aObj instanceof Integer)
                    item.setIs_active(((Integer) aObj) == 1 ? true : false);
                else {
                    if (aObj instanceof Boolean)
                        item.setIs_active((Boolean) aObj);
                }
            }
            // Fields are read only for active dishes, so an inactive one never pays for parsing
            // the rest.
            if (item.is_active() == true) {
                if (itemObj.has("id") && !itemObj.isNull("id")) {
                    item.setId(itemObj.getInt("id"));
                }
                if (itemObj.has("title") && !itemObj.isNull("title")) {
                    item.setTitle(itemObj.getString("title"));
                }
                if (itemObj.has("type") && !itemObj.isNull("type")) {
                    // "type" becomes 1 only for the exact string "food_type". Any other value, or
                    // a missing or null key, gives 0.
                    item.setType((itemObj.getString("type").equals("food_type") ? 1 : 0));
                } else {
                    item.setType(0);
                }
                if (itemObj.has("logo") && !itemObj.isNull("logo")) {
                    item.setLogo(itemObj.getString("logo"));
                }
                // "food_type_id" wins when both keys are present, and "food_type" is used only as
                // the fallback.
                if (itemObj.has("food_type_id") && !itemObj.isNull("food_type_id")) {
                    item.setFood_type(itemObj.getInt("food_type_id"));
                } else if (itemObj.has("food_type") && !itemObj.isNull("food_type")) {
                    item.setFood_type(itemObj.getInt("food_type"));
                }
                if (itemObj.has("price") && !itemObj.isNull("price")) {
                    // An empty-string price is taken as 0 instead of letting getDouble throw. A
                    // string like "1500.50" is parsed as 1500.5 and then narrowed to float.
                    if (itemObj.getString("price").equals("")) {
                        item.setPrice(0.0f);
                    } else {
                        item.setPrice((float) itemObj.getDouble("price"));
                    }
                }
                // discount_price follows the same rule. An absent key leaves the item's default
                // rather than 0.
                if (itemObj.has("discount_price") && !itemObj.isNull("discount_price")) {
                    if (itemObj.getString("discount_price").equals("")) {
                        item.setDiscount_price(0.0f);
                    } else {
                        item.setDiscount_price((float) itemObj.getDouble("discount_price"));
                    }
                }
                if (itemObj.has("position") && !itemObj.isNull("position")) {
                    item.setPosition(itemObj.getInt("position"));
                }
                if (itemObj.has("note") && !itemObj.isNull("note")) {
                    item.setNote(itemObj.getString("note"));
                }
                if (itemObj.has("speciality") && !itemObj.isNull("speciality")) {
                    item.setSpeciality(itemObj.getString("speciality"));
                }
                if (itemObj.has("description") && !itemObj.isNull("description")) {
                    item.setDescription(itemObj.getString("description"));
                }
                if (itemObj.has("ingredients") && !itemObj.isNull("ingredients")) {
                    item.setIngridients(itemObj.getString("ingredients"));
                }
                if (itemObj.has("has_modification") && !itemObj.isNull("has_modification")) {
                    item.setHasModification((itemObj.getBoolean("has_modification")));
                }
            } else {
                // Setting null here is what signals an inactive dish to both callers.
                item = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed field discards the whole dish rather than returning it half-filled.
            return null;
        }
        return item;
    }

    /**
     * Builds one CuisineItem per element, with 0 or "" for absent fields. An element error ends
     * the loop and keeps the earlier cuisines.
     */
    public static ArrayList<CuisineItem> parseCuisines(JSONObject response) {
        ArrayList<CuisineItem> cuisinesList = new ArrayList<>();
        JSONArray cuisinesArr = null;
        if (response != null) {
            try {
                if (response.has("response") && !response.isNull("response")) {
                    cuisinesArr = response.getJSONArray("response");
                    for (int i = 0; i < cuisinesArr.length(); i++) {
                        CuisineItem cuisineItem = null;
                        JSONObject cuisineObj = cuisinesArr.getJSONObject(i);
                        int cuisine_id = 0;
                        String title = "";
                        String title_adj = "";
                        String slug = "";
                        int position = 0;
                        if (cuisineObj.has("id") && !cuisineObj.isNull("id")) {
                            cuisine_id = cuisineObj.getInt("id");
                        }
                        if (cuisineObj.has("title") && !cuisineObj.isNull("title")) {
                            title = cuisineObj.getString("title");
                        }
                        if (cuisineObj.has("title_adj") && !cuisineObj.isNull("title_adj")) {
                            title_adj = cuisineObj.getString("title_adj");
                        }
                        if (cuisineObj.has("slug") && !cuisineObj.isNull("slug")) {
                            slug = cuisineObj.getString("slug");
                        }
                        if (cuisineObj.has("position") && !cuisineObj.isNull("position")) {
                            position = cuisineObj.getInt("position");
                        }
                        cuisineItem = new CuisineItem(cuisine_id, title, title_adj, slug, position);
                        cuisinesList.add(cuisineItem);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return cuisinesList;
    }

    /**
     * Builds one FoodCategoryItem per element from id, position, title, slug, the logo key and
     * featured, with 0 or "" defaults.
     */
    public static ArrayList<FoodCategoryItem> parseFoodCaterory(JSONObject response) {
        ArrayList<FoodCategoryItem> foodCategoryItemsList = new ArrayList<>();
        JSONArray foodtypeArr = null;
        if (response != null) {
            try {
                if (response.has("response") && !response.isNull("response")) {
                    foodtypeArr = response.getJSONArray("response");
                    for (int i = 0; i < foodtypeArr.length(); i++) {
                        FoodCategoryItem foodcatItem = null;
                        JSONObject foodtypeObj = foodtypeArr.getJSONObject(i);
                        int id = 0;
                        String title = "";
                        String slug = "";
                        int featured = 0;
                        String logo_url = "";
                        int position = 0;
                        if (foodtypeObj.has("id") && !foodtypeObj.isNull("id")) {
                            id = foodtypeObj.getInt("id");
                        }
                        if (foodtypeObj.has("position") && !foodtypeObj.isNull("position")) {
                            position = foodtypeObj.getInt("position");
                        }
                        if (foodtypeObj.has("title") && !foodtypeObj.isNull("title")) {
                            title = foodtypeObj.getString("title");
                        }
                        if (foodtypeObj.has("slug") && !foodtypeObj.isNull("slug")) {
                            slug = foodtypeObj.getString("slug");
                        }
                        if (foodtypeObj.has("logo_androind") && !foodtypeObj.isNull("logo_androind")) {
                            logo_url = foodtypeObj.getString("logo_androind");
                        }
                        if (foodtypeObj.has("featured") && !foodtypeObj.isNull("featured")) {
                            // featured is stored as 1 for true and 0 otherwise, and stays 0 when
                            // absent.
                            if (foodtypeObj.getBoolean("featured")) {
                                featured = 1;
                            } else {
                                featured = 0;
                            }
                        }
                        foodcatItem = new FoodCategoryItem(id, title, slug, featured, logo_url, position);
                        foodCategoryItemsList.add(foodcatItem);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return foodCategoryItemsList;
    }

    /**
     * Builds PhoneItems from the "response" array. Only id, number and the two flags come from
     * JSON.
     */
    public static ArrayList<PhoneItem> parseUserPhoneList(JSONObject response) {
        ArrayList<PhoneItem> list = new ArrayList<>();
        JSONArray objArr = null;
        JSONObject objItem = null;
        if (response != null) {
            try {
                if (response.has("response") && !response.isNull("response")) {
                    objArr = response.getJSONArray("response");
                    for (int i = 0; i < objArr.length(); i++) {
                        objItem = objArr.getJSONObject(i);
                        String phone = "";
                        int ID = 0;
                        boolean isDefault = false;
                        boolean isVerified = false;

                        if (objItem.has("id") && !objItem.isNull("id")) {
                            ID = objItem.getInt("id");
                        }
                        if (objItem.has("phone") && !objItem.isNull("phone")) {
                            phone = objItem.getString("phone");
                        }
                        if (objItem.has("is_default") && !objItem.isNull("is_default")) {
                            isDefault = objItem.getBoolean("is_default");
                        }
                        if (objItem.has("is_verified") && !objItem.isNull("is_verified")) {
                            isVerified = objItem.getBoolean("is_verified");
                        }
                        // Every phone gets the same fixed constructor values, 0 first and 1 last,
                        // whatever the server sent.
                        PhoneItem item = new PhoneItem(0, ID, phone, isDefault, isVerified, 1);
                        list.add(item);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Always returns a PhoneItem, even for null input or a parse error, using id 0, an empty phone
     * and false flags as defaults.
     */
    public static PhoneItem parseUserPhone(JSONObject response) {
        String phone = "";
        int ID = 0;
        boolean isDefault = false;
        boolean isVerified = false;
        if (response != null) {
            try {
                if (response.has("id") && !response.isNull("id")) {
                    ID = response.getInt("id");
                }
                if (response.has("phone") && !response.isNull("phone")) {
                    phone = response.getString("phone");
                }
                if (response.has("is_default") && !response.isNull("is_default")) {
                    isDefault = response.getBoolean("is_default");
                }
                if (response.has("is_verified") && !response.isNull("is_verified")) {
                    isVerified = response.getBoolean("is_verified");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new PhoneItem(0, ID, phone, isDefault, isVerified, 1);
    }

    /**
     * Maps server keys to local names: "building" to house, "apartment" to flat and "door_code" to
     * intercom. It always returns an item, which for null input has id 0 and empty strings.
     */
    public static AddressItem parseUserAddress(JSONObject response) {
        int ID = 0;
        String city = "";
        String street = "";
        String house = "";
        String flat = "";
        String entrance = "";
        String floor = "";
        String intercom = "";
        boolean isDefault = false;
        if (response != null) {
            try {
                if (response.has("id") && !response.isNull("id")) {
                    ID = response.getInt("id");
                }
                if (response.has("city") && !response.isNull("city")) {
                    city = response.getString("city");
                }
                if (response.has("street") && !response.isNull("street")) {
                    street = response.getString("street");
                }
                if (response.has("building") && !response.isNull("building")) {
                    house = response.getString("building");
                }
                if (response.has("apartment") && !response.isNull("apartment")) {
                    flat = response.getString("apartment");
                }
                if (response.has("entrance") && !response.isNull("entrance")) {
                    entrance = response.getString("entrance");
                }
                if (response.has("floor") && !response.isNull("floor")) {
                    floor = response.getString("floor");
                }
                if (response.has("door_code") && !response.isNull("door_code")) {
                    intercom = response.getString("door_code");
                }
                if (response.has("is_default") && !response.isNull("is_default")) {
                    isDefault = response.getBoolean("is_default");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The server id goes first, followed by a fixed 0, and a fixed 1 goes last.
        // parseUserAddressList builds its items with the same layout.
        return new AddressItem(ID, 0, city, street, house, flat, entrance, floor, intercom, isDefault, 1);
    }

    /**
     * Applies parseUserAddress's key mapping and defaults to each element of "response". An
     * element error ends the loop and keeps the addresses already built.
     */
    public static ArrayList<AddressItem> parseUserAddressList(JSONObject response) {
        ArrayList<AddressItem> list = new ArrayList<>();
        JSONArray objArr = null;
        JSONObject objItem = null;
        if (response != null) {
            try {
                if (response.has("response") && !response.isNull("response")) {
                    objArr = response.getJSONArray("response");
                    for (int i = 0; i < objArr.length(); i++) {
                        objItem = objArr.getJSONObject(i);
                        int ID = 0;
                        String city = "";
                        String street = "";
                        String house = "";
                        String flat = "";
                        String entrance = "";
                        String floor = "";
                        String intercom = "";
                        boolean isDefault = false;
                        if (objItem.has("id") && !objItem.isNull("id")) {
                            ID = objItem.getInt("id");
                        }
                        if (objItem.has("city") && !objItem.isNull("city")) {
                            city = objItem.getString("city");
                        }
                        if (objItem.has("street") && !objItem.isNull("street")) {
                            street = objItem.getString("street");
                        }
                        if (objItem.has("building") && !objItem.isNull("building")) {
                            house = objItem.getString("building");
                        }
                        if (objItem.has("apartment") && !objItem.isNull("apartment")) {
                            flat = objItem.getString("apartment");
                        }
                        if (objItem.has("entrance") && !objItem.isNull("entrance")) {
                            entrance = objItem.getString("entrance");
                        }
                        if (objItem.has("floor") && !objItem.isNull("floor")) {
                            floor = objItem.getString("floor");
                        }
                        if (objItem.has("door_code") && !objItem.isNull("door_code")) {
                            intercom = objItem.getString("door_code");
                        }
                        if (objItem.has("is_default") && !objItem.isNull("is_default")) {
                            isDefault = objItem.getBoolean("is_default");
                        }
                        AddressItem item = new AddressItem(ID, 0, city, street, house, flat, entrance, floor, intercom, isDefault, 1);
                        list.add(item);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * True only when "status" is exactly the lowercase string "success". Null input, a missing key
     * or any other status give false.
     */
    public static boolean parseOrderComplete(JSONObject response) {
        try {
            if (response != null) {
                if (response.has("status") && !response.isNull("status")) {
                    if (response.getString("status").equals("success")) {
                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Thin public entry to parseRestaurant, so the info response gets the same defaults and
     * person-amount fields as search results.
     */
    public static RestaurantItem parseRestaurantInfoResponse(JSONObject response) {
        return parseRestaurant(response);
    }

    /**
     * Builds a RestaurantItem from locals initialised to defaults. An exception midway still
     * yields an item with the fields read so far and defaults for the rest, and the method never
     * returns null.
     */
    private static RestaurantItem parseRestaurant(JSONObject response) {
        int id = 0;
        int costMin = 0;
        int promotions = 0;
        int minDeliveryCost = 0;
        int isWorkingNow = 0;
        int bonusPayment = 0;
        int rating = 0;
        int cashless = 0;
        int is_deffered = 0;
        int is_delivery_payable = 0;
        int is_featured = 0;
        String logoUrl = "";
        String title = "";
        String deliveryTime = "";
        String slug = "";
        String cuisines = "";
        String schedule = "";
        String alcohol_license = "";
        // defaultPersonAmount starts at 1, so an absent key yields 1 rather than 0.
        int defaultPersonAmount = 1;
        Boolean isPersonRequered = false;
        List<RestaurantItem.FoodType> foodTypeList = new ArrayList<>();
        Boolean isFavourite = false;
        boolean is_delivery_available = false;

        if (response != null) {
            System.out.println(response);
            try {
                if (response.has("id") && !response.isNull("id")) {
                    id = response.getInt("id");
                }
                if (response.has("cost_min") && !response.isNull("cost_min")) {
                    costMin = response.getInt("cost_min");
                }
                if (response.has("promotions") && !response.isNull("promotions")) {
                    promotions = response.getInt("promotions");
                }
                if (response.has("min_delivery_cost") && !response.isNull("min_delivery_cost")) {
                    minDeliveryCost = response.getInt("min_delivery_cost");
                }
                if (response.has("is_working_now") && !response.isNull("is_working_now")) {
                    isWorkingNow = response.getInt("is_working_now");
                }
                if (response.has("bonus_payment") && !response.isNull("bonus_payment")) {
                    bonusPayment = response.getInt("bonus_payment");
                }
                if (response.has("rating") && !response.isNull("rating")) {
                    // getInt truncates a fractional rating, so 4.7 becomes 4.
                    // parseRestaurantResponse rounds the same field up instead.
                    rating = response.getInt("rating");
                }
                if (response.has("logo") && !response.isNull("logo")) {
                    logoUrl = response.getString("logo");
                }
                if (response.has("title") && !response.isNull("title")) {
                    title = response.getString("title");
                }
                if (response.has("delivery_time") && !response.isNull("delivery_time")) {
                    deliveryTime = response.getString("delivery_time");
                }
                if (response.has("slug") && !response.isNull("slug")) {
                    slug = response.getString("slug");
                }
                if (response.has("") && !response.isNull("")) {
                    cuisines = response.getString("");
                }
                if (response.has("") && !response.isNull("")) {
                    cuisines = response.getString("");
                }
                if (response.has("schedule") && !response.isNull("schedule")) {
                    schedule = response.getString("schedule");
                }
                if (response.has("cashless") && !response.isNull("cashless")) {
                    cashless = response.getInt("cashless");
                }
                if (response.has("allow_deferred") && !response.isNull("allow_deferred")) {
                    // The three booleans below are turned into 1 or 0 ints for the constructor.
                    // is_delivery_available stays a real boolean.
                    if (response.getBoolean("allow_deferred")) {
                        is_deffered = 1;
                    } else {
                        is_deffered = 0;
                    }
                }
                if (response.has("is_delivery_payable") && !response.isNull("is_delivery_payable")) {
                    if (response.getBoolean("is_delivery_payable")) {
                        is_delivery_payable = 1;
                    } else {
                        is_delivery_payable = 0;
                    }
                }
                if (response.has("is_delivery_available") && !response.isNull("is_delivery_available")) {
                    is_delivery_available = response.getBoolean("is_delivery_available");
                }
                if (response.has("featured") && !response.isNull("featured")) {
                    if (response.getBoolean("featured")) {
                        is_featured = 1;
                    } else {
                        is_featured = 0;
                    }
                }
                if (response.has("is_own_delivery") && !response.isNull("is_own_delivery")) {
                }
                if (response.has("alcohol_license") && !response.isNull("alcohol_license")) {
                    alcohol_license = response.getString("alcohol_license");
                }
                if (response.has("is_person_amount_required") && !response.isNull("is_person_amount_required")) {
                    isPersonRequered = response.getBoolean("is_person_amount_required");
                }
                if (response.has("default_person_amount") && !response.isNull("default_person_amount")) {
                    defaultPersonAmount = response.getInt("default_person_amount");
                }
                if (response.has("is_favourite") && !response.isNull("is_favourite")) {
                    isFavourite = response.getBoolean("is_favourite");
                }
                // Each food type's slug and title are optional. The list is always set, and is
                // empty when the key is absent.
                if (response.has("common_food_types") && !response.isNull("common_food_types")) {

                    JSONArray cuisinesArray = response.getJSONArray("common_food_types");
                    for (int i = 0; i < cuisinesArray.length(); i++) {
                        JSONObject object = cuisinesArray.getJSONObject(i);
                        RestaurantItem.FoodType foodtypeItem = new RestaurantItem.FoodType();

                        if (object.has("slug") && !object.isNull("slug")) {
                            foodtypeItem.setSlug(object.getString("slug"));
                        }

                        if (object.has("title") && !object.isNull("title")) {
                            foodtypeItem.setTitle(object.getString("title"));
                        }

                        foodTypeList.add(foodtypeItem);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The constructor takes only the core fields. Person amount, the food types and the
        // favourite flag are applied afterwards with setters.
        RestaurantItem item = new RestaurantItem(id, costMin, promotions, minDeliveryCost,
                isWorkingNow, bonusPayment, rating, logoUrl, title,
                deliveryTime, slug, cuisines, schedule, is_delivery_available,
                cashless, is_deffered, is_delivery_payable, is_featured, alcohol_license);
        item.setDefaultPersonAmount(defaultPersonAmount);
        item.setFoodtypeList(foodTypeList);
        item.setPersonRequered(isPersonRequered);
        item.setIs_favourite(isFavourite);
        return item;
    }

    /**
     * Builds HistoryOrderItems for the dishes of a past order. An element error ends the loop and
     * returns the dishes already built.
     */
    public static ArrayList<HistoryOrderItem> parseHistoryOrderResponse(JSONObject response) {
        ArrayList<HistoryOrderItem> list = new ArrayList<>();
        JSONArray objArr = null;
        JSONObject itemObj = null;
        if (response != null) {
            try {
                if (response.has("response") && !response.isNull("response")) {
                    objArr = response.getJSONArray("response");
                    for (int i = 0; i < objArr.length(); i++) {
                        itemObj = objArr.getJSONObject(i);
                        int id = 0;
                        int food_id = 0;
                        String image = "";
                        int count = 0;
                        int price = 0;
                        int disc_price = 0;
                        String food_description = "";
                        String title = "";
                        // is_active defaults to true, so entries without the key count as active.
                        boolean is_active = true;

                        if (itemObj.has("id") && !itemObj.isNull("id")) {
                            id = itemObj.getInt("id");
                        }
                        if (itemObj.has("food_id") && !itemObj.isNull("food_id")) {
                            food_id = itemObj.getInt("food_id");
                        }
                        if (itemObj.has("image") && !itemObj.isNull("image")) {
                            image = itemObj.getString("image");
                        }
                        if (itemObj.has("count") && !itemObj.isNull("count")) {
                            count = itemObj.getInt("count");
                        }
                        if (itemObj.has("price") && !itemObj.isNull("price")) {
                            // Prices are read as doubles and cast, which drops the fraction, so
                            // 1299.99 becomes 1299.
                            price = (int) itemObj.getDouble("price");
                        }
                        if (itemObj.has("discount_price") && !itemObj.isNull("discount_price")) {
                            disc_price = (int) itemObj.getDouble("discount_price");
                        }
                        if (itemObj.has("food_description") && !itemObj.isNull("food_description")) {
                            food_description = itemObj.getString("food_description");
                        }
                        if (itemObj.has("title") && !itemObj.isNull("title")) {
                            title = itemObj.getString("title");
                        }
                        if (itemObj.has("is_active") && !itemObj.isNull("is_active")) {
                            is_active = itemObj.getBoolean("is_active");
                        }
                        HistoryOrderItem item = new HistoryOrderItem(id, food_id, image, count,
                                price, disc_price, food_description, title, is_active);
                        list.add(item);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Builds the order history list. Each item also records its place in the list.
     */
    public static ArrayList<HistoryItem> parseHistoryResponse(JSONObject response) {
        ArrayList<HistoryItem> list = new ArrayList<HistoryItem>();
        JSONArray objArr = null;
        JSONObject itemObj = null;
        if (response != null) {
            try {
                if (response.has("response") && !response.isNull("response")) {
                    objArr = response.getJSONArray("response");
                    for (int i = 0; i < objArr.length(); i++) {
                        itemObj = objArr.getJSONObject(i);
                        int order_id = 0;
                        String status = "";
                        String datetime_created = "";
                        int total_price = 0;
                        int orderitems_count = 0;
                        int restaurant_min_cost = 0;
                        String restaurant_slug = "";
                        String restaurant_name = "";
                        Boolean is_review_available = false;
                        int code = 0;
                        if (itemObj.has("id") && !itemObj.isNull("id")) {
                            order_id = itemObj.getInt("id");
                        }
                        if (itemObj.has("status") && !itemObj.isNull("status")) {
                            status = itemObj.getString("status");
                        }
                        if (itemObj.has("datetime_created") && !itemObj.isNull("datetime_created")) {
                            datetime_created = itemObj.getString("datetime_created");
                        }
                        if (itemObj.has("total_price") && !itemObj.isNull("total_price")) {
                            // total_price is read with getInt, so a fractional value such as
                            // 2500.5 is truncated to 2500.
                            total_price = itemObj.getInt("total_price");
                        }
                        if (itemObj.has("orderitems_count") && !itemObj.isNull("orderitems_count")) {
                            orderitems_count = itemObj.getInt("orderitems_count");
                        }
                        if (itemObj.has("restaurant_min_cost") && !itemObj.isNull("restaurant_min_cost")) {
                            restaurant_min_cost = itemObj.getInt("restaurant_min_cost");
                        }
                        if (itemObj.has("restaurant_slug") && !itemObj.isNull("restaurant_slug")) {
                            restaurant_slug = itemObj.getString("restaurant_slug");
                        }
                        if (itemObj.has("code") && !itemObj.isNull("code")) {
                            code = itemObj.getInt("code");
                        }
                        if (itemObj.has("restaurant_title") && !itemObj.isNull("restaurant_title")) {
                            restaurant_name = itemObj.getString("restaurant_title");
                        }
                        if (itemObj.has("is_review_available") && !itemObj.isNull("is_review_available")) {
                            is_review_available = itemObj.getBoolean("is_review_available");
                        }
                        // The first argument is i + 1, so the first order in the response gets 1,
                        // the second 2, and so on.
                        HistoryItem item = new HistoryItem(i + 1, order_id, status, datetime_created, total_price,
                                orderitems_count, restaurant_min_cost, restaurant_slug, code, restaurant_name);
                        item.setIs_review_available(is_review_available);
                        list.add(item);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Builds AvailableReviewsItems from "response". total_price is kept as a double here, unlike
     * the int prices in the history parsers.
     */
    public static ArrayList<AvailableReviewsItem> parseAvailableReviewsResponse(JSONObject response) {
        ArrayList<AvailableReviewsItem> reviewsItemArrayList = new ArrayList<>();
        JSONArray jsonArray;
        JSONObject jsonObject;
        if (response != null){
            try {
                if (response.has("response") && !response.isNull("response")){
                    jsonArray = response.getJSONArray("response");
                    for (int i = 0; i < jsonArray.length(); i++){
                        jsonObject = jsonArray.getJSONObject(i);
                        AvailableReviewsItem availableReviewsItem = new AvailableReviewsItem();
                        if (jsonObject.has("items") && !jsonObject.isNull("items")){
                            availableReviewsItem.setItems(jsonObject.getInt("items"));
                        }
                        if (jsonObject.has("order_id") && !jsonObject.isNull("order_id")){
                            availableReviewsItem.setOrder_id(jsonObject.getInt("order_id"));
                        }
                        if (jsonObject.has("order_code") && !jsonObject.isNull("order_code")){
                            availableReviewsItem.setOrder_code(jsonObject.getInt("order_code"));
                        }
                        if (jsonObject.has("restaurant_title") && !jsonObject.isNull("restaurant_title")){
                            availableReviewsItem.setRestaurant_title(jsonObject.getString("restaurant_title"));
                        }
                        if (jsonObject.has("datetime_created") && !jsonObject.isNull("datetime_created")){
                            availableReviewsItem.setDatetime_created(jsonObject.getString("datetime_created"));
                        }
                        if (jsonObject.has("total_price") && !jsonObject.isNull("total_price")){
                            availableReviewsItem.setTotal_price(jsonObject.getDouble("total_price"));
                        }
                        reviewsItemArrayList.add(availableReviewsItem);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return reviewsItemArrayList;
    }

    /**
     * Builds PromotionItems, with "" for absent text fields and 0 for an absent id. An element
     * error ends the loop and keeps the earlier promotions.
     */
    public static ArrayList<PromotionItem> parsePromotions(JSONObject response) {
        ArrayList<PromotionItem> items = new ArrayList<>();
        JSONArray objArray = null;
        JSONObject itemObj = null;
        if (response != null) {
            try {
                if (response.has("response") && !response.isNull("response")) {
                    objArray = response.getJSONArray("response");
                    for (int i = 0; i < objArray.length(); i++) {
                        itemObj = objArray.getJSONObject(i);
                        int id = 0;
                        String title = "";
                        String body = "";
                        String imageUrl = "";
                        String restSlug = "";
                        String restName = "";
                        String dateFrom = "";
                        String dateTo = "";
                        String mobileBanner = "";
                        if (itemObj.has("id") && !itemObj.isNull("id")) {
                            id = itemObj.getInt("id");
                        }
                        if (itemObj.has("body") && !itemObj.isNull("body")) {
                            body = itemObj.getString("body");
                        }
                        if (itemObj.has("title") && !itemObj.isNull("title")) {
                            title = itemObj.getString("title");
                        }
                        if (itemObj.has("image") && !itemObj.isNull("image")) {
                            imageUrl = itemObj.getString("image");
                        }
                        if (itemObj.has("restaurant_slug") && !itemObj.isNull("restaurant_slug")) {
                            restSlug = itemObj.getString("restaurant_slug");
                        }
                        if (itemObj.has("restaurant") && !itemObj.isNull("restaurant")) {
                            // The restaurant's name comes from the key "restaurant", read as text,
                            // while its slug has a key of its own.
                            restName = itemObj.getString("restaurant");
                        }
                        if (itemObj.has("datetime_from_valid") && !itemObj.isNull("datetime_from_valid")) {
                            dateFrom = itemObj.getString("datetime_from_valid");
                        }
                        if (itemObj.has("datetime_to_valid") && !itemObj.isNull("datetime_to_valid")) {
                            dateTo = itemObj.getString("datetime_to_valid");
                        }
                        if (itemObj.has("mobile_banner") && !itemObj.isNull("mobile_banner")) {
                            mobileBanner = itemObj.getString("mobile_banner");
                        }
                        PromotionItem item = new PromotionItem(id, title, body, imageUrl, restSlug, restName, dateFrom, dateTo, mobileBanner);
                        items.add(item);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return items;
    }

    /**
     * Parses a JSON object; a top-level array is wrapped under "response" first.
     */
    public static JSONObject parseJSONObject(String response) {
        String responseTemp = response;
        JSONObject responseObj = null;
        // Null or empty input returns null without any exception.
        if (responseTemp != null && responseTemp.length() > 0) {
            // A top-level array is wrapped first, so "[1,2]" becomes {"response":[1,2]} and can be
            // read like any other list response.
            if (responseTemp.charAt(0) == '[') {
                responseTemp = convertArrayToObject(responseTemp);
            }
            // Text starting with anything else, including leading whitespace, is not parsed and
            // gives null. A syntax error also gives null, after its stack trace is printed.
            if (responseTemp.charAt(0) == '{') {
                try {
                    responseObj = new JSONObject(responseTemp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return responseObj;
    }

    /**
     * Plain string concatenation with no validation: "[...]" becomes {"response":[...]}, and
     * invalid input stays invalid.
     */
    public static String convertArrayToObject(String response) {
        return "{\"response\":" + response + "}";
    }

    /**
     * Returns null when the bundle has no "response" text. It returns an empty list when that text
     * fails to parse or lacks a key, and otherwise four strings in the fixed order MD, acs_url,
     * TermUrl, PaReq, which callers read by position.
     */
    public static ArrayList<String> parseOrderSecure(Bundle resultData) {
        String info = resultData.getString("response");
        ArrayList<String> data = new ArrayList<>();
        if (info != null && info.length() > 0) {
            try {
                JSONObject secureObject = new JSONObject(info);
                String MD = secureObject.getString("MD");
                String acs_url = secureObject.getString("acs_url");
                String term_url = secureObject.getString("TermUrl");
                String paReq = secureObject.getString("PaReq");
                // The values are added only after all four reads succeed, so the list has either
                // four entries or none.
                data.add(MD);
                data.add(acs_url);
                data.add(term_url);
                data.add(paReq);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else data = null;
        return data;
    }

    /**
     * Gives the same four values in the same order as parseOrderSecure, but nested under
     * "secure3d_data". It returns null when that key is absent and an empty list on a parse error.
     */
    public static ArrayList<String> parseSecure(Bundle resultData) {
        String info = resultData.getString("response");
        ArrayList<String> data = new ArrayList<>();
        try {
            JSONObject objectSecure = new JSONObject(info);
            if (objectSecure.has("secure3d_data")) {
                JSONObject secureObject = objectSecure.getJSONObject("secure3d_data");
                String MD = secureObject.getString("MD");
                String acs_url = secureObject.getString("acs_url");
                String term_url = secureObject.getString("TermUrl");
                String paReq = secureObject.getString("PaReq");
                data.add(MD);
                data.add(acs_url);
                data.add(term_url);
                data.add(paReq);
                return data;
            }
            data = null;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Builds the error text from the "error" and server error entries of the bundle.
     */
    public static String parseErrorString(Bundle resultData) {
        String errorText = "";
        String error = resultData.getString("error");
        String serverError = resultData.getString("BUNDLE_ERROR_MESSAGE");
        // A missing "error" entry skips straight to the server-message step, so the result can be
        // just the server text or an empty string.
        if (error != null) {
            try {
                JSONArray jsonArray = new JSONArray(error);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    if (jsonObject.has("field") && !jsonObject.isNull("field")) {
                        // For an entry with "field", an array "value" contributes only its first
                        // message and a string "value" is added whole. Messages are joined with no
                        // separator.
                        if (jsonObject.get("value") instanceof JSONArray) {
                            errorText += jsonObject.getJSONArray("value").getString(0);
                        }
                        if (jsonObject.get("value") instanceof String) {
                            errorText += jsonObject.getString("value");
                        }
                    }

                    // "non_field_errors" also contributes only its first message. A parse error
                    // keeps whatever text was built before it.
                    if (jsonObject.has("non_field_errors") && !jsonObject.isNull("non_field_errors")) {
                        JSONArray array = jsonObject.getJSONArray("non_field_errors");
                        errorText += array.getString(0);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (serverError != null && serverError.length() > 0) {
            // The server message is appended after a leading newline. For example, field text "A"
            // and server text "B" give "\nAB", while an empty server message leaves "A" unchanged.
            errorText = "\n" + errorText + serverError;
        }
        return errorText;
    }

    /**
     * Flattens a nested error object into one string and replaces known keys with display labels
     * taken from two resource arrays that are paired by index.
     */
    public static String parseErrorResponse(JSONObject data) {
        String[] jsonKeys = AppController.getInstance().getApplicationContext().getResources().getStringArray(R.array.json_error_keys);
        String[] jsonValues = AppController.getInstance().getApplicationContext().getResources().getStringArray(R.array.json_error_values);
        String result = "";
        if (data != null) {
            Iterator<String> it = data.keys();
            while (it.hasNext()) {
                String key = it.next();
                String replacedKey = "";
                boolean foundKey = false;
                // The whole key array is scanned without breaking, so if a key appears twice the
                // last match's label is used. jsonValues must be at least as long as jsonKeys.
                for (int i = 0; i < jsonKeys.length; i++) {
                    if (jsonKeys[i].equals(key)) {
                        foundKey = true;
                        replacedKey = jsonValues[i];
                    }
                }
                // Unknown keys are shown as sent, so {"x":["bad"]} with no label for "x" gives "x
                // : bad; ".
                if (!foundKey) {
                    replacedKey = key;
                }
                try {
                    if (data.get(key) instanceof JSONArray) {
                        JSONArray arry = data.getJSONArray(key);
                        int size = arry.length();
                        for (int i = 0; i < size; i++) {
                            if (arry.get(i) instanceof JSONObject) {
                                // Nested objects are flattened recursively with their own keys,
                                // and the outer key's label is not added.
                                result += parseErrorResponse(arry.getJSONObject(i));
                            } else if (arry.get(i) instanceof String) {
                                // Each string in an array becomes "label : message; ". Non-string,
                                // non-object elements such as numbers are skipped.
                                result += replacedKey + " : " + arry.getString(i) + "; ";
                            }
                        }
                    } else if (data.get(key) instanceof JSONObject) {
                        result += parseErrorResponse(data.getJSONObject(key));
                    } else {
                        // Scalar values get no trailing "; ", so their text runs straight into the
                        // next entry's text.
                        result += replacedKey + " : " + data.getString(key);
                    }
                } catch (Throwable tx) {
                    try {
                        result += replacedKey + " : " + data.getString(key);
                    } catch (Exception e) {
                    }
                    tx.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Builds the full description of one dish, including ingredients, features, sizes,
     * additionals, modifications and supplement groups. A JSONException stops parsing and returns
     * what was set before it.
     */
    public static MenuItemDescription parseMenuItemDescription(JSONObject response) {
        JSONArray jsonArrayIngredients, jsonArrayFeatures, jsonArraySizes, additionalsJsonArray;
        JSONObject jsonObjectFeature, jsonObjectSize, additionalJsonObject, modificationsJsonObject;
        MenuItemDescription menuItemDescription = new MenuItemDescription();
        if (response != null) {
            try {
                if (response.has("id") && !response.isNull("id")) {
                    menuItemDescription.setId(response.getInt("id"));
                }
                if (response.has("title") && !response.isNull("title")) {
                    menuItemDescription.setTitle(response.getString("title"));
                }
                if (response.has("price") && !response.isNull("price")) {
                    // Price and discount price are kept as strings, so 1500 becomes "1500" and no
                    // numeric conversion happens here.
                    menuItemDescription.setPrice(response.getString("price"));
                }
                if (response.has("note") && !response.isNull("note")) {
                    menuItemDescription.setNote(response.getString("note"));
                }
                if (response.has("discount_price") && !response.isNull("discount_price")) {
                    menuItemDescription.setDiscount_price(response.getString("discount_price"));
                }
                if (response.has("logo") && !response.isNull("logo")) {
                    menuItemDescription.setLogo(response.getString("logo"));
                }
                if (response.has("ingredients_old") && !response.isNull("ingredients_old")) {
                    menuItemDescription.setIngredients_old(response.getString("ingredients_old"));
                }
                if (response.has("ingredients") && !response.isNull("ingredients")) {
                    jsonArrayIngredients = response.getJSONArray("ingredients");
                    ArrayList<String> arrayListIngredients = new ArrayList<>();
                    for (int i = 0; i < jsonArrayIngredients.length(); i++) {
                        String ingredients = jsonArrayIngredients.getString(i);
                        arrayListIngredients.add(ingredients);
                    }
                    menuItemDescription.setIngredients(arrayListIngredients);
                }
                if (response.has("features") && !response.isNull("features")) {
                    jsonArrayFeatures = response.getJSONArray("features");
                    ArrayList<MenuItemDescription.Features> arrayListFeatures = new ArrayList<>();
                    for (int i = 0; i < jsonArrayFeatures.length(); i++) {
                        jsonObjectFeature = jsonArrayFeatures.getJSONObject(i);
                        MenuItemDescription.Features features = new MenuItemDescription.Features();
                        // Inside "features", "sizes" and "additionals" every key is required. One
                        // missing key aborts the rest of the description, leaving the later
                        // sections unset while the fields already set stay.
                        features.setTitle(jsonObjectFeature.getString("title"));
                        features.setSlug(jsonObjectFeature.getString("slug"));
                        // The image is stored as the raw value from get(), which can be a string,
                        // a nested object or the JSON null sentinel.
                        features.setImage(jsonObjectFeature.get("image"));
                        arrayListFeatures.add(features);
                    }
                    menuItemDescription.setFeatures(arrayListFeatures);
                }
                if (response.has("preparing_method") && !response.isNull("preparing_method")) {
                    menuItemDescription.setPreparing_method(response.getString("preparing_method"));
                }
                if (response.has("sizes") && !response.isNull("sizes")) {
                    jsonArraySizes = response.getJSONArray("sizes");
                    ArrayList<MenuItemDescription.Sizes> sizesArrayList = new ArrayList<>();
                    for (int i = 0; i < jsonArraySizes.length(); i++) {
                        jsonObjectSize = jsonArraySizes.getJSONObject(i);
                        MenuItemDescription.Sizes sizes = new MenuItemDescription.Sizes();
                        sizes.setType(jsonObjectSize.getString("type"));
                        sizes.setAmount(jsonObjectSize.getInt("amount"));
                        sizes.setUnits(jsonObjectSize.getString("units"));
                        sizesArrayList.add(sizes);
                    }
                    menuItemDescription.setSizes(sizesArrayList);
                }
                if (response.has("additionals") && !response.isNull("additionals")) {
                    additionalsJsonArray = response.getJSONArray("additionals");
                    ArrayList<MenuItemDescription.Additionals> additionalsArrayList = new ArrayList<>();
                    for (int i = 0; i < additionalsJsonArray.length(); i++) {
                        additionalJsonObject = additionalsJsonArray.getJSONObject(i);
                        MenuItemDescription.Additionals additionals = new MenuItemDescription.Additionals();
                        additionals.setId(additionalJsonObject.getInt("id"));
                        additionals.setTitle(additionalJsonObject.getString("title"));
                        additionals.setPrice(additionalJsonObject.getString("price"));
                        additionalsArrayList.add(additionals);
                    }
                    menuItemDescription.setAdditionals(additionalsArrayList);
                }

                if (response.has("modifications") && !response.isNull("modifications")) {
                    modificationsJsonObject = response.getJSONObject("modifications");
                    MenuItemDescription.Modifications modifications = new MenuItemDescription.Modifications();
                    // A modifications object must have a "title". Its "modification_items" list is
                    // optional.
                    modifications.setTitle(modificationsJsonObject.getString("title"));
                    if (modificationsJsonObject.has("modification_items") && !modificationsJsonObject.isNull("modification_items")) {
                        JSONArray modificationsJsonArray = modificationsJsonObject.getJSONArray("modification_items");
                        ArrayList<MenuItemDescription.Modifications.ModificationItems> modificationsArrayList = new ArrayList<>();
                        for (int i = 0; i < modificationsJsonArray.length(); i++) {
                            JSONObject modificationJsonObject = modificationsJsonArray.getJSONObject(i);
                            MenuItemDescription.Modifications.ModificationItems modificationItems = new MenuItemDescription.Modifications.ModificationItems();
                            modificationItems.setId(modificationJsonObject.getInt("id"));
                            modificationItems.setTitle(modificationJsonObject.getString("title"));
                            // A missing or null "discount_price" falls back to "price".
                            if (modificationJsonObject.has("discount_price") && !modificationJsonObject.isNull("discount_price")) {
                                modificationItems.setPrice(modificationJsonObject.getString("discount_price"));
                            } else {
                                modificationItems.setPrice(modificationJsonObject.getString("price"));
                            }
                            modificationsArrayList.add(modificationItems);
                        }
                        modifications.setModification_items(modificationsArrayList);
                    }
                    menuItemDescription.setModifications(modifications);
                }
                if (response.has("supplement_collections") && !response.isNull("supplement_collections")) {
                    JSONArray mSupplementsJSONArray = response.getJSONArray("supplement_collections");
                    ArrayList<MenuItemDescription.SupplementGroup> mSupplementGroups = new ArrayList<>();
                    for (int i = 0; i < mSupplementsJSONArray.length(); i++) {
                        MenuItemDescription.SupplementGroup mSupplementGroup = new MenuItemDescription.SupplementGroup();
                        ArrayList<MenuItemDescription.Additionals> mAdditionalsArray = new ArrayList<>();
                        JSONObject mSupplementGroupObject = mSupplementsJSONArray.getJSONObject(i);
                        // Each group's min and max counts come from the outer entry, while its
                        // title and id come from the nested "supplements_collection".
                        JSONObject mSupplementGroupInnerObject = mSupplementGroupObject.getJSONObject("supplements_collection");
                        JSONArray mSupplementsObjectsArray = mSupplementGroupInnerObject.getJSONArray("supplement_through");
                        mSupplementGroup.setMax_group_count(mSupplementGroupObject.getInt("max_supplements_count"));
                        mSupplementGroup.setMin_group_count(mSupplementGroupObject.getInt("min_supplements_count"));
                        mSupplementGroup.setTitle(mSupplementGroupInnerObject.getString("title"));
                        mSupplementGroup.setId(mSupplementGroupInnerObject.getInt("id"));
                        for (int j = 0; j < mSupplementsObjectsArray.length(); j++) {
                            JSONObject mSupplementObject = mSupplementsObjectsArray.getJSONObject(j);
                            // Each supplement's title and id come from the nested "supplement"
                            // object. Its price and count limits come from the outer
                            // through-entry.
                            JSONObject mSupplementObjectInner = mSupplementObject.getJSONObject("supplement");
                            MenuItemDescription.Additionals mItemSupplement = new MenuItemDescription.Additionals();
                            mItemSupplement.setTitle(mSupplementObjectInner.getString("title"));
                            mItemSupplement.setId(mSupplementObjectInner.getInt("id"));
                            mItemSupplement.setPrice(mSupplementObject.getString("price"));
                            mItemSupplement.setMax_supplement_count(mSupplementObject.getInt("max_supplements_count"));
                            mItemSupplement.setMin_supplement_count(mSupplementObject.getInt("min_supplements_count"));
                            mAdditionalsArray.add(mItemSupplement);
                        }
                        mSupplementGroup.setAdditionalsList(mAdditionalsArray);
                        mSupplementGroups.add(mSupplementGroup);
                    }
                    menuItemDescription.setSupplementGroupsList(mSupplementGroups);
                }
                // These are limits across all groups, separate from each group's own min and max.
                // Absent keys leave the description's defaults.
                if (response.has("max_supplements_count") && !response.isNull("max_supplements_count")) {
                    menuItemDescription.setAbsolute_max_additionals_count(response.getInt("max_supplements_count"));
                }
                if (response.has("min_supplements_count") && !response.isNull("min_supplements_count")) {
                    menuItemDescription.setAbsolute_min_additionals_count(response.getInt("min_supplements_count"));
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return menuItemDescription;
    }

    /**
     * Reads a review summary of count, average rating and a per-star breakdown. It never returns
     * null.
     */
    public static ReviewDetailInfo parseReviewDetailInfo(JSONObject response) {
        JSONObject jsonObjectStars;
        ReviewDetailInfo reviewDetailInfo = new ReviewDetailInfo();
        if (response != null) {
            try {
                if (response.has("count") && !response.isNull("count")) {
                    reviewDetailInfo.setCount(response.getInt("count"));
                }
                if (response.has("rating") && !response.isNull("rating")) {
                    // The rating is kept as a double, so 4.6 stays 4.6, unlike the int ratings
                    // used in restaurant parsing.
                    reviewDetailInfo.setRating(response.getDouble("rating"));
                }
                if (response.has("stars") && !response.isNull("stars")) {
                    ReviewDetailInfo.Stars stars = new ReviewDetailInfo.Stars();
                    jsonObjectStars = response.getJSONObject("stars");
                    // Star counts sit under the string keys "1" to "5". All five are required, and
                    // a missing one leaves stars unset while count and rating remain.
                    stars.setOne(jsonObjectStars.getInt("1"));
                    stars.setTwo(jsonObjectStars.getInt("2"));
                    stars.setThree(jsonObjectStars.getInt("3"));
                    stars.setFour(jsonObjectStars.getInt("4"));
                    stars.setFive(jsonObjectStars.getInt("5"));
                    reviewDetailInfo.setStars(stars);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return reviewDetailInfo;
    }

    /**
     * Copies the optional order, text, rating, restaurant and user fields of a created review. A
     * non-numeric id or rating stops parsing at that field.
     */
    public static ReviewCreate parseReviewCreate(JSONObject response) {
        ReviewCreate reviewCreate = new ReviewCreate();
        if (response != null) {
            try {
                if (response.has("order") && !response.isNull("order")) {
                    reviewCreate.setOrder(response.getInt("order"));
                }
                if (response.has("text") && !response.isNull("text")) {
                    reviewCreate.setText(response.getString("text"));
                }
                if (response.has("rating") && !response.isNull("rating")) {
                    reviewCreate.setRating(response.getInt("rating"));
                }
                if (response.has("restaurant") && !response.isNull("restaurant")) {
                    reviewCreate.setRestaurant(response.getInt("restaurant"));
                }
                if (response.has("user") && !response.isNull("user")) {
                    reviewCreate.setUser(response.getInt("user"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return reviewCreate;
    }

    /**
     * Reads the result of a social login. Each field is optional, and the first name is re-decoded
     * before it is stored.
     */
    public static SocialAuthorization parseSocialAuthorization(JSONObject response) {
        Log.d("JSONParser: ", "parseSocialAuthorization");
        SocialAuthorization socialAuthorization = new SocialAuthorization();
        if (response != null) {
            try {
                if (response.has("status") && !response.isNull("status")) {
                    socialAuthorization.setStatusAuth(response.getString("status"));
                }
                if (response.has("token") && !response.isNull("token")) {
                    socialAuthorization.setToken(response.getString("token"));
                }
                if (response.has("social_id") && !response.isNull("social_id")) {
                    socialAuthorization.setSocialId(response.getString("social_id"));
                }
                if (response.has("provider") && !response.isNull("provider")) {
                    socialAuthorization.setProvider(response.getString("provider"));
                }
                if (response.has("first_name") && !response.isNull("first_name")) {

                    String name_response=response.getString("first_name");
                    String name="";
                    try {
                        // Turns characters back into their raw bytes as ISO-8859-1 and decodes
                        // those bytes as UTF-8, so a two-byte UTF-8 letter that arrived as two
                        // Latin-1 characters becomes one letter again. Characters outside
                        // ISO-8859-1 become "?" in getBytes.
                        name= new String(name_response.getBytes("ISO-8859-1"), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                    }
                    // Both charsets are standard in Java, so the empty catch is not reached in
                    // practice; if it were, the name would stay "".
                    socialAuthorization.setFirstName(name);
                }
                if (response.has("email") && !response.isNull("email")) {
                    socialAuthorization.setEmail(response.getString("email"));
                }
                if (response.has("birthday") && !response.isNull("birthday")) {
                    socialAuthorization.setBirthday(response.getString("birthday"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return socialAuthorization;
    }

    /**
     * Builds the balance history. Amounts are kept as text, so 100 becomes "100". An element error
     * ends the loop and keeps the entries already built.
     */
    public static ArrayList<BalanceUserHistoryItem> parseBalanceUserHistory(JSONObject response) {
        ArrayList<BalanceUserHistoryItem> balanceUserHistoryItems = new ArrayList<>();
        JSONArray jsonArray;
        JSONObject jsonObject;
        if (response != null) {
            if (response.has("response") && !response.isNull("response")) {
                try {
                    jsonArray = response.getJSONArray("response");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        BalanceUserHistoryItem balanceUserHistoryItem = new BalanceUserHistoryItem();
                        if (jsonObject.has("title") && !jsonObject.isNull("title")) {
                            balanceUserHistoryItem.setTitle(jsonObject.getString("title"));
                        }
                        if (jsonObject.has("date") && !jsonObject.isNull("date")) {
                            balanceUserHistoryItem.setDate(jsonObject.getString("date"));
                        }
                        if (jsonObject.has("time") && !jsonObject.isNull("time")) {
                            balanceUserHistoryItem.setTime(jsonObject.getString("time"));
                        }
                        if (jsonObject.has("amount") && !jsonObject.isNull("amount")) {
                            balanceUserHistoryItem.setAmount(jsonObject.getString("amount"));
                        }
                        if (jsonObject.has("is_spent") && !jsonObject.isNull("is_spent")) {
                            balanceUserHistoryItem.setIs_spent(jsonObject.getBoolean("is_spent"));
                        }
                        balanceUserHistoryItems.add(balanceUserHistoryItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return balanceUserHistoryItems;
    }

    public static ReferralItem parseUserReferralList(JSONObject response) {
        ReferralItem referralItem = new ReferralItem();
        ArrayList<ReferralItem.ReferralListItem> referralItems = new ArrayList<>();
        JSONArray jsonArray;
        ReferralItem.ReferralListItem referralListItem;
        JSONObject jsonObject;
        if (response != null) {
            try {
                // The link is optional and is set before the list is read, so it survives a
                // failure in the list.
                if (response.has("referer_link") && !response.isNull("referer_link")) {
                    referralItem.setReferralLink(response.getString("referer_link"));
                }

                // "referer_list" is required. If it is absent or null, the exception skips the
                // list and the item has only the link.
                jsonArray = response.getJSONArray("referer_list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    referralListItem = new ReferralItem.ReferralListItem();
                    if (jsonObject.has("name") && !jsonObject.isNull("name")) {
                        referralListItem.setName(jsonObject.getString("name"));
                    }
                    if (jsonObject.has("email") && !jsonObject.isNull("email")) {
                        referralListItem.setEmail(jsonObject.getString("email"));
                    }
                    if (jsonObject.has("date_joined") && !jsonObject.isNull("date_joined")) {
                        referralListItem.setDateJoined(jsonObject.getString("date_joined"));
                    }
                    if (jsonObject.has("bonus_sum") && !jsonObject.isNull("bonus_sum")) {
                        referralListItem.setBonusSum(jsonObject.getString("bonus_sum"));
                    }
                    // The bonus sums are kept as strings, while referer_count must be numeric.
                    if (jsonObject.has("bonus_referer_sum") && !jsonObject.isNull("bonus_referer_sum")) {
                        referralListItem.setBonusReferralSum(jsonObject.getString("bonus_referer_sum"));
                    }
                    if (jsonObject.has("referer_count") && !jsonObject.isNull("referer_count")) {
                        referralListItem.setReferralCount(jsonObject.getInt("referer_count"));
                    }

                    referralItems.add(referralListItem);
                }
                referralItem.setReferralListItems(referralItems);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return referralItem;
    }

    /**
     * Reads whether promocodes apply and the list of payment type names. It never returns null.
     */
    public static RestaurantPaymentTypeListItem parseRestaurantPaymentTypeList(JSONObject response) {
        RestaurantPaymentTypeListItem restaurantPaymentTypeListItem = new RestaurantPaymentTypeListItem();
        JSONArray jsonArray;
        if (response != null) {
            try {
                if (response.has("promocode") && !response.isNull("promocode")) {
                    restaurantPaymentTypeListItem.setPromocode(response.getBoolean("promocode"));
                }

                if (response.has("payment_type_list") && !response.isNull("payment_type_list")) {
                    jsonArray = response.getJSONArray("payment_type_list");
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element must be a JSON string. The cast is unchecked, so any other
                        // type throws ClassCastException to the caller.
                        stringList.add((String) jsonArray.get(i));
                    }
                    restaurantPaymentTypeListItem.setPaymentTypeList(stringList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return restaurantPaymentTypeListItem;
    }

    /**
     * Builds CreditCardItems from "response". As in parseDeliveryConditions, the inner try skips
     * only a malformed card.
     */
    public static ArrayList<CreditCardItem> parseBankCards(JSONObject response) {
        ArrayList<CreditCardItem> cards = new ArrayList<>();
        JSONObject object;
        if (response.has("response") && !response.isNull("response")) {
            try {
                for (int i = 0; i < response.getJSONArray("response").length(); i++) {
                    try {
                        object = response.getJSONArray("response").getJSONObject(i);
                        CreditCardItem item = new CreditCardItem();
                        if (object.has("id") && !object.isNull("id")) {
                            // The card id is read as text, so a numeric 42 is stored as "42".
                            item.setId(object.getString("id"));
                        }
                        if (object.has("first_six") && !object.isNull("first_six")) {
                            item.setFirst_six(object.getString("first_six"));
                        }
                        if (object.has("last_four") && !object.isNull("last_four")) {
                            item.setLast_four(object.getString("last_four"));
                        }
                        if (object.has("datetime_created") && !object.isNull("datetime_created")) {
                            item.setDatetime_created(object.getString("datetime_created"));
                        }
                        if (object.has("datetime_updated") && !object.isNull("datetime_updated")) {
                            item.setDatetime_updated(object.getString("datetime_updated"));
                        }
                        if (object.has("card_type") && !object.isNull("card_type")) {
                            item.setCard_type(object.getString("card_type"));
                        }
                        if (object.has("comemnt") && !object.isNull("comemnt")) {
                            item.setComment(object.getString("comemnt"));
                        }
                        if (object.has("token") && !object.isNull("token")) {
                            item.setToken(object.getString("token"));
                        }
                        cards.add(item);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return cards;
    }

    /**
     * Builds an order result that includes the delivery address, the line items with their
     * modification, supplements and additionals, and the delivery kind. A JSONException stops
     * parsing and returns what was set.
     */
    public static OrderResponseItem parseOrderCreateResponse(JSONObject response, int source) {
        OrderResponseItem orderResponseItem = new OrderResponseItem();
        OrderResponseItem.DeliveryAddress deliveryAddress = null;
        OrderResponseItem.OrderItem orderItem;
        List<OrderResponseItem.OrderItem> orderItemList;
        JSONArray jsonArrayOrderItems;
        JSONArray jsonArrayAdditional;
        JSONArray mSupplementsArray;
        JSONArray additionalsArray;
        JSONObject jsonObjectOrderItem;
        JSONObject jsonObjectModification;
        JSONObject jsonObjectDeliveryAddress;
        JSONObject jsonObjectDeliveryKind;
        if (response != null) {
            try {
                if (response.has("uuid") && !response.isNull("uuid")) {
                    orderResponseItem.setUuid(response.getString("uuid"));
                }

                if (response.has("moderate_address") && !response.isNull("moderate_address")) {
                    orderResponseItem.setModerateAddress((response.getBoolean("moderate_address")));
                }
                if (response.has("transaction_error") && !response.isNull("transaction_error")) {
                    orderResponseItem.setTransaction_error((response.getString("transaction_error")));
                }
                // getString on an object gives its JSON text, so the 3-D Secure data is stored as
                // a string that can be parsed again.
                if (response.has("secure3d_data") && !response.isNull("secure3d_data")) {
                    orderResponseItem.setSecure3D(response.getString("secure3d_data"));
                }

                if (response.has("id") && !response.isNull("id")) {
                    orderResponseItem.setId(response.getInt("id"));
                }
                if (response.has("code") && !response.isNull("code")) {
                    orderResponseItem.setCode(response.getInt("code"));
                }
                if (response.has("total_price") && !response.isNull("total_price")) {
                    orderResponseItem.setTotalPrice(response.getString("total_price"));
                }
                if (response.has("datetime_created") && !response.isNull("datetime_created")) {
                    orderResponseItem.setDateTimeCreated(response.getString("datetime_created"));
                }
                if (response.has("restaurant") && !response.isNull("restaurant")) {
                    orderResponseItem.setRestaurant(response.getString("restaurant"));
                }
                if (response.has("payment") && !response.isNull("payment")) {
                    orderResponseItem.setPayment(response.getString("payment"));
                }
                if (response.has("delivery_cost") && !response.isNull("delivery_cost")) {
                    orderResponseItem.setDeliveryCost(response.getString("delivery_cost"));
                }
                if (response.has("person_amount") && !response.isNull("person_amount")) {
                    orderResponseItem.setPersonAmount(response.getInt("person_amount"));
                }
                if (response.has("balance_amount") && !response.isNull("balance_amount")) {
                    // balance_amount and margin go through getInt, so a fractional value is
                    // truncated and a non-numeric one ends parsing.
                    orderResponseItem.setBalanceAmount(response.getInt("balance_amount"));
                }
                if (response.has("margin") && !response.isNull("margin")) {
                    orderResponseItem.setMargin(response.getInt("margin"));
                }

                if (response.has("delivery_address") && !response.isNull("delivery_address")) {
                    jsonObjectDeliveryAddress = response.getJSONObject("delivery_address");
                    deliveryAddress = new OrderResponseItem.DeliveryAddress();
                    if (jsonObjectDeliveryAddress.has("city") && !jsonObjectDeliveryAddress.isNull("city")) {
                        deliveryAddress.setCity(jsonObjectDeliveryAddress.getString("city"));
                    }
                    if (jsonObjectDeliveryAddress.has("street") && !jsonObjectDeliveryAddress.isNull("street")) {
                        deliveryAddress.setStreet(jsonObjectDeliveryAddress.getString("street"));
                    }
                    if (jsonObjectDeliveryAddress.has("building") && !jsonObjectDeliveryAddress.isNull("building")) {
                        deliveryAddress.setBuilding(jsonObjectDeliveryAddress.getString("building"));
                    }
                    if (jsonObjectDeliveryAddress.has("block") && !jsonObjectDeliveryAddress.isNull("block")) {
                        deliveryAddress.setBlock(jsonObjectDeliveryAddress.getString("block"));
                    }
                    if (jsonObjectDeliveryAddress.has("apartment") && !jsonObjectDeliveryAddress.isNull("apartment")) {
                        deliveryAddress.setApartment(jsonObjectDeliveryAddress.getString("apartment"));
                    }
                    if (jsonObjectDeliveryAddress.has("entrance") && !jsonObjectDeliveryAddress.isNull("entrance")) {
                        deliveryAddress.setEntrance(jsonObjectDeliveryAddress.getString("entrance"));
                    }
                    if (jsonObjectDeliveryAddress.has("floor") && !jsonObjectDeliveryAddress.isNull("floor")) {
                        deliveryAddress.setFloor(jsonObjectDeliveryAddress.getString("floor"));
                    }
                    if (jsonObjectDeliveryAddress.has("doorcode") && !jsonObjectDeliveryAddress.isNull("doorcode")) {
                        deliveryAddress.setDoorCode(jsonObjectDeliveryAddress.getString("doorcode"));
                    }
                    orderResponseItem.setDeliveryAddress(deliveryAddress);
                }
                if (response.has("phone") && !response.isNull("phone")) {
                    orderResponseItem.setPhone(response.getString("phone"));
                }
                String order_items;
                // source selects the items key: 0 reads "order_items", and any other value reads
                // "item_list".
                if (source == 0) {
                    order_items = "order_items";
                } else {
                    order_items = "item_list";
                }
                if (response.has(order_items) && !response.isNull(order_items)) {
                    jsonArrayOrderItems = response.getJSONArray(order_items);
                    orderItemList = new ArrayList<>();
                    for (int i = 0; i < jsonArrayOrderItems.length(); i++) {
                        jsonObjectOrderItem = jsonArrayOrderItems.getJSONObject(i);
                        orderItem = new OrderResponseItem.OrderItem();
                        if (jsonObjectOrderItem.has("id") && !jsonObjectOrderItem.isNull("id")) {
                            orderItem.setId(jsonObjectOrderItem.getInt("id"));
                        }
                        if (jsonObjectOrderItem.has("image") && !jsonObjectOrderItem.isNull("image")) {
                            orderItem.setImage(jsonObjectOrderItem.getString("image"));
                        }
                        if (jsonObjectOrderItem.has("count") && !jsonObjectOrderItem.isNull("count")) {
                            orderItem.setCount(jsonObjectOrderItem.getInt("count"));
                        }
                        if (jsonObjectOrderItem.has("price") && !jsonObjectOrderItem.isNull("price")) {
                            // Item, modification and additional prices all go through getInt,
                            // which truncates fractions, so "1500.75" becomes 1500.
                            orderItem.setPrice(jsonObjectOrderItem.getInt("price"));
                        }
                        if (jsonObjectOrderItem.has("discount_price") && !jsonObjectOrderItem.isNull("discount_price")) {
                            orderItem.setDiscountPrice(jsonObjectOrderItem.getInt("discount_price"));
                        }
                        if (jsonObjectOrderItem.has("food_id") && !jsonObjectOrderItem.isNull("food_id")) {
                            orderItem.setFoodId(jsonObjectOrderItem.getInt("food_id"));
                        }
                        if (jsonObjectOrderItem.has("title") && !jsonObjectOrderItem.isNull("title")) {
                            orderItem.setTitle(jsonObjectOrderItem.getString("title"));
                        }
                        if (jsonObjectOrderItem.has("is_active") && !jsonObjectOrderItem.isNull("is_active")) {
                            orderItem.setActive(jsonObjectOrderItem.getBoolean("is_active"));
                        }
                        if (jsonObjectOrderItem.has("total_price") && !jsonObjectOrderItem.isNull("total_price")) {
                            orderItem.setTotalPrice(jsonObjectOrderItem.getInt("total_price"));
                        }

                        if (jsonObjectOrderItem.has("modification") && !jsonObjectOrderItem.isNull("modification")) {
                            jsonObjectModification = jsonObjectOrderItem.getJSONObject("modification");
                            OrderResponseItem.OrderItem.Modification modification = new OrderResponseItem.OrderItem.Modification();
                            if (jsonObjectModification.has("id") && !jsonObjectModification.isNull("id")) {
                                modification.setId((jsonObjectModification.getInt("id")));
                            }
                            if (jsonObjectModification.has("title") && !jsonObjectModification.isNull("title")) {
                                modification.setTitle((jsonObjectModification.getString("title")));
                            }
                            if (jsonObjectModification.has("price") && !jsonObjectModification.isNull("price")) {
                                modification.setPrice((jsonObjectModification.getInt("price")));
                            }
                            if (jsonObjectModification.has("discount_price") && !jsonObjectModification.isNull("discount_price")) {
                                modification.setDiscountPrice((jsonObjectModification.getInt("discount_price")));
                            }
                            orderItem.setModification(modification);
                        }
                        // This first pass sets a list built only from additionals. It is later
                        // replaced whenever supplements or additionals are present.
                        if (jsonObjectOrderItem.has("additionals") && !jsonObjectOrderItem.isNull("additionals")) {
                            jsonArrayAdditional = jsonObjectOrderItem.getJSONArray("additionals");
                            List<OrderResponseItem.OrderItem.Additional> additionalList = new ArrayList<>();
                            for (int j = 0; j < jsonArrayAdditional.length(); j++) {
                                JSONObject jsonObjectAdditional = jsonArrayAdditional.getJSONObject(j);
                                OrderResponseItem.OrderItem.Additional additional = new OrderResponseItem.OrderItem.Additional();

                                if (jsonObjectAdditional.has("id") && !jsonObjectAdditional.isNull("id")) {
                                    additional.setId(jsonObjectAdditional.getInt("id"));
                                }
                                if (jsonObjectAdditional.has("title") && !jsonObjectAdditional.isNull("title")) {
                                    additional.setTitle(jsonObjectAdditional.getString("title"));
                                }
                                if (jsonObjectAdditional.has("price") && !jsonObjectAdditional.isNull("price")) {
                                    additional.setPrice(jsonObjectAdditional.getInt("price"));
                                }
                                additionalList.add(additional);
                            }
                            orderItem.setAdditionalList(additionalList);
                        }
                        // A fresh list is shared by the supplement and additional passes below, so
                        // both end up in the one list.
                        List<OrderResponseItem.OrderItem.Additional> additionalList = new ArrayList<>();
                        if (jsonObjectOrderItem.has("supplements") && !jsonObjectOrderItem.isNull("supplements")) {
                            mSupplementsArray = jsonObjectOrderItem.getJSONArray("supplements");
                            for (int j = 0; j < mSupplementsArray.length(); j++) {
                                JSONObject mSupplementObject = mSupplementsArray.getJSONObject(j);
                                OrderResponseItem.OrderItem.Additional additional = new OrderResponseItem.OrderItem.Additional();

                                if (mSupplementObject.has("supplement_id") && !mSupplementObject.isNull("supplement_id")) {
                                    additional.setId(mSupplementObject.getInt("supplement_id"));
                                }
                                if (mSupplementObject.has("title") && !mSupplementObject.isNull("title")) {
                                    additional.setTitle(mSupplementObject.getString("title"));
                                }
                                if (mSupplementObject.has("count") && !mSupplementObject.isNull("count")) {
                                    additional.setCount(mSupplementObject.getInt("count"));
                                }
                                if (mSupplementObject.has("price") && !mSupplementObject.isNull("price")) {
                                    additional.setPrice(mSupplementObject.getInt("price"));
                                }
                                // Supplements are marked with 1 and carry their own count.
                                // Additionals are marked with 0 and given a count of 1.
                                additional.setIs_supplement(1);
                                additionalList.add(additional);
                            }
                            orderItem.setAdditionalList(additionalList);
                        }
                        // Additionals are read a second time and appended after the supplements.
                        // The final list therefore holds supplements first, then additionals, and
                        // with only additionals it replaces the first-pass list with items that
                        // also carry the flag and count.
                        if (jsonObjectOrderItem.has("additionals") && !jsonObjectOrderItem.isNull("additionals")) {
                            additionalsArray = jsonObjectOrderItem.getJSONArray("additionals");
                            for (int j = 0; j < additionalsArray.length(); j++) {
                                JSONObject mAdditionalObject = additionalsArray.getJSONObject(j);
                                OrderResponseItem.OrderItem.Additional additional = new OrderResponseItem.OrderItem.Additional();

                                if (mAdditionalObject.has("id") && !mAdditionalObject.isNull("id")) {
                                    additional.setId(mAdditionalObject.getInt("id"));
                                }
                                if (mAdditionalObject.has("title") && !mAdditionalObject.isNull("title")) {
                                    additional.setTitle(mAdditionalObject.getString("title"));
                                }
                                if (mAdditionalObject.has("price") && !mAdditionalObject.isNull("price")) {
                                    additional.setPrice(mAdditionalObject.getInt("price"));
                                }
                                additional.setIs_supplement(0);
                                additional.setCount(1);
                                additionalList.add(additional);
                            }
                            orderItem.setAdditionalList(additionalList);
                        }
                        orderItemList.add(orderItem);
                    }
                    orderResponseItem.setOrderItemList(orderItemList);
                }

                if (response.has("review_available") && !response.isNull("review_available")) {
                    orderResponseItem.setReview_available(response.getBoolean("review_available"));
                }

                // "delivery_kind" is an object holding a field of the same name, plus optional
                // delay date and time.
                if (response.has("delivery_kind") && !response.isNull("delivery_kind")) {
                    jsonObjectDeliveryKind = response.getJSONObject("delivery_kind");
                    OrderResponseItem.DeliveryKind deliveryKind = new OrderResponseItem.DeliveryKind();
                    if (jsonObjectDeliveryKind.has("delivery_kind") && !jsonObjectDeliveryKind.isNull("delivery_kind")) {
                        deliveryKind.setDeliveryKind(jsonObjectDeliveryKind.getString("delivery_kind"));
                    }
                    if (jsonObjectDeliveryKind.has("delay_date") && !jsonObjectDeliveryKind.isNull("delay_date")) {
                        deliveryKind.setDelayDate(jsonObjectDeliveryKind.getString("delay_date"));
                    }
                    if (jsonObjectDeliveryKind.has("delay_time") && !jsonObjectDeliveryKind.isNull("delay_time")) {
                        deliveryKind.setDelayTime(jsonObjectDeliveryKind.getString("delay_time"));
                    }
                    orderResponseItem.setDeliveryKind(deliveryKind);
                }
                if (response.has("payment_process_url") && !response.isNull("payment_process_url")) {
                    orderResponseItem.setPaymentProcessUrl(response.getString("payment_process_url"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return orderResponseItem;
    }

    /**
     * Builds OrderItemStatus entries from "response", each with an optional title and timestamp.
     * An element error ends the loop and keeps the earlier statuses.
     */
    public static ArrayList<OrderItemStatus> parseOrderStatuses(JSONObject response) {
        ArrayList<OrderItemStatus> orderItemStatuses = new ArrayList<>();
        JSONArray jsonArrayOrderStatuses;
        JSONObject jsonObjectOrderStatus;
        OrderItemStatus orderItemStatus;
        if (response != null) {
            if (response.has("response") && !response.isNull("response")) {
                try {
                    jsonArrayOrderStatuses = response.getJSONArray("response");
                    for (int i = 0; i < jsonArrayOrderStatuses.length(); i++) {
                        jsonObjectOrderStatus = jsonArrayOrderStatuses.getJSONObject(i);
                        orderItemStatus = new OrderItemStatus();

                        if (jsonObjectOrderStatus.has("title") && !jsonObjectOrderStatus.isNull("title")) {
                            orderItemStatus.setTitle(jsonObjectOrderStatus.getString("title"));
                        }
                        if (jsonObjectOrderStatus.has("datetime_field") && !jsonObjectOrderStatus.isNull("datetime_field")) {
                            orderItemStatus.setDatetimeField(jsonObjectOrderStatus.getString("datetime_field"));
                        }
                        orderItemStatuses.add(orderItemStatus);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return orderItemStatuses;
    }

    /**
     * Reads the "type" value from the "success" entry of the bundle.
     */
    public static String parseVerified(Bundle resuldData) {
        String successTest = resuldData.getString("success");
        String code = "";
        try {
            JSONObject success = new JSONObject(successTest);
            // A missing "type" leaves the code as "". A parse error is printed and also gives "".
            if (success.has("type")) {
                code = success.getString("type");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Double quotes are removed from the result, so a type value containing quoted text comes
        // back without them.
        return code.replace("\"", "");
    }


    public static String parseError(Bundle resultData) {
        // A missing "error" entry defaults to "[]", which leads to the fixed fallback message
        // below.
        String errorText = resultData.getString("error", "[]");
        String error = "";
        try {
            JSONArray mErrorObject = new JSONArray(errorText);
            // Only the first error entry is examined. Any later entries are ignored.
            if (mErrorObject.length() > 0) {
                JSONObject object = mErrorObject.getJSONObject(0);
                // An array value contributes only its first message, so ["Too short","Invalid"]
                // gives "Too short".
                if (object.get("value") instanceof JSONArray) {
                    JSONArray arrayErrors = object.getJSONArray("value");
                    if (arrayErrors.length() > 0) {
                        error += arrayErrors.getString(0);
                    }
                }
                // Object values are searched for "phone", "voucher" and "restaurant" in that
                // order, and every one found is appended. Each is appended as its JSON text, so
                // ["Invalid"] adds ["Invalid"], which the final quote removal turns into
                // [Invalid].
                if (object.get("value") instanceof JSONObject) {
                    JSONObject jsonError = object.getJSONObject("value");
                    if (jsonError.has("phone")) {
                        error += jsonError.get("phone");
                    }
                    if (jsonError.has("voucher")) {
                        error += jsonError.get("voucher");
                    }
                    if (jsonError.has("restaurant")) {
                        error += jsonError.get("restaurant");
                    }
                }
            } else {
                // An empty error array yields this fixed message, so the method does not return ""
                // for "[]".
                error = "Неизестная ошибка";
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Removing every double quote cleans up JSON text appended through get(). On a parse
        // error, whatever was built so far is returned.
        return error.replace("\"", "");
    }

}
