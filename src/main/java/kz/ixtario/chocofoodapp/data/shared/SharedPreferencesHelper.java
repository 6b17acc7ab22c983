/*
 * Wraps a SharedPreferences instance with a generic save, read and remove, keyed by the string
 * constants below. It also offers a static writer that copies one AddressItem into the address
 * keys. The instance methods act on the preferences passed to the constructor, which the Hilt
 * module supplies as the default preferences. saveAddress opens the default preferences of
 * AppController itself, so both paths reach the same store. Every write goes through an editor and
 * apply, so later reads in the process see it at once while the disk write happens in the
 * background.
 */
package kz.ixtario.chocofoodapp.data.shared;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;

import javax.inject.Inject;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.domain.models.AddressItem;

/**
 * Untyped key/value access to the app's preferences. A value is stored with the editor method of
 * its own type and read back as that type; null removes the key. The key names are the ones the
 * earlier SharedPrefsHelper wrote, so saved data stays readable.
 */
public class SharedPreferencesHelper {

    /**
     * The string values are what is stored on disk. Changing one makes data saved under the old
     * string unreachable, while renaming the constant alone changes nothing stored.
     */
    public static final String KEY_TOKEN_UNATHORIZED = "un_token";
    public static final String KEY_NEW_YEAR_NOTIFICATION_SHOWED = "notification_showed";
    public static final String KEY_NEW_YEAR_NOTIFICATION = "new_year_notification";
    public static final String KEY_MAIN_BANNER_WATCHED = "main_banner_state";
    public static final String KEY_IS_REVIEW_AVAILABLE = "review_available";
    public static final String KEY_MODERATE_ADDRESS = "moderate_address";
    public static final String KEY_ADDRESS_CITY_SLUG = "address_city_slug";
    public static final String KEY_ADDRESS_CITY_TITLE = "address_city_title";
    public static final String LAST_LOCATION_LAT = "last_latitude";
    public static final String LAST_LOCATION_LONG = "last_longitude";
    public static final String KEY_BOOLEAN_FIRST = "address_first";
    public static final String KEY_BOOLEAN_FIRST_NEW_ADDRESS = "address_first_new";
    public static final String KEY_CART_COUNT = "key_cart_count";
    public static final String KEY_IS_FCM_DELIVERED = "is_fcm_delivered";
    public static final String KEY_USER_TOKEN = "user_token";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_PROFILE_FIRSTNAME = "profile_first_name";
    public static final String KEY_PROFILE_EMAIL = "profile_email";
    public static final String KEY_PROFILE_BONUS_COUNT = "profile_bonus_count";
    public static final String KEY_AUTHORIZED_PHONE_NUMBER = "KEY_AUTHORIZED_PHONE_NUMBER";
    public static final String KEY_AUTHORIZATION_VERIFIED_PHONE_TOKEN = "authorization_verified_phone_token";
    public static final String KEY_AUTHORIZATION_TOKEN_CLEARED = "authorization_token_cleared";
    public static final String KEY_AUTHORIZATION_TUTORIAL_VIEWED = "authorization_tutorial_viewed";
    public static final String KEY_ADDRESS_CITY = "address_city";
    public static final String KEY_ADDRESS_HOUSE = "address_house";
    public static final String KEY_ADDRESS_STREET = "address_street";
    public static final String KEY_ADDRESS_LAT = "address_lat";
    public static final String KEY_ADDRESS_LONG = "address_long";
    public static final String KEY_ADDRESS_FLOOR = "address_floor";
    public static final String KEY_ADDRESS_ENTRANCE = "address_entrance";
    public static final String KEY_ADDRESS_FLAT = "address_flat";
    public static final String KEY_ADDRESS_ID = "address_server_id";
    public static final String KEY_ADDRESS_PIN = "address_pin";
    public static final String KEY_ADDRESS_COMMENT = "address_comment";
    public static final String KEY_ADDRESS_CHANGED = "address_changed";
    public static final String KEY_RECOMMENDED_SHOWN = "recommended_show";
    public static final String KEY_RATE_APPLICATION_DIALOG_LAST_DATE = "rate_application_dialog_last_date";
    public static final String KEY_PROMO_NOTIFICATION_SETTINGS = "notification_settings";
    public static final String KEY_ABOUT_APPLICATION_VISITED_STATE = "key_about_application_visited_state";
    public static final String KEY_CALLBACK_CENTRE_VISITED_STATE = "key_callback_centre_visited_state";
    public static final String KEY_COUPONS_VISITED_STATE = "KEY_COUPONS_VISITED_STATE";

    private final SharedPreferences sharedPreferences;

    @Inject
    public SharedPreferencesHelper(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * The instanceof chain picks the typed editor method, so the value comes back from getAll as
     * the same boxed type. Null is checked first and turns the save into a removal. A Set goes to
     * putStringSet through an unchecked cast, which assumes every element is a String. Any other
     * object is stored as its toString text. For example, a Double 43.2 is saved as "43.2" and is
     * read back as a String, not a Double.
     */
    @SuppressWarnings("unchecked")
    public void initiateSaveSharedData(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value == null) editor.remove(key);
        else if (value instanceof String) editor.putString(key, (String) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Set) editor.putStringSet(key, (Set<String>) value);
        else editor.putString(key, value.toString());
        // apply returns before the disk write finishes and reports no failure to the caller.
        editor.apply();
    }

    /**
     * Looks the key up in the map returned by getAll, so the result is whatever type was last
     * stored under it, or null when the key is absent. Callers must cast it themselves.
     */
    public Object initiateGetSavedSharedData(String key) {
        return sharedPreferences.getAll().get(key);
    }

    /**
     * Has the same effect as saving null under the key.
     */
    public void initiateClearSharedData(String key) {
        sharedPreferences.edit().remove(key).apply();
    }

    /**
     * Stores the chosen address in the default preferences under the address keys. Nothing is
     * written unless the address has a city and a building; coordinates are kept as text.
     */
    public static void saveAddress(AddressItem item) {
        // An address without a city or building returns before any edit is opened. The previously
        // stored address keys are then left exactly as they were, not cleared.
        if (item == null || item.getCity() == null || item.getBuilding() == null) return;
        SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(AppController.getInstance()).edit();
        editor.putString(KEY_ADDRESS_CITY, item.getCity());
        editor.putString(KEY_ADDRESS_HOUSE, item.getBuilding());
        editor.putString(KEY_ADDRESS_STREET, item.getStreet());
        // String.valueOf turns a lat of 43.25 into "43.25". No Float or Double is stored, so
        // readers must parse the text back.
        editor.putString(KEY_ADDRESS_LAT, String.valueOf(item.getLat()));
        editor.putString(KEY_ADDRESS_LONG, String.valueOf(item.getLon()));
        // The server id is stored as text as well, so an id of 0 is saved as "0".
        editor.putString(KEY_ADDRESS_ID, String.valueOf(item.getServer_ID()));
        // Each optional part is removed when null, so an apartment, entrance, floor or comment
        // from an earlier saved address does not survive under the new one.
        if (item.getApartment() != null) editor.putString(KEY_ADDRESS_FLAT, item.getApartment());
        else editor.remove(KEY_ADDRESS_FLAT);
        if (item.getEntrance() != null) editor.putString(KEY_ADDRESS_ENTRANCE, item.getEntrance());
        else editor.remove(KEY_ADDRESS_ENTRANCE);
        if (item.getFloor() != null) editor.putString(KEY_ADDRESS_FLOOR, item.getFloor());
        else editor.remove(KEY_ADDRESS_FLOOR);
        if (item.getComment() != null) editor.putString(KEY_ADDRESS_COMMENT, item.getComment());
        else editor.remove(KEY_ADDRESS_COMMENT);
        // All the puts and removes above are applied together as one edit.
        editor.apply();
    }
}
