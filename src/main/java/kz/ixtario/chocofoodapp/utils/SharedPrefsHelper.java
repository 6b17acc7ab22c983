/*
 * Keeps the app's settings, flags, tokens, profile fields, delivery address and guest-order
 * details in the application's default SharedPreferences, reached only through static methods.
 * Each save method opens its own editor, puts one or a few values and calls apply(), so the write
 * is queued and later reads through the same object see it at once. Each getter reads one key and
 * falls back to a fixed default that differs by key (false, true, null, "", "0", "2.0", -1 or 0).
 * The shared preferences object is resolved once, when the class loads, from the AppController
 * instance. getUserProfile builds a cached UserProfile from stored phone, first name and email,
 * and setUserNull or logoutUser must drop that cache before stored changes show up in it.
 */
package kz.ixtario.chocofoodapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.data.AddressItem;
import kz.ixtario.chocofoodapp.data.CityItem;
import kz.ixtario.chocofoodapp.domain.models.UserProfile;

/**
 * Holds only static members, so the preferences handle and profile cache are shared by every
 * caller in the process.
 */
public class SharedPrefsHelper {

    /**
     * Bound once in the static block below and never reassigned; every read and write in this
     * class goes through this one object.
     */
    private static SharedPreferences sharedPref;
    static {
        // Runs on first use of the class, so AppController's instance has to exist before any
        // method here is called; the keys land in the same default preferences file any other
        // PreferenceManager.getDefaultSharedPreferences caller uses.
        Context context = AppController.getInstance();
        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
    }
    /**
     * Lazily filled by getUserProfile and reset only by setUserNull and logoutUser; the save
     * methods for phone, name and email write preferences but do not touch this object.
     */
    private static UserProfile userProfile;

    //TokenState
    public static final String KEY_TOKEN_UNATHORIZED = "un_token";

    //new year design
    public static final String KEY_NEW_YEAR_NOTIFICATION_SHOWED = "notification_showed";
    /**
     * The Boolean is unboxed by putBoolean, so passing null throws a NullPointerException instead
     * of storing anything; the same holds for every Boolean-taking save method here.
     */
    public static void saveNotificationNewYearShowed(Boolean state) {
        SharedPreferences.Editor peferencesEditor = sharedPref.edit();
        peferencesEditor.putBoolean(KEY_NEW_YEAR_NOTIFICATION_SHOWED, state);
        peferencesEditor.apply();
    }

    /**
     * Returns false until a value has been saved.
     */
    public static Boolean getNotificationShowed() {
        return sharedPref.getBoolean(KEY_NEW_YEAR_NOTIFICATION_SHOWED, false);
    }

    public static final String KEY_NEW_YEAR_REMOTE = "new_year_remote";
    public static void saveNewYearConfig(Boolean state) {
        SharedPreferences.Editor peferencesEditor = sharedPref.edit();
        peferencesEditor.putBoolean(KEY_NEW_YEAR_REMOTE, state);
        peferencesEditor.apply();
    }

    /**
     * Returns false until saveNewYearConfig has run.
     */
    public static Boolean getNewYearConfig() {
        return sharedPref.getBoolean(KEY_NEW_YEAR_REMOTE, false);
    }

    public static final String KEY_NEW_YEAR_NOTIFICATION = "new_year_notification";
    public static void saveNewYearNotification(String state) {
        SharedPreferences.Editor peferencesEditor = sharedPref.edit();
        peferencesEditor.putString(KEY_NEW_YEAR_NOTIFICATION, state);
        peferencesEditor.apply();
    }

    /**
     * Defaults to an empty string rather than null, so callers always get a non-null String unless
     * null was explicitly stored.
     */
    public static String getNewYearNotification() {
        return sharedPref.getString(KEY_NEW_YEAR_NOTIFICATION, "");
    }

    public static final String KEY_MAIN_BANNER_WATCHED = "main_banner_state";
    //Set whether the active banner was watched or not
    public static void saveMainBannerState(Boolean bannerWatched) {
        SharedPreferences.Editor peferencesEditor = sharedPref.edit();
        peferencesEditor.putBoolean(KEY_MAIN_BANNER_WATCHED, bannerWatched);
        peferencesEditor.apply();
    }
    /**
     * Returns false until a banner state has been saved.
     */
    public static Boolean getMainBannerState() {
        return sharedPref.getBoolean(KEY_MAIN_BANNER_WATCHED, false);
    }



    public static final String KEY_IS_REVIEW_AVAILABLE = "review_available";
    public static void saveReviewAvailableState(Boolean reviewAvailable) {
        SharedPreferences.Editor peferencesEditor = sharedPref.edit();
        peferencesEditor.putBoolean(KEY_IS_REVIEW_AVAILABLE, reviewAvailable);
        peferencesEditor.apply();
    }

    /**
     * Returns false when nothing has been saved.
     */
    public static Boolean getReviewAvailableState() {
        return sharedPref.getBoolean(KEY_IS_REVIEW_AVAILABLE, false);
    }

    //DishActivity Tutorial
    public static final String KEY_DISH_TUTORIAL = "key_dish_tutorial";
    public static void saveDishTutorial(Boolean mKeyDishTutorial) {
        SharedPreferences.Editor peferencesEditor = sharedPref.edit();
        peferencesEditor.putBoolean(KEY_DISH_TUTORIAL, mKeyDishTutorial);
        peferencesEditor.apply();
    }

    /**
     * Returns false until saveDishTutorial has stored a value.
     */
    public static Boolean getDishTutorial() {
        return sharedPref.getBoolean(KEY_DISH_TUTORIAL, false);
    }

    public static final String KEY_ABOUT_TUTORIAL = "key_about_tutorial";
    public static void saveAboutTutorial(Boolean mKeyTutAbout) {
        SharedPreferences.Editor peferencesEditor = sharedPref.edit();
        peferencesEditor.putBoolean(KEY_ABOUT_TUTORIAL, mKeyTutAbout);
        peferencesEditor.apply();
    }

    public static Boolean getAboutTutorial() {
        // Returns false until saveAboutTutorial has stored a value.
        return sharedPref.getBoolean(KEY_ABOUT_TUTORIAL, false);
    }

    public static final String KEY_MODERATE_ADDRESS = "moderate_address";
    public static void saveModerateAddress(Boolean moderateAddress) {
        SharedPreferences.Editor peferencesEditor = sharedPref.edit();
        peferencesEditor.putBoolean(KEY_MODERATE_ADDRESS, moderateAddress);
        peferencesEditor.apply();
    }

    /**
     * Unlike most flags here the default is true, so before any save this reports true.
     */
    public static Boolean getModerateAddress() {
        return sharedPref.getBoolean(KEY_MODERATE_ADDRESS, true);
    }

    public static final String KEY_CITY_ID = "city_id";
    /**
     * Stores the id as a decimal string, e.g. id 5 becomes "5", under KEY_CITY_ID;
     * getSavedAddressCity reads it back as that string, and it is unrelated to the int stored
     * under KEY_CITY by setUserCity. A null cityItem throws before the editor is used.
     */
    public static void saveAddressCity(CityItem cityItem) {
        SharedPreferences.Editor peferencesEditor = sharedPref.edit();
        peferencesEditor.putString(KEY_CITY_ID, Integer.toString(cityItem.getId()));
        peferencesEditor.apply();
    }

    public static void saveUnathorizedToken(String token) {
        SharedPreferences.Editor peferencesEditor = sharedPref.edit();
        peferencesEditor.putString(KEY_TOKEN_UNATHORIZED, token);
        peferencesEditor.apply();
    }
    public static String getUnathorizedToken() {
        // Null when no token has been saved.
        return sharedPref.getString(KEY_TOKEN_UNATHORIZED, null);
    }

    public static final String KEY_ADDRESS_CITY_SLUG = "address_city_slug";
    public static String getSavedAddressCity() {
        // Reads KEY_CITY_ID, the key written by saveAddressCity, not the slug key declared just
        // above; null until saveAddressCity has run.
        return sharedPref.getString(KEY_CITY_ID, null);
    }

    public static void saveCitySlug(String citySlug) {
        SharedPreferences.Editor prefererncesEditor = sharedPref.edit();
        prefererncesEditor.putString(KEY_ADDRESS_CITY_SLUG, citySlug);
        prefererncesEditor.apply();
    }
    public static String getSavedCitySlug() {
        // Null until saveCitySlug has stored a slug.
        return sharedPref.getString(KEY_ADDRESS_CITY_SLUG, null);
    }

    public static final String LAST_LOCATION_LAT = "last_latitude";
    public static final String LAST_LOCATION_LONG = "last_longitude";

    /**
     * Coordinates are kept as Double.toString text so the full double survives the round trip,
     * e.g. 43.238949 is stored as "43.238949"; both values go through one editor and are applied
     * together. A null location throws before anything is written.
     */
    public static void saveLastLocation(Location location) {
        SharedPreferences.Editor preferencesEditor = sharedPref.edit();
        preferencesEditor.putString(LAST_LOCATION_LAT, Double.toString(location.getLatitude()));
        preferencesEditor.putString(LAST_LOCATION_LONG, Double.toString(location.getLongitude()));
        preferencesEditor.apply();
    }

    public static Double getLastLatitude() {
        // Parses the stored text back to a double; with nothing saved the default "0.0" yields
        // 0.0, so (0.0, 0.0) means no location has been recorded.
        return Double.parseDouble(sharedPref.getString(LAST_LOCATION_LAT, "0.0"));
    }

    public static Double getLastLongitude() {
        // Same parsing as getLastLatitude, returning 0.0 when no longitude was saved.
        return Double.parseDouble(sharedPref.getString(LAST_LOCATION_LONG, "0.0"));
    }

    //first address
    public static final String KEY_BOOLEAN_FIRST = "address_first";
    public static Boolean getIsFirstTime() {
        // Defaults to true, so it reports true until saveIsFirstTime(false) is called.
        return sharedPref.getBoolean(KEY_BOOLEAN_FIRST, true);
    }
    public static void saveIsFirstTime(Boolean flag) {
        SharedPreferences.Editor prefererncesEditor = sharedPref.edit();
        prefererncesEditor.putBoolean(KEY_BOOLEAN_FIRST, flag);
        prefererncesEditor.apply();
    }

    public static final String KEY_SEARCH_QUERY = "key_search_query";
    /**
     * Overwrites any previous query under KEY_SEARCH_QUERY.
     */
    public static void saveSearchQuery(String mSearch) {
        SharedPreferences.Editor peferencesEditor = sharedPref.edit();
        peferencesEditor.putString(KEY_SEARCH_QUERY, mSearch);
        peferencesEditor.apply();
    }

    public static final String KEY_CART_COUNT = "key_cart_count";
    /**
     * Stored as an int under KEY_CART_COUNT, replacing the prior count.
     */
    public static void saveCartCount(int mDishesCount) {
        SharedPreferences.Editor peferencesEditor = sharedPref.edit();
        peferencesEditor.putInt(KEY_CART_COUNT, mDishesCount);
        peferencesEditor.apply();
    }

    public static final String KEY_IS_FCM_DELIVERED = "is_fcm_delivered";
    public static final String KEY_LOW_CONNECTION_IMAGES_DISABLE = "low_connection_images_disabled";
    /**
     * Builds the profile on the first call and returns the same object afterwards, so later saves
     * of phone, name or email are not reflected until setUserNull or logoutUser clears the cache.
     * Token and bonus count are not part of the profile.
     */
    public static UserProfile getUserProfile() {
        if (userProfile == null) {

            userProfile = new UserProfile();
            // Keys declared further down are compile-time constants, so using them here is valid;
            // any key never saved yields null in the profile.
            userProfile.setPhone(sharedPref.getString(KEY_USER_PHONE, null));
            userProfile.setFirstname(sharedPref.getString(KEY_PROFILE_FIRSTNAME, null));
            userProfile.setEmail(sharedPref.getString(KEY_PROFILE_EMAIL, null));
        }
        return userProfile;
    }

    public static final String KEY_USER_TOKEN = "user_token";
    public static final String KEY_USER_PHONE = "user_phone";
    public static final String KEY_FCM_TOKEN = "fcm_token";
    public static final String KEY_PROFILE_FIRSTNAME = "profile_first_name";
    public static final String KEY_PROFILE_EMAIL = "profile_email";
    public static final String KEY_PROFILE_BONUS_COUNT = "profile_bonus_count";
    public static final String KEY_CITY = "profile_city";

    //Address
    public static final String KEY_ADDRESS_CITY = "address_city";
    public static final String KEY_ADDRESS_HOUSE = "address_house";
    public static final String KEY_ADDRESS_STREET = "address_street";
    public static final String KEY_ADDRESS_LAT = "address_lat";
    public static final String KEY_ADDRESS_LONG = "address_long";
    public static final String KEY_ADDRESS_FLOOR = "address_floor";
    public static final String KEY_ADDRESS_ENTRANCE = "address_entrance";
    public static final String KEY_ADDRESS_FLAT = "address_flat";
    public static final String KEY_ADDRESS_ID = "address_server_id";
    /**
     * Writes empty strings instead of removing keys, so afterwards getters with a null default,
     * like getAddressCity, return "" rather than null. The server id under KEY_ADDRESS_ID is left
     * as it was.
     */
    public static void clearAddress() {
        SharedPreferences.Editor preferencesEditor = sharedPref.edit();
        preferencesEditor.putString(KEY_ADDRESS_CITY, "");
        preferencesEditor.putString(KEY_ADDRESS_HOUSE, "");
        preferencesEditor.putString(KEY_ADDRESS_STREET, "");
        preferencesEditor.putString(KEY_ADDRESS_LAT, "");
        preferencesEditor.putString(KEY_ADDRESS_LONG, "");
        preferencesEditor.putString(KEY_ADDRESS_FLOOR, "");
        preferencesEditor.putString(KEY_ADDRESS_ENTRANCE, "");
        preferencesEditor.putString(KEY_ADDRESS_FLAT, "");
        preferencesEditor.apply();
    }

    /**
     * Writes nothing unless the item, its city and its house are all non-null; in that case the
     * previously stored address stays untouched.
     */
    public static void saveAddress(AddressItem mItem) {
        if (mItem != null && mItem.getCity() != null && mItem.getHouse() != null) {
            SharedPreferences.Editor preferencesEditor = sharedPref.edit();
            preferencesEditor.putString(KEY_ADDRESS_CITY, mItem.getCity());
            preferencesEditor.putString(KEY_ADDRESS_HOUSE, mItem.getHouse());
            // Street is written even when null; the Android editor treats a null string value as a
            // removal of that key.
            preferencesEditor.putString(KEY_ADDRESS_STREET, mItem.getStreet());
            // Latitude and longitude are stored as strings, read back by getAddressLat and
            // getAddressLong, e.g. 76.9 becomes "76.9".
            preferencesEditor.putString(KEY_ADDRESS_LAT, Double.toString(mItem.getLat()));
            preferencesEditor.putString(KEY_ADDRESS_LONG, Double.toString(mItem.getLon()));
            // Flat, entrance and floor are written through their own editors, each applied on its
            // own before this method's editor. A null field is skipped and keeps its old value:
            // saving an address with floor "3" and then one with floor null still leaves
            // getAddressFloor returning "3" unless clearAddress ran in between.
            if (mItem.getFlat() != null) saveAddressFlat(mItem.getFlat());
            if (mItem.getEntrance() != null) saveAddressEntrance(mItem.getEntrance());
            if (mItem.getFloor() != null) saveAddressFloor(mItem.getFloor());
            preferencesEditor.apply();
        }
    }

    /**
     * Overwrites the id read by both getServerID and getAddressServerId.
     */
    public static void saveAddressServerID(String server_id) {
        SharedPreferences.Editor preferencesEditor = sharedPref.edit();
        preferencesEditor.putString(KEY_ADDRESS_ID, server_id);
        preferencesEditor.apply();
    }

    public static String getServerID() {
        // Reads the same key as getAddressServerId; null until an id is saved.
        return sharedPref.getString(KEY_ADDRESS_ID, null);
    }

    public static void saveAddressFlat(String flat) {
        SharedPreferences.Editor preferencesEditor = sharedPref.edit();
        preferencesEditor.putString(KEY_ADDRESS_FLAT, flat);
        preferencesEditor.apply();
    }

    public static void saveAddressEntrance(String entrance) {
        SharedPreferences.Editor preferencesEditor = sharedPref.edit();
        preferencesEditor.putString(KEY_ADDRESS_ENTRANCE, entrance);
        preferencesEditor.apply();
    }

    public static void saveAddressFloor(String floor) {
        SharedPreferences.Editor preferencesEditor = sharedPref.edit();
        preferencesEditor.putString(KEY_ADDRESS_FLOOR, floor);
        preferencesEditor.apply();
    }

    public static String getAddressFlat() {
        // Null if never saved, and "" after clearAddress.
        return sharedPref.getString(KEY_ADDRESS_FLAT, null);
    }

    public static String getAddressLat() {
        // Returns "" both when nothing was saved and after clearAddress, so callers parsing this
        // as a number must handle the empty string.
        return sharedPref.getString(KEY_ADDRESS_LAT, "");
    }

    public static String getAddressLong() {
        // Same empty-string default as getAddressLat.
        return sharedPref.getString(KEY_ADDRESS_LONG, "");
    }

    public static String getAddressCity() {
        // Null before any address is saved, "" after clearAddress.
        return sharedPref.getString(KEY_ADDRESS_CITY, null);
    }

    public static String getAddressStreet() {
        return sharedPref.getString(KEY_ADDRESS_STREET, null);
    }

    public static String getAddressHouse() {
        return sharedPref.getString(KEY_ADDRESS_HOUSE, null);
    }

    public static String getAddressEntrance() {
        return sharedPref.getString(KEY_ADDRESS_ENTRANCE, null);
    }

    public static String getAddressFloor() {
        return sharedPref.getString(KEY_ADDRESS_FLOOR, null);
    }

    public static String getAddressServerId() {
        // Same key and default as getServerID.
        return sharedPref.getString(KEY_ADDRESS_ID,null);
    }

    public static String getUserFirstName() {
        // Reads straight from preferences, so unlike getUserProfile it reflects the latest
        // saveUserFirstName.
        return sharedPref.getString(KEY_PROFILE_FIRSTNAME, null);
    }

    /**
     * Synchronized on the class object, so it serializes with the other synchronized saves and
     * logoutUser, but not with the unsynchronized methods or getters.
     */
    public static synchronized void saveUserFirstName(String firstname) {
        SharedPreferences.Editor prefererncesEditor = sharedPref.edit();
        prefererncesEditor.putString(KEY_PROFILE_FIRSTNAME, firstname);
        prefererncesEditor.apply();
    }

    public static String getUserEmail() {
        return sharedPref.getString(KEY_PROFILE_EMAIL, null);
    }

    public static synchronized void saveUserEmail(String email) {
        SharedPreferences.Editor prefererncesEditor = sharedPref.edit();
        prefererncesEditor.putString(KEY_PROFILE_EMAIL, email);
        prefererncesEditor.apply();
    }

    public static int getUserBonuses() {
        // Returns 0 when no bonus count has been stored.
        return sharedPref.getInt(KEY_PROFILE_BONUS_COUNT, 0);
    }

    public static synchronized void saveUserBonuses(int bonuses) {
        SharedPreferences.Editor prefererncesEditor = sharedPref.edit();
        prefererncesEditor.putInt(KEY_PROFILE_BONUS_COUNT, bonuses);
        prefererncesEditor.apply();
    }

    public static String getUserToken() {
        // Null when no user token is stored, including after logoutUser removes it.
        return sharedPref.getString(KEY_USER_TOKEN, null);
    }

    public static synchronized void saveUserToken(String token) {
        SharedPreferences.Editor prefererncesEditor = sharedPref.edit();
        prefererncesEditor.putString(KEY_USER_TOKEN, token);
        prefererncesEditor.apply();
    }

    /**
     * Updates preferences only; a profile already cached by getUserProfile keeps its old phone
     * until the cache is cleared.
     */
    public static synchronized void saveUserPhone(String phone) {
        SharedPreferences.Editor prefererncesEditor = sharedPref.edit();
        prefererncesEditor.putString(KEY_USER_PHONE, phone);
        prefererncesEditor.apply();
    }
    //Filter option available or not
    public static final String KEY_SHOW_CLOSED = "show_closed";
    /**
     * Defaults to false when the filter has never been saved.
     */
    public static boolean getShowClosedFilder() {
        return sharedPref.getBoolean(KEY_SHOW_CLOSED, false);
    }
    public static void saveShowClosedFilder(boolean showClosed) {
        SharedPreferences.Editor prefererncesEditor = sharedPref.edit();
        prefererncesEditor.putBoolean(KEY_SHOW_CLOSED, showClosed);
        prefererncesEditor.apply();
    }


    public static int getUserCity() {
        // Returns -1 when no city has been set; this int key is separate from the string city id
        // kept by saveAddressCity.
        return sharedPref.getInt(KEY_CITY, -1);
    }

    public static synchronized void setUserCity(int city) {
        SharedPreferences.Editor prefererncesEditor = sharedPref.edit();
        prefererncesEditor.putInt(KEY_CITY, city);
        prefererncesEditor.apply();
    }

    public static String getFcmToken() {
        return sharedPref.getString(KEY_FCM_TOKEN, null);
    }

    public static void saveFcmToken(String deviceId) {
        // Prints a fixed message to standard output without the token value, then stores the
        // token.
        System.out.println("TOKEN IS SAVED");
        SharedPreferences.Editor prefererncesEditor = sharedPref.edit();
        prefererncesEditor.putString(KEY_FCM_TOKEN, deviceId);
        prefererncesEditor.apply();
    }

    public static void saveTokenDeliveryState(boolean state) {
        // Logs the flag to standard output before storing it.
        System.out.println("IS DELIVERED: " + state);
        SharedPreferences.Editor prefererncesEditor = sharedPref.edit();
        prefererncesEditor.putBoolean(KEY_IS_FCM_DELIVERED, state);
        prefererncesEditor.apply();
    }

    public static boolean getTokenDeliveryState() {
        // False until a delivery state has been saved.
        return sharedPref.getBoolean(KEY_IS_FCM_DELIVERED, false);
    }

    //Notification Settings
    public static final String KEY_NOTIFICATION_SETTINGS = "notification_settings";
    public static boolean getNotificationSettings() {
        // Defaults to true, so notifications count as enabled until
        // setNotificationSettings(false).
        return sharedPref.getBoolean(KEY_NOTIFICATION_SETTINGS, true);
    }

    public static void setNotificationSettings(boolean notification) {
        SharedPreferences.Editor prefererncesEditor = sharedPref.edit();
        prefererncesEditor.putBoolean(KEY_NOTIFICATION_SETTINGS, notification);
        prefererncesEditor.apply();
    }


    public static boolean getLowConnectionImagesDisable() {
        // Returns false unless the key has been written.
        return sharedPref.getBoolean(KEY_LOW_CONNECTION_IMAGES_DISABLE, false);
    }

    /**
     * Drops only the cached profile; stored values stay, and the next getUserProfile rebuilds from
     * them.
     */
    public static void setUserNull() {
        userProfile = null;
    }

    /**
     * Clears the cache and removes token, first name and email in one apply; phone, bonuses, city,
     * FCM token and address remain. A following getUserProfile therefore returns the stored phone
     * with null name and email.
     */
    public static synchronized void logoutUser() {
        userProfile = null;
        SharedPreferences.Editor prefererncesEditor = sharedPref.edit();
        prefererncesEditor.remove(KEY_USER_TOKEN);
        prefererncesEditor.remove(KEY_PROFILE_FIRSTNAME);
        prefererncesEditor.remove(KEY_PROFILE_EMAIL);
        prefererncesEditor.apply();
    }

    //Delivery area
    public static final String KEY_DELIVERY_AREA = "delivery_area";
    public static String getDeliveryArea() {
        // Null until saveDeliveryArea runs and again after removeDeliveryArea.
        return sharedPref.getString(KEY_DELIVERY_AREA, null);
    }

    public static void saveDeliveryArea(String deliveryArea) {
        SharedPreferences.Editor preferencesEditor = sharedPref.edit();
        preferencesEditor.putString(KEY_DELIVERY_AREA, deliveryArea);
        preferencesEditor.apply();
    }

    public static void removeDeliveryArea() {
        SharedPreferences.Editor preferencesEditor = sharedPref.edit();
        // Removes the key outright, so getDeliveryArea returns its null default.
        preferencesEditor.remove(KEY_DELIVERY_AREA);
        preferencesEditor.apply();
    }

    //Promo count
    public static final String KEY_PROMO_COUNT = "promo_count";
    /**
     * Stored as text, not an int; getPromoCount returns "0" when nothing was saved.
     */
    public static void savePromoCount(String mPromoCount) {
        SharedPreferences.Editor preferencesEditor = sharedPref.edit();
        preferencesEditor.putString(KEY_PROMO_COUNT, mPromoCount);
        preferencesEditor.apply();
    }

    public static String getPromoCount() {
        return sharedPref.getString(KEY_PROMO_COUNT, "0");
    }

    //Version
    public static final String KEY_VERSION_MANDATORY = "mandatory_update_version";
    public static final String KEY_VERSION_RECOMMENDED = "recommended_update_version";
    public static final String KEY_RECOMMENDED_SHOWN = "recommended_show";
    /**
     * Both versions are written through one editor and applied together.
     */
    public static void saveVersions(String mandatory, String recommended) {
        SharedPreferences.Editor preferencesEditor = sharedPref.edit();
        preferencesEditor.putString(KEY_VERSION_MANDATORY, mandatory);
        preferencesEditor.putString(KEY_VERSION_RECOMMENDED, recommended);
        preferencesEditor.apply();
    }

    public static void saveRecommendedStatus(Boolean status) {
        SharedPreferences.Editor preferencesEditor = sharedPref.edit();
        preferencesEditor.putBoolean(KEY_RECOMMENDED_SHOWN, status);
        preferencesEditor.apply();
    }

    public static String getMandatoryVersion() {
        // Defaults to "2.0" when no version has been saved.
        return sharedPref.getString(KEY_VERSION_MANDATORY, "2.0");
    }

    public static String getRecommenderVersion() {
        // Also defaults to "2.0" when no recommended version is stored.
        return sharedPref.getString(KEY_VERSION_RECOMMENDED, "2.0");
    }

    public static Boolean getRecommendedDialogStatus() {
        // False until saveRecommendedStatus has stored a value.
        return sharedPref.getBoolean(KEY_RECOMMENDED_SHOWN, false);
    }

    //Unregistered order data
    public static void saveUnregisteredOrderName(String name) {
        SharedPreferences.Editor preferencesEditor = sharedPref.edit();
        // Guest-order keys are string literals rather than constants, so the matching getters and
        // clearUnregisteredOrderData must use exactly the same spelling.
        preferencesEditor.putString("unauthorizedName", name);
        preferencesEditor.apply();
    }

    public static void saveUnregisteredOrderPhone(String phone) {
        SharedPreferences.Editor preferencesEditor = sharedPref.edit();
        preferencesEditor.putString("unauthorizedPhone", phone);
        preferencesEditor.apply();
    }

    public static void saveUnregisteredOrderPeopleAmount(int peopleAmount) {
        SharedPreferences.Editor preferencesEditor = sharedPref.edit();
        preferencesEditor.putInt("unauthorizedPeople", peopleAmount);
        preferencesEditor.apply();
    }

    public static void saveUnregisteredOrderComment(String comment) {
        SharedPreferences.Editor preferencesEditor = sharedPref.edit();
        preferencesEditor.putString("unauthorizedComment", comment);
        preferencesEditor.apply();
    }


    public static String getSavedUnregisteredName() {
        // Defaults to "", not null, so an empty name means nothing was saved or the data was
        // cleared.
        return sharedPref.getString("unauthorizedName", "");
    }

    public static String getSavedUnregisteredPhone() {
        return sharedPref.getString("unauthorizedPhone", "");
    }

    public static int getSavedUnregisteredPeopleAmount() {
        // Returns 0 when no people count is stored.
        return sharedPref.getInt("unauthorizedPeople", 0);
    }

    public static String getSavedUnregisteredComment() {
        return sharedPref.getString("unauthorizedComment", "");
    }

    public static void clearUnregisteredOrderData() {
        // Removes all four guest-order keys in one apply; afterwards the getters return "" for
        // name, phone and comment and 0 for people.
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove("unauthorizedName");
        editor.remove("unauthorizedPhone");
        editor.remove("unauthorizedPeople");
        editor.remove("unauthorizedComment");
        editor.apply();
    }

}
