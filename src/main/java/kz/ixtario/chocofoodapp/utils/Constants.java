/*
 * Holds the app's shared compile-time constants: integer codes for loaders, dialogs, sync states,
 * buttons and request states; string keys for passing values between screens; validation regexes
 * and length limits; and, under CHOCO_API, one nested class per remote endpoint. Each endpoint
 * class keeps its path or URL in COMMAND and its request and response field names in PARAMS.REQ
 * and PARAMS.RESP, so callers read paths such as
 * Constants.CHOCO_API.OBTAIN_TOKEN.PARAMS.REQ.USERNAME without building any object. Nothing here
 * holds state or runs logic, and every field is a static final int or String. Many COMMAND values
 * are java.util.Formatter templates with %1$s or %1$d slots that String.format must fill before
 * the path is used. javac copies constant values into each class that reads them, so a changed
 * value takes effect only in classes recompiled against it.
 */
package kz.ixtario.chocofoodapp.utils;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Nothing needs an
 * instance, because every field, including those in the nested classes, is static.
 */
public class Constants {

    /**
     * The nine LOADER_ID values (0, 1, 2, 3, 7, 10, 11, 12, 15) are pairwise distinct, so any of
     * them can sit side by side wherever each id must pick out exactly one loader. The gaps carry
     * no meaning in this file. A new id should take an unused value. The numbers 1 and 2 also
     * appear as BTN_OK, BTN_NO and two sync statuses, so codes from different groups must never be
     * compared with each other.
     */
    public static final int LOADER_ID_MENU_SLIDER = 0;
    public static final int LOADER_ID_MENU = 1;
    public static final int LOADER_ID_CART = 2;
    public static final int LOADER_ID_PHONES = 3;
    public static final int LOADER_ID_ADDRESSES = 7;
    public static final int LOADER_ID_HISTORYITEMS = 10;
    public static final int LOADER_ID_HISTORYORDER_ITEM = 11;
    public static final int LOADER_ID_FOODTYPES = 12;
    public static final int LOADER_ID_PROMO = 15;

    /**
     * Sync states start at 1, so 0, the default value of an int field, matches none of them. A
     * fresh, unassigned int therefore reads as no state at all, not as NOCHANGES. The three values
     * are distinct, so a switch over them needs one case per state.
     */
    public static final int DB_SYNC_STATUS_NOCHANGES = 1;
    public static final int DB_SYNC_STATUS_NEW = 2;
    public static final int DB_SYNC_STATUS_DELETED = 3;

    /**
     * Each FLAG_ value repeats its own constant name word for word. That keeps it apart from the
     * shorter BUNDLE_ values below, such as "ID" or "NAME", if both kinds end up as keys in one
     * map.
     */
    public static final String FLAG_REGISTERSCREEN = "FLAG_REGISTERSCREEN";
    public static final String FLAG_SHOW_PROFILE = "FLAG_SHOW_PROFILE";

    /**
     * Every BUNDLE_ and FLAG_ string in this class is distinct, checked value by value. Any set of
     * them can therefore share one key-value container such as an Android Bundle without
     * collisions. A new key must not reuse an existing string, because a put under an existing key
     * replaces the earlier value. Lookups are case-sensitive, so "SORT_BY" and "sort_by" would be
     * two keys.
     */
    public static final String BUNDLE_FILTERDIALOG_SORT_BY = "SORT_BY";
    public static final String BUNDLE_FILTERDIALOG_CUISINES = "CUISINES";
    public static final String BUNDLE_FOODTYPE = "FOODTYPE";
    public static final String BUNDLE_FOODTYPE_NAME = "FOODTYPE_NAME";
    public static final String BUNDLE_FILTERDIALOG_DISHES = "DISHES";
    public static final String BUNDLE_FILTERDIALOG_MINCOST = "MINCOST";
    public static final String BUNDLE_FILTERDIALOG_CARDONLY = "CARDONLY";
    public static final String BUNDLE_FILTERDIALOG_BONUSONLY = "BONUSONLY";
    public static final String BUNDLE_FILTERDIALOG_SALESONLY = "SALESONLY";
    public static final String BUNDLE_FILTERDIALOG_SHOWCLOSED = "SHOWCLOSED";
    public static final String BUNDLE_NEED_TO_KNOW = "NEED_TO_KNOW";

    /**
     * The result and return keys are used as a pair of distinct strings. The return key's value,
     * "ADD_CARD_RETURN_KEY", differs from its constant name, so code must always refer to the
     * constant and never retype the name as a literal.
     */
    public static final String BUNDLE_ADD_CARD_RESULT_KEY = "ADD_CARD_RESULT_KEY";
    public static final String BUNDLE_ADD_CARD_BONUS_RETURN_KEY = "ADD_CARD_RETURN_KEY";
    public static final String BUNDLE_ADD_BONUS_FROM = "ADD_BONUS_FROM";

    public static final String BUNDLE_RESTAURANT_LIST = "BUNDLE_RESTAURANT_LIST";
    /**
     * These restaurant keys are short words such as "ID", "NAME" and "SLUG". They are still unique
     * among all keys in this class, but they are generic enough that any new key should be checked
     * against them before it is added.
     */
    public static final String BUNDLE_RESTAURANT_ID = "ID";
    public static final String BUNDLE_RESTAURANT_NAME = "NAME";
    public static final String BUNDLE_RESTAURANT_FOODID = "FOODID";
    public static final String BUNDLE_RESTAURANT_SLUG = "SLUG";
    public static final String BUNDLE_RESTAURANT_RATE = "RATE";
    public static final String BUNDLE_RESTAURANT_IS_OWN_DELIVERY = "IS_OWN_DELIVERY";
    public static final String BUNDLE_RESTAURANT_FOODTYPES = "BUNDLE_RESTAURANT_FOODTYPES";
    public static final String BUNDLE_RESTAURANT_REVIEWS = "BUNDLE_RESTAURANT_REVIEWS";
    public static final String BUNDLE_RESTAURANT_ABOUT = "BUNDLE_RESTAURANT_ABOUT";
    public static final String BUNDLE_RESTAURANT_PAYMENT_TYPE_LIST = "BUNDLE_RESTAURANT_PAYMENT_TYPE_LIST";

    public static final String BUNDLE_USER_TOKEN = "BUNDLE_USER_TOKEN";
    public static final String BUNDLE_ERROR_MESSAGE = "BUNDLE_ERROR_MESSAGE";
    public static final String BUNDLE_ERROR_MESSAGE_LOGIN = "BUNDLE_ERROR_MESSAGE_LOGIN";
    public static final String BUNDLE_SOCIAL_AUTH = "BUNDLE_SOCIAL_AUTH";

    public static final String BUNDLE_SQUARE_ITEMS = "BUNDLE_SQUARE_ITEMS";
    public static final String BUNDLE_SELECTED_PAYMENT = "BUNDLE_SELECTED_PAYMENT";
    public static final String BUNDLE_BONUS_PAYMENT = "BUNDLE_BONUS_PAYMENT";
    public static final String BUNDLE_SELECTED_SQUARE = "BUNDLE_SELECTED_SQUARE";
    public static final String BUNDLE_SELECTED_ADDRESS = "BUNDLE_SELECTED_ADDRESS";
    /**
     * The geolocation keys do not follow the BUNDLE_ prefix pattern: their values are "ADDRESS"
     * and "SELECTED_CITY_ID". The constant name and the stored string therefore differ, and a
     * lookup by the literal constant name finds nothing.
     */
    public static final String BUNDLE_GEOLOCATION_ADDRESS = "ADDRESS";
    public static final String BUNDLE_GEOLOCATION_CITY_ID = "SELECTED_CITY_ID";
    public static final String BUNDLE_CALCULATED_PAYMENT = "BUNDLE_CALCULATED_PAYMENT";
    public static final String BUNDLE_FOOD_LIST_MODIFICATION = "BUNDLE_FOOD_LIST_MODIFICATION";
    public static final String BUNDLE_ALCOHOL_LICENSE = "ALCOHOL_LICENSE";
    public static final String BUNDLE_BALANCE_USER_HISTORY = "BUNDLE_BALANCE_USER_HISTORY";
    public static final String BUNDLE_CURRENT_VERSION_APP = "BUNDLE_CURRENT_VERSION_APP";
    public static final String BUNDLE_CONTACTS_INFORMATION = "BUNDLE_CONTACTS_INFORMATION";
    public static final String BUNDLE_PROMOTIONS = "BUNDLE_PROMOTIONS";
    public static final String BUNDLE_PROMO = "BUNDLE_PROMO";
    public static final String BUNDLE_ORDER_ITEM = "BUNDLE_ORDER_ITEM";
    public static final String BUNDLE_HISTORY_ITEM = "BUNDLE_HISTORY_ITEM";
    public static final String BUNDLE_HISTORY_ORDER_ITEMS = "BUNDLE_HISTORY_ORDER_ITEMS";
    public static final String BUNDLE_ORDER_STATUSES = "BUNDLE_ORDER_STATUSES";
    public static final String BUNDLE_ORDER_INFORMATION = "BUNDLE_ORDER_INFORMATION";
    public static final String BUNDLE_FINISH_ORDER_STATUS = "BUNDLE_FINISH_ORDER_STATUS";

    /**
     * The eight address dialog codes take exactly the values 781 to 788, one each, and the seven
     * phone codes further down take 981 to 987. Each phone code ends in the same digit as its
     * address counterpart: CLOSED_PHONE_EDIT 981 pairs with CLOSED_ADDRESS_EDIT 781, and
     * OPEN_ADD_PHONE 987 pairs with OPEN_ADD_ADDRESS 787. OPEN_ADDRESSLIST at 788 has no phone
     * twin, because 988 is unused. All seventeen DIALOG codes are distinct from each other and
     * from the LOADER_ID, BTN and sync values.
     */
    public static final int DIALOG_OPEN_ADDRESSLIST = 788;
    public static final int DIALOG_SELECTED_ADDRESS_TO_EDIT = 782;
    public static final int DIALOG_OPEN_EDIT_ADDRESSLIST = 786;
    public static final int DIALOG_CLOSED_ADDRESS_EDIT = 781;
    public static final int DIALOG_CLOSED_ADDRESSEDITLIST = 784;
    public static final int DIALOG_OPEN_ADD_ADDRESS = 787;
    public static final int DIALOG_CLOSED_ADDRESSADD = 783;
    public static final int DIALOG_SUBMIT_SELECTED_ADDRESS = 785;
    /**
     * The payment and square submit codes, 979 and 980, sit directly below the phone range
     * starting at 981. A new dialog code in this area must avoid 979 to 987 as well as 781 to 788.
     */
    public static final int DIALOG_SUBMIT_PAYMENT = 979;
    public static final int DIALOG_SUBMIT_SQUARE = 980;
    /**
     * The phone codes mirror the address set above. A new phone dialog that matches an address
     * dialog keeps the pattern by reusing the last digit, with 98x standing beside 78x.
     */
    public static final int DIALOG_OPEN_EDIT_PHONELIST = 986;
    public static final int DIALOG_CLOSED_PHONE_EDIT = 981;
    public static final int DIALOG_CLOSED_PHONEADD = 983;
    public static final int DIALOG_CLOSED_PHONEEDITLIST = 984;
    public static final int DIALOG_SELECTED_PHONE_TO_EDIT = 982;
    public static final int DIALOG_SUBMIT_SELECTED_PHONE = 985;
    public static final int DIALOG_OPEN_ADD_PHONE = 987;

    /**
     * BTN_OK is 1 and BTN_NO is 2. These share their numbers with LOADER_ID_MENU, LOADER_ID_CART
     * and two sync statuses, so a button code only makes sense when compared with another BTN
     * constant.
     */
    public static final int BTN_OK = 1;
    public static final int BTN_NO = 2;

    /**
     * These two strings form a key and value pair: "update_key" names the entry and "success" is
     * one value it can hold. Comparing a received value with DIALOG_UPDATE_CALLBACK_SUCCESS
     * through equals is case-sensitive.
     */
    public static final String DIALOG_UPDATE_CALLBACK = "update_key";
    public static final String DIALOG_UPDATE_CALLBACK_SUCCESS = "success";
    /**
     * CARD_PATTERN matches four blocks of four digits joined by single hyphens, 19 characters in
     * all, for example "0000-0000-0000-0000". Sixteen bare digits or digits grouped with spaces do
     * not match. The pattern has no ^ or $ anchors: String.matches still requires the whole input
     * to match, whereas Matcher.find would accept a longer string that merely contains such a
     * block.
     */
    public static final String CARD_PATTERN = "[0-9]{4}[-]{1}[0-9]{4}[-]{1}[0-9]{4}[-]{1}[0-9]{4}";
    /**
     * PHONE_PATTERN accepts only the fixed mask "+7 (ddd) ddd-dd-dd", 18 characters, for example
     * "+7 (000) 000-00-00". The leading "+7", the space after it, the parentheses, the space after
     * them and both hyphens are all required. A number typed as "+70000000000" or starting "8"
     * therefore fails. Each {1} means exactly one occurrence.
     */
    public static final String PHONE_PATTERN = "[+]{1}[7]{1}[ ]{1}[(]{1}[0-9]{3}[)]{1}[ ]{1}[0-9]{3}[-]{1}[0-9]{2}[-]{1}[0-9]{2}";
    /**
     * EMAIL_PATTERN is anchored at both ends. The local part may hold letters, digits,
     * underscores, hyphens and plus signs, split into dot-separated segments. After the @ comes
     * one label that may contain hyphens, then optional dot-labels of letters and digits only, and
     * finally a dot plus at least two letters. An input with no dot after the @ fails because that
     * final group is mandatory. The doubled backslashes are Java string escapes, so the regex
     * itself sees \+ and \. .
     */
    public static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    /**
     * ERROR_RESP_FIELD holds the same string, "error", as CHOCO_API.ERROR. Because both are
     * compile-time constants with equal text, either name reads the same reply field.
     */
    public static final String ERROR_RESP_FIELD = "error";

    /**
     * The second group of screen keys follows the same rule as the first: all values are distinct
     * from every other key in this class. Most of them repeat their constant name, but
     * IS_WORKING_NOW and IS_ALCOHOL drop the BUNDLE_ prefix.
     */
    public static final String BUNDLE_USER_ADDRESS = "BUNDLE_USER_ADDRESS";
    public static final String BUNDLE_USER_UPDATE_ADDRESS = "BUNDLE_USER_UPDATE_ADDRESS";
    public static final String BUNDLE_USER_PHONE = "BUNDLE_USER_PHONE";
    public static final String BUNDLE_SELECTED_PHONE = "BUNDLE_SELECTED_PHONE";
    public static final String BUNDLE_USER_UPDATE_PHONE = "BUNDLE_USER_UPDATE_PHONE";
    public static final String BUNDLE_USER_PROFILE = "BUNDLE_USER_PROFILE";
    public static final String BUNDLE_USER_REFERRAL_LIST = "BUNDLE_USER_REFERRAL_LIST";
    public static final String BUNDLE_MENU_ITEM_DESCRIPTION = "BUNDLE_MENU_ITEM_DESCRIPTION";
    public static final String BUNDLE_MENU_CHILD_ITEMS = "BUNDLE_MENU_CHILD_ITEMS";
    public static final String BUNDLE_MENU_SELECTED_ITEM = "BUNDLE_MENU_SELECTED_ITEM";
    public static final String BUNDLE_MENU_PARCELABLE_ARR = "BUNDLE_MENU_PARCELABLE_ARR";
    /**
     * "IS_WORKING_NOW" here is uppercase, while RESTAURANT_INFO's response key is
     * "is_working_now". String equality is case-sensitive, so the screen key cannot be used to
     * read the JSON field or the other way round.
     */
    public static final String BUNDLE_IS_WORKING_NOW = "IS_WORKING_NOW";
    public static final String BUNDLE_IS_ALCOHOL = "IS_ALCOHOL";
    public static final String BUNDLE_REVIEW_CREATE  = "BUNDLE_REVIEW_CREATE";
    public static final String BUNDLE_REVIEW_DETAIL_INFO  = "BUNDLE_REVIEW_DETAIL_INFO";
    /**
     * API_URL ends in '/'. Under standard URI resolution, a relative path such as "saved-cards/"
     * is therefore appended after the base's last segment instead of replacing it, while the
     * absolute https COMMAND values in CHOCO_API resolve to themselves.
     */
    public static final String API_URL = "https://app-backend.example/debug-api/";
    public static final String API_LICENCE_URL = "https://app-backend.example/rules/";

    public static final int TIMEOUT_RETRIES = 3;
    /**
     * The request states start at NETWORK_REQUEST_NULL = 0, the default of an int field. A status
     * variable that has never been assigned thus already reads as NULL, and only an explicit
     * assignment moves it to SUCCESS (1) or FAILED (2).
     */
    public static final int NETWORK_REQUEST_NULL = 0;
    public static final int NETWORK_REQUEST_SUCCESS = 1;
    public static final int NETWORK_REQUEST_FAILED = 2;

    /**
     * The two length limits are plain counts: 2 for a name and 5 for a password. For example, a
     * four-character password falls one short of MINIMUM_PASSWORD_LENGTH. Measured with
     * String.length(), the count is in UTF-16 units, so a character outside the Basic Multilingual
     * Plane counts as two.
     */
    public static final int MINIMUM_NAME_LENGTH = 2;
    public static final int MINIMUM_PASSWORD_LENGTH = 5;

    /**
     * The five image-size values are the Android screen-density bucket names in lowercase. Any of
     * them can fill an image_size parameter: for example, FOODTYPES_CHILDREN's third slot filled
     * with REQUEST_IMG_SIZE_XHDPI ends the path with "?image_size=xhdpi".
     */
    public static final String REQUEST_IMG_SIZE_XHDPI = "xhdpi";
    public static final String REQUEST_IMG_SIZE_XXHDPI = "xxhdpi";
    public static final String REQUEST_IMG_SIZE_XXXHDPI = "xxxhdpi";
    public static final String REQUEST_IMG_SIZE_MDPI = "mdpi";
    public static final String REQUEST_IMG_SIZE_HDPI = "hdpi";
    /**
     * The banner names fit the %1$s slot of GET_ADVERTISEMENT_BANNER.COMMAND. For example,
     * String.format with MAIN_BANNER gives "ads/banner/main/", and with ORDER_DETAILS_BANNER gives
     * "ads/banner/order-details/". The hyphenated values go into the path unchanged.
     */
    public static final String MAIN_BANNER = "main";
    public static final String ORDER_CREATION_BANNER = "about-order";
    public static final String ORDER_DETAILS_BANNER = "order-details";
    public static final String MAIN_SLIDER_BANNER = "main-slider";
    public static final String PROMOTIONS_BANNER = "app-promotions";
    /**
     * Both store prefixes end in "id=", so an application id is appended directly with no
     * separator. The first is an https link and the second uses the market: scheme.
     */
    public static final String GOOGLE_PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";
    public static final String GOOGLE_PLAY_STORE_APP_URL = "market://details?id=";
    /**
     * The two update flags are the exact strings "recommended" and "mandatory". A value read from
     * elsewhere is matched against them with case-sensitive equals, so "Mandatory" would match
     * neither.
     */
    public static final String UPDATE_RECOMMENDED_FLAG = "recommended";
    public static final String UPDATE_MANDATORY_FLAG = "mandatory";

    /**
     * OS_TYPE holds the same text, "android", as FOODTYPES.PARAMS.CONST.MOBILE_ANDROID, so either
     * constant yields an identical value. It is a different field from
     * ATTENT_IN_PROMO.PARAMS.REQ.OS_TYPE, which holds the key "type".
     */
    public static final String OS_TYPE = "android";
    /**
     * Both parts are constants, so the concatenation happens at compile time. The result is the
     * store URL followed by the package id "kz.ixtario.chocofoodapp".
     */
    public static final String GOOGLE_PLAY_UPDATE_LINK = GOOGLE_PLAY_STORE_URL + "kz.ixtario.chocofoodapp";
    public static final String MOBILE_AGENT = "MOBILE-AGENT";
    public static final String ACTION_TOKEN_FAILED = "ACTION_TOKEN_FAILED";
    public static final String cloud_publicid_test = "YOUR_QUASAVIA_TEST_PUBLIC_ID";
    public static final String cloud_publicId = "YOUR_QUASAVIA_PUBLIC_ID";
    /**
     * Both borders are 24-hour "HH:mm:ss" strings with leading zeros and a fixed width. String
     * compareTo therefore orders them the same way as the times they spell: "09:30:00" compares
     * below "12:00:00" because '0' precedes '1', and "12:00:00" compares below "21:00:00". They
     * can also be parsed with a pattern such as "HH:mm:ss".
     */
    public static final String initialAlcoBorder = "12:00:00";
    public static final String finalAlcoBorder = "21:00:00";

    /**
     * CHOCO_API and all the classes inside it are inner classes, not static nested ones. Before
     * Java 16, an inner class may declare static fields only if they are constant variables. Every
     * field here must therefore stay a final String set from a constant expression, such as a
     * literal or another constant like REQ.LAST_NAME. A List or any computed value added as a
     * static field would not compile at those language levels.
     */
    public class CHOCO_API {

        /**
         * "error" is the reply key shared with the top-level ERROR_RESP_FIELD. Each endpoint class
         * below follows one layout: COMMAND holds the path, PARAMS.REQ names the keys sent, and
         * PARAMS.RESP names the keys read back.
         */
        public final static String ERROR = "error";

        /**
         * This request sends a device id and a token under the keys "device_id" and "fcm_token".
         * Its RESP class declares no keys, so this class names no reply fields.
         */
        public class SEND_FCM_COMMAND {
            public final static String COMMAND = "push-notifications/add/";

            public class PARAMS {
                public class REQ {
                    public final static String DEVICE_ID = "device_id";
                    public final static String FCM_TOKEN = "fcm_token";
                }

                public class RESP {

                }
            }
        }

        /**
         * "topology" has no trailing slash, unlike most relative commands here. The response
         * constant names do not match their keys: MIN_DELIVERY_PRICE reads "delivery_price" and
         * MIN_DELIVERY_TIME reads "delivery_time". Always go by the string, not the name.
         */
        public class GET_DELIVERY_CONDITION {
            public final static String COMMAND = "topology";

            public class PARAMS {
                public class REQ {
                    public final static String LATITUDE = "latitude";
                    public final static String LONGITUDE = "longitude";
                    public final static String RESTAURANT = "restaurant";
                }

                public class RESP {
                    public final static String MIN_DELIVERY_PRICE = "delivery_price";
                    public final static String MIN_DELIVERY_TIME = "delivery_time";
                    public final static String MIN_PRICE = "min_price";
                }
            }
        }

        public class GET_ADVERTISEMENT_BANNER {
            /**
             * The single %1$s slot takes a banner placement name. Formatting with
             * PROMOTIONS_BANNER yields "ads/banner/app-promotions/". Calling String.format with no
             * argument throws MissingFormatArgumentException, and any extra arguments are ignored.
             */
            public final static String COMMAND = "ads/banner/%1$s/";

            public class PARAMS {
                public class REQ {

                }

                /**
                 * The ACTION_* keys and the BANNER_* keys are separate groups. BANNER_ID is the
                 * generic "id", and ACTION_URL is the generic "url", so the object a value is read
                 * from, not the key alone, tells them apart.
                 */
                public class RESP {
                    public final static String ACTION = "action";
                    public final static String ACTION_RESTAURANT_SLUG = "restaurant_slug";
                    public final static String ACTION_SECTION_NAME = "section_name";
                    public final static String ACTION_TYPE = "action_type";
                    public final static String ACTION_URL = "url";
                    public final static String BANNER = "banner";
                    public final static String BANNER_ID = "id";
                    public final static String BANNER_JSON_TEXT = "text";
                    public final static String BANNER_TITLE = "title";
                    public final static String BANNER_TYPE = "banner_type";
                }
            }
        }

        public class ADD_TO_FAVOURITE {
            /**
             * The request names the restaurant under "restaurant", the same key
             * GET_DELIVERY_CONDITION and CREATE_ORDER use. The reply declares no fields.
             */
            public final static String COMMAND = "favourite-restaurant/";

            public class PARAMS {
                public class REQ {
                    public final static String RESTAURANT = "restaurant";
                }

                public class RESP {

                }
            }
        }

        public class APPROVE_PHONE {
            /**
             * Phone approval sends the number and a code under "phone" and "code". These are the
             * same key strings that SEND_VERIFICATION_CODE and ACTIVATE_VOUCHER use for their own
             * requests.
             */
            public final static String COMMAND = "phone/verify_code/";

            public class PARAMS {
                public class REQ {
                    public final static String PHONE = "phone";
                    public final static String CODE = "code";
                }

                public class RESP {

                }
            }
        }

        public class ACCOUNT_REGISTER_CONFIRM {
            /**
             * Confirmation sends one value under "token". OBTAIN_TOKEN and REGISTER_USER also read
             * a "token" key from their replies, so the same word appears on both the sending and
             * the receiving side of different calls.
             */
            public final static String COMMAND = "account/user/confirm/";

            public class PARAMS {
                public class REQ {
                    public final static String TOKEN = "token";
                }

                public class RESP {

                }
            }
        }

        public class SOCIAL_AUTH_NEW {
            /**
             * Social login sends the provider, an access token and an email under the keys shown.
             * POST_SOCIAL_AUTH uses the same "provider", "email" and "access_token" strings for a
             * separate command.
             */
            public final static String COMMAND = "account/user/social_login/";

            public class PARAMS {
                public class REQ {
                    public final static String ACCESS_TOKEN = "access_token";
                    public final static String PROVIDER = "provider";
                    public final static String EMAIL = "email";
                }

                public class RESP {

                }
            }
        }

        public class REGISTER_NEW_USER {
            /**
             * Registration sends PASSWORD and PASSWORD2 as two separate keys, "password" and
             * "password2", next to the name, phone and username fields. Both password entries must
             * be filled for the request to carry both.
             */
            public final static String COMMAND = "account/user/register/";

            public class PARAMS {
                public class REQ {
                    public final static String FIRST_NAME = "first_name";
                    public final static String SOCIAL_NAME = "social_name";
                    public final static String PHONE = "phone";
                    public final static String USERNAME = "username";
                    public final static String PASSWORD = "password";
                    public final static String PASSWORD2 = "password2";
                    public final static String ACCESS_TOKEN = "access_token";
                }

                public class RESP {

                }
            }
        }

        public class GET_YANDEX_STATIC_MAP_IMAGE {
            /**
             * COMMAND here is a complete external URL, not a path under API_URL. Each REQ field
             * maps a readable constant name to the short query key the map service expects:
             * latLong sends "ll" and image_size sends "size". The values themselves are built
             * elsewhere.
             */
            public final static String COMMAND = "https://static-maps.yandex.ru/1.x/";

            public class PARAMS {
                public class REQ {
                    public final static String map_type = "l";
                    public final static String latLong = "ll";
                    public final static String zoom = "z";
                    public final static String baloon_point = "pt";
                    public final static String image_size = "size";
                }
            }
        }

        public class DELIVERY_PRICE_MEASURE {
            /**
             * The request keys follow the constant values, not the constant names: RESTAURANT_ID
             * sends "restaurant", not "restaurant_id". The single reply field, DELIVERY_PRICE,
             * reads "delivery_cost".
             */
            public final static String COMMAND = "order-delivery-cost/";

            public class PARAMS {
                public class REQ {
                    public final static String LATITUDE = "latitude";
                    public final static String LONGITUDE = "longitude";
                    public final static String ORDER_ITEMS = "order_items";
                    public final static String RESTAURANT_ID = "restaurant";
                }

                public class RESP {
                    public final static String DELIVERY_PRICE = "delivery_cost";
                }
            }
        }

        public class NOTIFY_NOT_DELIVERED {
            /**
             * The request identifies an order by two keys, "order_hash" and "order_id", plus a
             * "type" value. The COMMAND string must be sent exactly as spelled here, because a
             * path is matched character for character.
             */
            public final static String COMMAND = "order-delivery-confim/";

            public class PARAMS {
                public class REQ {
                    public final static String ORDER_HASH = "order_hash";
                    public final static String ORDER_ID = "order_id";
                    public final static String TYPE = "type";
                }

                public class RESP {

                }
            }
        }

        public class TRACK_COURIER_LOCATION {

            /**
             * COMMAND is an absolute https URL on a different host than API_URL, so it resolves on
             * its own rather than under the base.
             */
            public final static String COMMAND = "https://delivery.app-backend.example/api/order/order-uuid/";

            public class PARAMS {
                public class REQ {
                    public final static String UUID = "uuid";
                }

                public class RESP {

                    /**
                     * COURIER_ID and ID both hold "id", and STATUS_TITLE aliases STATUS. Several
                     * keys therefore repeat across the nested "order" and "courier" objects, and
                     * the object a value is taken from decides its meaning.
                     */
                    public final static String COURIER_ID = "id";
                    public final static String COURIER_BATTERY_CHARGE = "battery_charge";
                    public final static String COURIER_LATITUDE = "latitude";
                    public final static String COURIER_LONGITUDE = "longitude";

                    public final static String DATETIME_START = "datetime_start";
                    public final static String DATETIME_END = "datetime_end";
                    public final static String STATUS_CODE = "status_code";
                    public final static String STATUS = "status";
                    public final static String LATITUDE_FROM = "latitude_from";
                    public final static String LONGITUDE_FROM = "longitude_from";
                    public final static String LATITUDE_TO = "latitude_to";
                    public final static String LONGITUDE_TO = "longitude_to";


                    public final static String ORDER = "order";
                    public final static String COURIER = "courier";
                    public final static String ID = "id";
                    public final static String IS_GOING = "is_going";
                    public final static String CITY = "city";
                    /**
                     * STATUS_TITLE = STATUS is a constant expression, so it stays a compile-time
                     * constant and is legal inside this inner class. It will always equal
                     * "status", and a change to STATUS carries over to it on recompilation.
                     */
                    public final static String STATUS_TITLE = STATUS;
                    public final static String STATUS_DATETIME = "datetime";
                    public final static String COURIER_GPS = "is_gps";
                    public final static String COURIER_NAME = "title";
                    public final static String COUIER_LAST_UPDATE_TIME = "update_time";
                }
            }
        }

        public class SUGGEST_RESTAURANT_REQUEST {
            /**
             * The location keys here are "user_latitude" and "user_longitude", not the "latitude"
             * and "longitude" used by most other endpoints. The two spellings cannot be swapped
             * between commands.
             */
            public final static String COMMAND = "suggest-restaurant/";

            public class PARAMS {
                public class REQ {
                    public final static String CITY_ID = "city";
                    public final static String RESTAURANT_NAME = "title";
                    public final static String LATITUDE = "user_latitude";
                    public final static String LONGITUDE = "user_longitude";
                    public final static String PHONE_NUMBER = "phone";
                }

                public class RESP {

                }
            }
        }

        public class NEW_YEAR_REMOTE {
            /**
             * NEW_YEAR_REMOTE and APPLICATION_VERSION_REQUEST hold the same absolute URL, so both
             * fetch one and the same remote JSON document. Their empty PARAMS classes name no
             * keys.
             */
            public final static String COMMAND = "https://app-backend.example/media/remote_config/config.json";

            public class PARAMS {
                public class REQ {

                }

                public class RESP {

                }
            }
        }

        public class APPLICATION_VERSION_REQUEST {
            public final static String COMMAND = "https://app-backend.example/media/remote_config/config.json";

            public class PARAMS {
                public class REQ {

                }

                public class RESP {

                }
            }
        }

        public class SECURE_REQUEST {
            public final static String COMMAND = "";

            public class PARAMS {
                /**
                 * These keys carry the mixed-case names of the 3-D Secure card check: "acs_url",
                 * "TermUrl", "MD" and "PaReq". Keys are matched case-sensitively, so the capitals
                 * must be kept exactly as written.
                 */
                public class REQ {
                    public final static String ACCESS_URL = "acs_url";
                    public final static String TERM_URL = "TermUrl";
                    public final static String MD = "MD";
                    public final static String PARAMS_REQ = "PaReq";
                }

                public class RESP {

                }
            }
        }

        public class ADD_CREDIT_CARD {
            /**
             * ADD_CREDIT_CARD, DELETE_CREDIT_CARD and GET_CREDIT_CARDS share the path
             * "saved-cards/", so the command string alone does not tell the three operations
             * apart. Adding a card sends one value, the cryptogram, under "card_cryptogram".
             */
            public final static String COMMAND = "saved-cards/";

            public class PARAMS {
                public class REQ {
                    public final static String CARD_CRYPTO = "card_cryptogram";
                }

                public class RESP {

                }
            }
        }

        public class DELETE_CREDIT_CARD {
            public final static String COMMAND = "saved-cards/";

            public class PARAMS {
                public class REQ {

                }

                public class RESP {

                }
            }
        }

        public class GET_CREDIT_CARDS {
            public final static String COMMAND = "saved-cards/";

            public class PARAMS {
                public class REQ {

                }

                public class RESP {
                    /**
                     * The saved-card reply exposes only partial card data: the first six and last
                     * four digits under "first_six" and "last_four", a "token", a "card_type",
                     * timestamps and an id. Each key must be read with the exact string held here.
                     */
                    public final static String CARD_TYPE = "card_type";
                    public final static String COMMENT = "comemnt";
                    public final static String DATE_CREATED = "datetime_created";
                    public final static String DATE_UPDATED = "datetime_updated";
                    public final static String FIRST_SIX = "first_six";
                    public final static String ID = "id";
                    public final static String LAST_FOUR = "last_four";
                    public final static String TOKEN = "token";
                }
            }
        }

        public class CHECK_CLOUD_PAYMENTS {
            public final static String COMMAND = "service-statuses/cloud-payments/";

            public class PARAMS {
                public class REQ {

                }

                public class RESP {

                }
            }
        }

        public class CHECK_PHONE_VERIFIED {
            public final static String COMMAND = "phone/is_verified/";

            public class PARAMS {
                public class REQ {
                    public final static String PHONE = "phone";
                }

                public class RESP {

                }
            }
        }

        public class GET_TOKEN_UNATHORIZED {
            /**
             * This reply names its token field "access_token". OBTAIN_TOKEN's reply uses "token"
             * instead, so the key read from the reply has to match the command that was sent.
             */
            public final static String COMMAND = "access-token/";

            public class PARAMS {
                public class REQ {

                }

                public class RESP {
                    public final static String ACCESS_TOKEN = "access_token";
                }
            }
        }

        public class ACTIVATE_VOUCHER {
            /**
             * Activation sends a voucher together with a phone and a code. The verify command
             * below sends only the voucher and code, so any phone value is used only by
             * activation.
             */
            public final static String COMMAND = "orders/voucher/activate/";

            public class PARAMS {
                public class REQ {
                    public final static String VOUCHER = "voucher";
                    public final static String PHONE = "phone";
                    public final static String CODE = "code";
                }

                public class RESP {

                }
            }
        }

        public class CHEKC_IS_VERIFIED {
            public final static String COMMAND = "orders/voucher/verify/";

            public class PARAMS {
                public class REQ {
                    public final static String VOUCHER = "voucher";
                    public final static String CODE = "code";
                }

                public class RESP {

                }
            }
        }

        public class ADD_BALANCE {
            /**
             * A top-up sends a "token" and an "amount". How the amount is written, as text or as a
             * number, is fixed by the request body built around these keys, not by this class.
             */
            public final static String COMMAND = "fill-bonuses/";

            public class PARAMS {
                public class REQ {
                    public final static String TOKEN = "token";
                    public final static String AMOUNT = "amount";
                }

                public class RESP {

                }
            }
        }

        public class GET_VAUCHERS {
            public final static String COMMAND = "promocode/";

            public class PARAMS {
                public class REQ {

                }

                public class RESP {
                    /**
                     * The voucher reply carries two dates under separate keys, "date_activated"
                     * and "date_added". BALANCE_USER reads the key "balance_use", so go by the
                     * string value.
                     */
                    public final static String ID = "id";
                    public final static String CODE = "code";
                    public final static String TYPE = "type";
                    public final static String DATE = "date_activated";
                    public final static String DATE_ADDED = "date_added";
                    public final static String BALANCE_USER = "balance_use";
                }
            }
        }

        public class GET_GEOCODE_COORDINATES {
            /**
             * COMMAND already ends with a query string ("?format=json"), so further parameters
             * such as GEOCODE must be joined with '&', not a second '?'. The RESP keys are the
             * component names the geocoder returns, with CITY read from "locality".
             */
            public final static String COMMAND = "https://geocode-maps.yandex.ru/1.x/?format=json";

            public class PARAMS {
                public class REQ {
                    public final static String GEOCODE = "geocode";
                }

                public class RESP {
                    public final static String PROVINCE = "province";
                    public final static String COUNTRY = "country";
                    public final static String CITY = "locality";
                    public final static String DISTRICT = "district";
                    public final static String STREET = "street";
                    public final static String HOUSE = "house";
                    public final static String POSITION = "pos";
                    public final static String NAME = "name";
                    public final static String KIND = "kind";
                    public final static String POINT = "point";
                }
            }
        }

        public class GET_SUGGEST_ADDRESSES {
            /**
             * COMMAND already carries two query parameters, so PART is appended as "&part="
             * followed by the text typed so far. A second '?' would become part of the preceding
             * parameter's value.
             */
            public final static String COMMAND = "https://suggest-maps.yandex.ru/suggest-geo?v=5&search_type=tp";

            public class PARAMS {
                public class REQ {
                    public final static String PART = "part";
                }
            }
        }

        public class GET_USER_SUGGEST_ADDRESS {
            /**
             * "location-address-list" has no trailing slash. The query text goes under "q", the
             * same short key that SEARCH uses.
             */
            public final static String COMMAND = "location-address-list";

            public class PARAMS {
                public class REQ {
                    public final static String QUERY = "q";
                    public final static String CITY = "city";
                }

                public class RESP {

                }
            }
        }

        public class GET_DELIVERY_STATUS {
            /**
             * The %1$s slot comes first in the path, so the filled value becomes its first
             * segment, before "/is_delivery_available/". For example, format(COMMAND, "slug")
             * gives "slug/is_delivery_available/". The coordinates go separately under "latitude"
             * and "longitude".
             */
            public final static String COMMAND = "%1$s/is_delivery_available/";

            public class PARAMS {
                public class REQ {
                    public final static String LAT = "latitude";
                    public final static String LONG = "longitude";
                }

                public class RESP {
                    public final static String IS_DELIVERY_AVAILABLE = "is_delivery_available";
                }
            }
        }

        public class REGISTER_ADDRESS {
            /**
             * SERVER_ID sends the key "id". It sits alongside the address parts and coordinates,
             * so one request can name an existing record together with its fields.
             */
            public final static String COMMAND = "user-location-address-create/";

            public class PARAMS {
                public class REQ {
                    public final static String SERVER_ID = "id";
                    public final static String CITY = "city";
                    public final static String STREET = "street";
                    public final static String BUILDING = "building";
                    public final static String APARTMENT = "apartment";
                    public final static String ENTRANCE = "entrance";
                    public final static String FLOOR = "floor";
                    public final static String LAT = "latitude";
                    public final static String LONG = "longitude";
                }

                public class RESP {

                }
            }
        }

        public class CONTACT_INFORMATION {
            public final static String COMMAND = "get-contacts-info/";

            public class PARAMS {
                public class REQ {

                }

                public class RESP {
                    public final static String PHONE_NUMBER = "phone";
                    public final static String EMAIL = "email";
                    public final static String CONSULTATION_PHONE = "consultation_phone";
                }
            }
        }

        /**
         * Inside REQ, the simple name OS_TYPE refers to this class's own field, holding the key
         * "type", and shadows the top-level Constants.OS_TYPE holding "android". The promotion id
         * goes under "app_promotion".
         */
        public class ATTENT_IN_PROMO {
            public final static String COMMAND = "app-promotion-attendance/create/";

            public class PARAMS {
                public class REQ {
                    public final static String PROMOTION_ID = "app_promotion";
                    public final static String DEVICE_ID = "device_id";
                    public final static String OS_TYPE = "type";
                }

                public class RESP {

                }
            }
        }


        /**
         * The promotion list request sends the image size and device id. Its reply marks each
         * entry with the two flags "is_new" and "is_attended", next to the id, title, description,
         * dates and image.
         */
        public class GET_PROMO_LIST {
            public final static String COMMAND = "app-promotion/all/";

            public class PARAMS {
                public class REQ {

                    public final static String IMAGE_SIZE = "image_size";
                    public final static String DEVICE_ID = "device_id";

                }

                public class RESP {

                    public final static String ID = "id";
                    public final static String TITLE = "title";
                    public final static String DESCRIPTION = "description";
                    public final static String DATE_FROM = "date_from";
                    public final static String DATE_TO = "date_to";
                    public final static String IMAGE = "image";
                    public final static String IS_NEW = "is_new";
                    public final static String IS_ATTENDED = "is_attended";
                }
            }
        }

        /**
         * This request sends only "device_id", and the reply carries a single number under
         * "count".
         */
        public class GET_NEW_PROMO_COUNT {
            public final static String COMMAND = "app-promotion/new/";

            public class PARAMS {
                public class REQ {
                    public final static String DEVICE_ID = "device_id";
                }

                public class RESP {
                    public final static String PROMO_COUNT = "count";
                }
            }
        }

        public class GET_FOOD_LIST {

            /**
             * GET_FOOD_LIST and GET_FOOD_LIST_MODIFICATION hold identical COMMAND templates, so
             * formatting either with the same argument yields the same path, such as
             * "slug/food_list/modification/" for "slug". Their RESP keys are identical as well.
             */
            public final static String COMMAND = "%1$s/food_list/modification/";

            public class PARAMS {
                public class REQ{
                    public final static String IMG_SIZE = "image_size";
                }

                public class RESP{
                    public final static String ID = "id";
                    public final static String TITLE = "title";
                    public final static String POSITION = "position";
                    public final static String HAS_MODIFICATION = "has_modification";
                    public final static String LOGO = "logo";
                    /**
                     * PRISE and DISCOUNT_PRISE hold the keys "price" and "discount_price". The
                     * constant names must be used as they stand, while the JSON key is the value.
                     */
                    public final static String PRISE = "price";
                    public final static String DISCOUNT_PRISE = "discount_price";
                    public final static String DESCRIPTION = "description";
                    public final static String SPECIALTY = "specialty";
                    public final static String INGREDIENTS = "ingredients";
                    public final static String FOOD_TYPE = "food_type";
                    public final static String IS_ACTIVE = "is_active";
                    public final static String NOTE = "note";
                }
            }
        }

        public class GET_FOOD_LIST_MODIFICATION {

            public final static String COMMAND = "%1$s/food_list/modification/";

            public class PARAMS {
                public class RESP{
                    public final static String ID = "id";
                    public final static String TITLE = "title";
                    public final static String POSITION = "position";
                    public final static String HAS_MODIFICATION = "has_modification";
                    public final static String LOGO = "logo";
                    public final static String PRISE = "price";
                    public final static String DISCOUNT_PRISE = "discount_price";
                    public final static String DESCRIPTION = "description";
                    public final static String SPECIALTY = "specialty";
                    public final static String INGREDIENTS = "ingredients";
                    public final static String FOOD_TYPE = "food_type";
                    public final static String IS_ACTIVE = "is_active";
                    public final static String NOTE = "note";
                }
            }
        }

        public class GET_ORDER_INFORMATION {
            /**
             * %1$d takes an integral argument such as Integer or Long. format(COMMAND, 42) gives
             * "order/42/detail/", whereas passing a String throws
             * IllegalFormatConversionException. The same holds for every %1$d command below.
             */
            public final static String COMMAND = "order/%1$d/detail/";
        }

        public class GET_CURRENT_VERSION_APP {
            public final static String COMMAND = "get-current-version/";

            public class PARAMS {
                public class RESP{
                    public final static String VERSION_ANDROID = "version_android";
                }
            }
        }

        public class GET_ORDER_STATUSES {
            /**
             * The order id appears twice here: it fills the %1$d slot of the path, and REQ.ID also
             * names a request key "id". The reply keys are "title" and "datetime_field".
             */
            public final static String COMMAND = "order/%1$d/status/";

            public class PARAMS {
                public class REQ{
                    public final static String ID = "id";
                }

                public class RESP{
                    public final static String TITLE = "title";
                    public final static String DATETIME_FIELD = "datetime_field";
                }
            }
        }


        public class SEND_PUSH_NOTIFICATION_SETTINGS {
            public final static String COMMAND = "user/allow_notification/";

            public class PARAMS {
                public class REQ {
                    /**
                     * STATUS is the key, and STATUS_ALLOW and STATUS_DISALLOW are the two values
                     * it can carry, "allow" and "disallow". The three sit in one REQ class
                     * although only one is a key.
                     */
                    public final static String STATUS = "status";

                    public final static String STATUS_ALLOW = "allow";
                    public final static String STATUS_DISALLOW = "disallow";
                }
            }
        }

        public class SEND_NOTIFICATION_DEVICE_ID {

            public final static String COMMAND = "user/device-id/";

            public class PARAMS {
                public class REQ {
                    public final static String DEVICE_ID = "device_id";
                }
            }
        }

        public class GET_RESTAURANT_PAYMENT_TYPE_LIST {
            /**
             * This command takes one %1$s slot. The reply's list sits under "payment_type_list",
             * and its entries compare against the three payment constants that follow.
             */
            public final static String COMMAND = "%1$s/payments/get/";

            public class PARAMS {
                public class RESP {
                    public final static String PAYMENT_TYPE_LIST = "payment_type_list";

                    /**
                     * "cash", "card" and "balance" are the same strings as
                     * CREATE_ORDER.PARAMS.CONSTANT's CASH, CARD and BONUS and its
                     * PAYMENT_CONSTANT_* fields. A value read here therefore equals the one sent
                     * when ordering. Changing one copy without the others would break that
                     * equality.
                     */
                    public final static String PAYMENT_CONSTANT_CASH = "cash";
                    public final static String PAYMENT_CONSTANT_CASHLESS = "card";
                    public final static String PAYMENT_CONSTANT_BONUS = "balance";

                    public final static String PROMOCODE = "promocode";
                }
            }
        }

        public class GET_USER_REFERRALS_LIST {
            public final static String COMMAND = "user/referral_list/";

            public class PARAMS {
                public class RESP {
                    /**
                     * The reply mixes scalar totals (count, link, two bonus sums) with a
                     * REFERER_LIST array. The NAME, EMAIL and DATE_JOINED keys apply to entries
                     * inside that array.
                     */
                    public final static String REFERER_COUNT = "referer_count";
                    public final static String REFERER_LINK = "referer_link";
                    public final static String BONUS_REFERER_SUM = "bonus_referer_sum";
                    public final static String BONUS_SUM = "bonus_sum";

                    public final static String REFERER_LIST = "referer_list";
                    public final static String NAME = "name";
                    public final static String EMAIL = "email";
                    public final static String DATE_JOINED = "date_joined";
                }
            }
        }

        public class CHANGE_USER_PASSWORD {
            public final static String COMMAND = "user/change-password/";

            public class PARAMS {
                public class REQ {
                    /**
                     * A password change sends three values: the old password under "old_password",
                     * the new one under "password", and its repetition under "confirm".
                     */
                    public final static String OLD_PASSWORD = "old_password";
                    public final static String PASSWORD = "password";
                    public final static String CONFIRM = "confirm";
                }
            }
        }

        public class CHANGE_USER_NAME {
            public final static String COMMAND = "user/change-username/";

            public class PARAMS {
                public class REQ {
                    public final static String LAST_NAME = "last_name";
                    public final static String FIRST_NAME = "first_name";
                }

                public class RESP {
                    /**
                     * RESP reuses REQ's keys through constant expressions, so the first and last
                     * name are read back under exactly the strings sent, "last_name" and
                     * "first_name".
                     */
                    public final static String LAST_NAME = REQ.LAST_NAME;
                    public final static String FIRST_NAME = REQ.FIRST_NAME;
                }
            }
        }

        public class CHANGE_USER_EMAIL {
            public final static String COMMAND = "user/email/change/";

            public class PARAMS {
                public class REQ {
                    public final static String EMAIL = "email";
                    public final static String PASSWORD = "password";
                }

                public class RESP {

                }
            }
        }

        public class CHANGE_USER_PHONE {
            public final static String COMMAND = "user/phone/change/";

            public class PARAMS {
                public class REQ {
                    public final static String ID = "id";
                    public final static String PHONE = "phone";
                    public final static String IS_DEFAULT = "is_default";
                    public final static String IS_VERIFIED = "is_verified";
                }

                public class RESP {
                    /**
                     * A successful change is signalled by "updated" under the key "result".
                     * RESULT_CONTENT holds the expected text, so a check compares the two with
                     * equals. CHANGE_USER_ADDRESS uses the same pair.
                     */
                    public final static String RESULT = "result";
                    public final static String RESULT_CONTENT = "updated";
                }
            }
        }

        public class CHANGE_USER_ADDRESS {
            public final static String COMMAND = "user/address/change/";

            public class PARAMS {
                public class REQ {
                    public final static String ID = "id";
                    public final static String STREET = "street";
                    public final static String CITY = "city";
                    public final static String IS_DEFAULT = "is_default";
                    public final static String ENTRANCE = "entrance";
                    public final static String BUILDING = "building";
                    public final static String APARTMENT = "apartment";
                    public final static String FLOOR = "floor";
                    /**
                     * The address change spells the door-code key "door_code", as the address
                     * create and list commands do. CREATE_ORDER spells its own key "doorcode", so
                     * each constant must stay with its own command.
                     */
                    public final static String DOOR_CODE = "door_code";
                }

                public class RESP {
                    public final static String RESULT = "result";
                    public final static String RESULT_CONTENT = "updated";
                }
            }
        }

        public class GET_USER_BALANCE_HISTORY {
            public final static String COMMAND = "user/balance-history/";

            public class PARAMS {
                public class REQ {
                    /**
                     * BALANCE_TYPE is a key, and BALANCE_TYPE_ADD and BALANCE_TYPE_WASTE are its
                     * two allowed values. WHOLE_BALANCE is a second key, and WHOLE_BALANCE_TRUE is
                     * the literal text "true", not a boolean.
                     */
                    public final static String BALANCE_TYPE = "balance_type";
                    public final static String BALANCE_TYPE_ADD = "add";
                    public final static String BALANCE_TYPE_WASTE = "waste";

                    public final static String WHOLE_BALANCE = "whole_balance";
                    public final static String WHOLE_BALANCE_TRUE = "true";
                }

                public class RESP {
                    public final static String TITLE = "title";
                    public final static String DATE = "date";
                    public final static String TIME = "time";
                    public final static String IS_SPENT = "is_spent";
                    public final static String AMOUNT = "amount";
                }
            }
        }

        public class SEND_VERIFICATION_CODE {
            public final static String COMMAND = "verification_code_receive/";

            public class PARAMS {
                public class REQ {
                    public final static String PHONE = "phone";
                    public final static String CODE = "code";
                }

                public class RESP {
                    /**
                     * RESULT_OK names the key "result", and OKEY holds its expected text "OK".
                     * ERROR_PHONE and CODE hold "phone" and "code", the same strings as the
                     * request keys.
                     */
                    public final static String RESULT_OK = "result";
                    public final static String OKEY = "OK";

                    public final static String ERROR_PHONE = "phone";
                    public final static String CODE = REQ.CODE;
                }
            }
        }

        public class GET_VERIFICATION_CODE {
            /**
             * The phone number goes straight into the query after "?phone=". String.format inserts
             * the argument unchanged, so characters such as '+', spaces or parentheses reach the
             * URL as they are unless the value is encoded before formatting. Under form encoding a
             * raw '+' reads as a space.
             */
            public final static String COMMAND = "request-verification-code/?phone=%1$s";

            public class PARAMS {
                public class REQ {
                    public final static String PHONE = "phone";
                }

                public class RESP {
                    public final static String RESULT_OK = "result";
                    public final static String OKEY = "OK";

                    public final static String ERROR_PHONE = "phone";
                }
            }
        }

        public class POST_SOCIAL_AUTH {
            public final static String COMMAND = "social-obtain-auth-token/";

            public class PARAMS {
                public class REQ {
                    public final static String PROVIDER = "provider";
                    public final static String EMAIL = "email";

                    /**
                     * TOKEN sends "access_token", and USER_ID sends "user_id". The three
                     * SOCIAL_SLAG_* constants are values for the provider key, "fb", "vk" and
                     * "gp", not keys themselves.
                     */
                    public final static String TOKEN = "access_token";
                    public final static String USER_ID = "user_id";

                    public final static String SOCIAL_SLAG_FACEBOOK = "fb";
                    public final static String SOCIAL_SLAG_VK = "vk";
                    public final static String SOCIAL_SLAG_GOOGLE = "gp";
                }

                public class RESP {
                    public final static String TOKEN = "token";
                    /**
                     * EMAIL and PROVIDER alias the request keys. STATUS_AUTH names the "status"
                     * key, whose expected values are STATUS_AUTHORIZED and
                     * STATUS_NEED_REGISTRATION. Any other status text matches neither constant.
                     */
                    public final static String EMAIL = REQ.EMAIL;

                    public final static String PROVIDER = REQ.PROVIDER;
                    public final static String SOCIAL_ID = "social_id";

                    public final static String BIRTHDAY = "birthday";
                    public final static String FIRST_NAME = "first_name";

                    public final static String STATUS_AUTH = "status";
                    public final static String STATUS_AUTHORIZED = "authorized";
                    public final static String STATUS_NEED_REGISTRATION = "need_registration";
                }
            }
        }

        public class POST_REVIEW_CREATE {
            /**
             * The %1$s slot comes first in the path. RESP aliases ORDER, RATING and TEXT from REQ
             * and adds "restaurant" and "user".
             */
            public final static String COMMAND = "%1$s/reviews/create/";

            public class PARAMS {
                public class REQ {
                    public final static String ORDER = "order";
                    public final static String RATING = "rating";
                    public final static String TEXT = "text";
                }

                public class RESP {
                    public final static String ORDER = REQ.ORDER;
                    public final static String RATING = REQ.RATING;
                    public final static String TEXT = REQ.TEXT;

                    public final static String RESTAURANT = "restaurant";
                    public final static String USER = "user";
                }
            }
        }

        public class GET_REVIEW_DETAIL_INFO {
            public final static String COMMAND = "%1$s/reviews/info/";

            public class PARAMS {
                public class RESP {
                    public final static String RATING = "rating";

                    public final static String COUNT = "count";
                    public final static String STARS = "stars";

                    /**
                     * The star keys are the strings "1" to "5", so String.valueOf(n) for n from 1
                     * to 5 produces the matching key. For example, String.valueOf(3) equals
                     * STARS_THREE. A rating outside that range has no constant.
                     */
                    public final static String STARS_ONE = "1";
                    public final static String STARS_TWO = "2";
                    public final static String STARS_THREE = "3";
                    public final static String STARS_FOUR = "4";
                    public final static String STARS_FIVE = "5";
                }
            }
        }

        public class GET_AVAILABLE_REVIEWS {
            /**
             * This command has one %1$s slot. The reply describes past orders through "order_id",
             * "order_code", "items", "datetime_created", "total_price" and "restaurant_title".
             */
            public final static String COMMAND = "%1$s/reviews/available/";

            public class PARAMS {
                public class RESP {
                    public final static String ORDER_ID = "order_id";
                    public final static String ORDER_CODE = "order_code";
                    public final static String ITEMS = "items";

                    public final static String DATETIME_CREATED = "datetime_created";
                    public final static String TOTAL_PRICE = "total_price";
                    public final static String RESTAURANT_TITLE = "restaurant_title";
                }
            }
        }

        public class GET_MENU_ITEM_DESCRIPTION {
            /**
             * This command has two slots of different types: a string first and an integer second.
             * format(COMMAND, "slug", 17) gives "restaurants/slug/food/17/detail/". Swapping the
             * arguments throws IllegalFormatConversionException, because "slug" cannot fill %2$d.
             */
            public final static String COMMAND = "restaurants/%1$s/food/%2$d/detail/";

            public class PARAMS {
                public class RESP {
                    public final static String ID = "id";
                    public final static String TITLE = "title";
                    public final static String LOGO = "logo";
                    public final static String PRICE = "price";
                    public final static String DISCOUNT_PRICE = "discount_price";
                    public final static String NOTE = "note";
                    public final static String INGREDIENTS = "ingredients";
                    public final static String INGREDIENTS_OLD = "ingredients_old";
                    public final static String PREPARING_METHOD = "preparing_method";

                    /**
                     * Several constants in this reply hold the same generic strings, "id",
                     * "title", "price" and "image". The prefix only records which group a key
                     * belongs to, so reading the right value depends on looking in the right
                     * nested object.
                     */
                    public final static String FEATURES = "features";
                    public final static String FEATURES_TITLE = "title";
                    public final static String FEATURES_IMAGE = "image";
                    public final static String FEATURES_SLUG = "slug";

                    public final static String MODIFICATIONS = "modifications";
                    public final static String MODIFICATIONS_TITLE = "title";
                    public final static String MODIFICATIONS_ITEMS = "modification_items";
                    public final static String MODIFICATIONS_ITEM_ID = "id";
                    public final static String MODIFICATIONS_ITEM_TITLE = "title";
                    public final static String MODIFICATIONS_ITEM_PRICE = "price";

                    public final static String SIZES = "sizes";
                    public final static String SIZES_AMOUNT = "amount";
                    public final static String SIZES_TYPE = "type";
                    public final static String SIZES_UNITS = "units";

                    public final static String SUPPLEMENT_COLLECTIONS = "supplement_collections";
                    public final static String SUPPLEMENT_GROUP_ID = "id";
                    public final static String SUPPLEMENT_GROUP_TITLE = "title";
                    public final static String SUPPLEMENT_MIN_COUNT = "min_supplements_count";
                    public final static String SUPPLEMENT_MAX_COUNT = "max_supplements_count";
                    public final static String SUPPLEMENTS_ARRAY = "supplement_through";
                    public final static String SUPPLEMENT_OBJECT_JSON = "supplement";
                    public final static String SUPPLEMENT_OBJECT_ID = "id";
                    public final static String SUPPLEMENT_OBJECT_TITLE = "title";
                    public final static String SUPPLEMENT_OBJECT_PRICE = "price";

                    public final static String ADDITIONALS = "additionals";
                    public final static String ADDITIONALS_ID= "id";
                    public final static String ADDITIONALS_TITLE= "title";
                    public final static String ADDITIONALS_PRICE= "price";

                    public final static String SUPPLEMENTS_COLLECTION = "supplements_collection";
                }
            }
        }


        public class GET_HISTORY_ORDER {
            /**
             * The %1$d slot needs an integral id, for example "user-order-history-items/7/". COUNT
             * and FOOD_ID are separate keys next to the two prices, "price" and "discount_price".
             */
            public final static String COMMAND = "user-order-history-items/%1$d/";

            public class PARAMS {
                public class RESP {
                    public final static String ID = "id";
                    public final static String IMAGE = "image";
                    public final static String TITLE = "title";
                    public final static String IS_ACTIVE = "is_active";
                    public final static String DISCOUNT_PRICE = "discount_price";
                    public final static String PRICE = "price";
                    public final static String FOOD_ID = "food_id";
                    public final static String COUNT = "count";
                    public final static String FOOD_DESCRIPTION = "food_description";

                }
            }

        }


        public class GET_HISTORY {
            /**
             * The order history reply names the restaurant twice, by title under
             * "restaurant_title" and by slug under "restaurant_slug". RESTAURANT_MIN_COST reads
             * "restaurant_min_cost".
             */
            public final static String COMMAND = "user-order-history/";

            public class PARAMS {
                public class RESP {
                    public final static String ID = "id";
                    public final static String STATUS = "status";
                    public final static String DATETIME_CREATED = "datetime_created";
                    public final static String CODE = "code";
                    public final static String TOTAL_PRICE = "total_price";
                    public final static String RESTAURANT_NAME = "restaurant_title";
                    public final static String REST_SLUG = "restaurant_slug";
                    public final static String ORDERITEMS_COUNT = "orderitems_count";
                    public final static String RESTAURANT_MIN_COST = "restaurant_min_cost";
                }

                public class CONST {
                    /**
                     * These seven strings are the status values to compare against the "status"
                     * key. STATUS_CANCELED holds "cancelled" with a double l, so a check must use
                     * the constant rather than a retyped word.
                     */
                    public final static String STATUS_NEW = "new";
                    public final static String STATUS_RESTAURANT = "restaurant";
                    public final static String STATUS_APPROVED = "approved";
                    public final static String STATUS_COMPLETED = "completed";
                    public final static String STATUS_PROCESS = "process";
                    public final static String STATUS_DELIVERED = "delivered";
                    public final static String STATUS_CANCELED = "cancelled";
                }
            }
        }

        public class ORDER_COMPLETE {
            /**
             * The %1$d slot takes the order number, for example "order/complete/42/". The reply's
             * STATUS key is compared with CONST.STATUS_SUCCESS or STATUS_FAIL.
             */
            public final static String COMMAND = "order/complete/%1$d/";

            public class PARAMS {
                public class RESP {
                    public final static String ORDER = "order";
                    public final static String STATUS = "status";
                }

                public class CONST {
                    public final static String STATUS_SUCCESS = "success";
                    public final static String STATUS_FAIL = "fail";
                }
            }
        }


        public class CREATE_ORDER {
            /**
             * REQ names every key an order request may carry. It includes id-based references
             * (ADDRESS_ID, PHONE_ID, DELIVERY_CONDITION_ID) next to inline address and contact
             * fields, and the payment, voucher and card fields.
             */
            public final static String COMMAND = "create-order-new/";

            public class PARAMS {

                public class REQ {
                    public final static String RESTAURANT = "restaurant";
                    public final static String PAYMENT_TYPE = "payment_type";
                    public final static String PERSON_AMOUNT = "person_amount";
                    public final static String CHANGE_FROM = "change_from";

                    public final static String DELIVERY_KIND = "delivery_kind";
                    public final static String DELIVERY_CONDITION_ID = "delivery_condition_id";

                    public final static String ORDER_ITEMS = "order_items";
                    /**
                     * ORDER_ITEMS is the list key, and the four ORDER_ITEMS_* keys belong to each
                     * entry within it: "count", "food", "additionals" and "modification".
                     */
                    public final static String ORDER_ITEMS_COUNT = "count";
                    public final static String ORDER_ITEMS_FOOD_ID = "food";
                    public final static String ORDER_ITEMS_ADDITIONAL = "additionals";
                    public final static String ORDER_ITEMS_MODIFICATION = "modification";
                    public final static String ADDRESS_ID = "address_id";

                    public final static String RESTAURANT_SLUG = "restaurant_slug";

                    public final static String LATITUDE = "latitude";
                    public final static String LONGITUDE = "longitude";

                    public final static String PHONE_ID = "phone_id";

                    public final static String PHONE = "phone";
                    public final static String NAME = "name";
                    public final static String REGISTRATION = "registration";
                    public final static String USERNAME = "username";
                    public final static String PASSWORD = "password";

                    /**
                     * CARD_CRYPTO and CARD_SAVE carry the new-card data, under "card_cryptogram"
                     * and "card_stick". CARD_TOKEN sends the key "token", which GET_CREDIT_CARDS
                     * also reads from its saved-card reply.
                     */
                    public final static String CARD_CRYPTO = "card_cryptogram";
                    public final static String CARD_SAVE = "card_stick";

                    public final static String USER_DEVICE_ID = "device_id";

                    public final static String CITY = "city";
                    public final static String STREET = "street";
                    public final static String BUILDING = "building";
                    /**
                     * ENTARNCE holds the key "entrance" and must be used under that name.
                     * DOOR_CODE holds "doorcode" without an underscore, unlike the address
                     * endpoints.
                     */
                    public final static String ENTARNCE = "entrance";
                    public final static String FLOOR = "floor";
                    public final static String APARTMENT = "apartment";
                    public final static String BLOCK = "block";
                    public final static String DOOR_CODE = "doorcode";
                    public final static String COMMENT = "comment";
                    public final static String DELAY_DATE = "delay_date";
                    public final static String DELAY_TIME = "delay_time";

                    public final static String IS_USE_BALANCE = "is_use_balance";
                    public final static String VOUCHER = "voucher";
                    public final static String CODE = "code";

                    /**
                     * USER_AGENT is a key and USER_AGENT_VALUE is the text it is paired with,
                     * "Android". This differs in case from OS_TYPE's "android", and string
                     * comparison is case-sensitive.
                     */
                    public final static String USER_AGENT = "user_agent";
                    public final static String USER_AGENT_VALUE = "Android";

                    public final static String SECURE_DATE = "secure3d_data";
                    public final static String TRANSACTION_ERROR = "transaction_error";

                    public final static String MODERATE_ADDRESS = "moderate_address";

                    public final static String FCM_TOKEN = "fcm_token";
                    public final static String CARD_TOKEN = "token";
                }

                public class CONSTANT {
                    /**
                     * The CONSTANT class holds the three payment words twice, "balance", "cash"
                     * and "card", under two sets of names. Because the strings are equal, a
                     * comparison gives the same result whichever name is used. DELIVERY_KIND_ASAP
                     * and DELIVERY_KIND_DEFERRED are the two values for the delivery_kind key.
                     */
                    public final static String BONUS = "balance";
                    public final static String CASH = "cash";
                    public final static String CARD = "card";

                    public final static String PAYMENT_CONSTANT_CASH = "cash";
                    public final static String PAYMENT_CONSTANT_CASHLESS = "card";
                    public final static String PAYMENT_CONSTANT_BONUS = "balance";

                    public final static String DELIVERY_KIND_ASAP = "asap";
                    public final static String DELIVERY_KIND_DEFERRED = "deferred";
                }

                public class RESP {
                    /**
                     * RESP aliases RESTAURANT, PHONE and MODERATE_ADDRESS from REQ through
                     * constant expressions. DELIVERY_KIND_STRING and DELIVERY_KIND both hold
                     * "delivery_kind", so either reads the same field.
                     */
                    public final static String RESTAURANT = REQ.RESTAURANT;
                    public final static String PAYMENT = "payment";
                    public final static String PERSON_AMOUNT = "person_amount";
                    public final static String MARGIN = "margin";

                    public final static String DELIVERY_KIND_STRING = "delivery_kind";
                    public final static String DELIVERY_KIND = "delivery_kind";
                    public final static String DELIVERY_KIND_DELAY_DATE = "delay_date";
                    public final static String DELIVERY_KIND_DELAY_TIME = "delay_time";

                    public final static String PHONE = REQ.PHONE;
                    public final static String MODERATE_ADDRESS = REQ.MODERATE_ADDRESS;

                    public final static String TOTAL_PRICE = "total_price";

                    /**
                     * The ORDER_ITEM_* keys are read from each entry in the "order_items" array.
                     * Their ADDITIONAL_* and MODIFICATION_* keys are read one level deeper again,
                     * which is why "id", "title" and "price" repeat at each level.
                     */
                    public final static String ORDER_ITEM = "order_items";
                    public final static String ORDER_ITEM_ID = "id";
                    public final static String ORDER_ITEM_FOOD_ID = "food_id";
                    public final static String ORDER_ITEM_IMAGE = "image";
                    public final static String ORDER_ITEM_IS_ACTIVE = "is_active";
                    public final static String ORDER_ITEM_TITLE = "title";
                    public final static String ORDER_ITEM_PRICE = "price";
                    public final static String ORDER_ITEM_ADDITIONAL = "additionals";
                    public final static String ORDER_ITEM_MODIFICATION = "modification";
                    public final static String ORDER_ITEM_DISCOUNT_PRICE = "discount_price";
                    public final static String ORDER_ITEM_COUNT = "count";
                    public final static String ORDER_ITEM_TOTAL_PRICE = "total_price";

                    public final static String ORDER_ITEM_ADDITIONAL_ID = "id";
                    public final static String ORDER_ITEM_ADDITIONAL_TITLE = "title";
                    public final static String ORDER_ITEM_ADDITIONAL_PRICE = "price";

                    public final static String ORDER_ITEM_MODIFICATION_ID = "id";
                    public final static String ORDER_ITEM_MODIFICATION_TITLE = "title";
                    public final static String ORDER_ITEM_MODIFICATION_PRICE = "price";
                    public final static String ORDER_ITEM_MODIFICATION_DISCOUNT_PRICE = "discount_price";

                    /**
                     * DELIVERY_ADDRESS names an object, and the DELIVERY_ADDRESS_* keys are read
                     * inside it. Its door code uses "doorcode", matching the request side of this
                     * same command.
                     */
                    public final static String DELIVERY_COST = "delivery_cost";
                    public final static String DELIVERY_ADDRESS = "delivery_address";
                    public final static String DELIVERY_ADDRESS_CITY = "city";
                    public final static String DELIVERY_ADDRESS_STREET = "street";
                    public final static String DELIVERY_ADDRESS_BUILDING = "building";
                    public final static String DELIVERY_ADDRESS_ENTRANCE = "entrance";
                    public final static String DELIVERY_ADDRESS_FLOOR = "floor";
                    public final static String DELIVERY_ADDRESS_APARTMENT = "apartment";
                    public final static String DELIVERY_ADDRESS_BLOCK = "block";
                    public final static String DELIVERY_ADDRESS_DOOR_CODE = "doorcode";

                    public final static String CODE = "code";
                    public final static String ID = "id";
                    public final static String DATETIME_CREATED = "datetime_created";
                    public final static String UUID = "uuid";
                    public final static String PAYMENT_PROCESS_URL = "payment_process_url";

                    /**
                     * TRANSACTION_ERROR and SECURE_DATE hold the same strings in REQ and RESP,
                     * "transaction_error" and "secure3d_data". They are written as separate
                     * literals, not aliases, so changing one copy leaves the other unchanged.
                     */
                    public final static String TRANSACTION_ERROR = "transaction_error";
                    public final static String SECURE_DATE = "secure3d_data";
                    public final static String BALANCE_AMOUNT = "balance_amount";
                }
            }
        }

        public class DELETE_USER_ADDRESSES {

            /**
             * The %1$s slot takes a string, so an id list already joined into text can go into the
             * path, and REQ.IDS also names an "ids" key. DELETE_USER_PHONES below follows the same
             * pattern.
             */
            public final static String COMMAND = "user-address/%1$s/delete/";

            public class PARAMS {
                public class REQ {
                    public final static String IDS = "ids";
                }
            }
        }

        public class DELETE_USER_PHONES {

            public final static String COMMAND = "user-phone/%1$s/delete/";

            public class PARAMS {
                public class REQ {
                    public final static String IDS = "ids";
                }
            }
        }

        public class PROMOTIONS {
            /**
             * The promotions request filters by "city_slug" and "image_size". The reply carries
             * the validity window under "datetime_from_valid" and "datetime_to_valid".
             */
            public final static String COMMAND = "promotions/";

            public class PARAMS {
                public class REQ {
                    public final static String CITY_SLUG = "city_slug";
                    public final static String IMAGE_SIZE = "image_size";
                }

                public class RESP {
                    public final static String ID = "id";
                    public final static String TITLE = "title";
                    public final static String DATEFROM = "datetime_from_valid";
                    public final static String DATETO = "datetime_to_valid";
                    public final static String REST_NAME = "restaurant";
                    public final static String REST_SLUG = "restaurant_slug";
                    public final static String MOBILE_BANNER = "mobile_banner";
                    public final static String BODY = "body";
                    public final static String IMAGE = "image";
                }
            }
        }

        public class USER_ADDRESS_CREATE {
            /**
             * RESP repeats every REQ key with the same string and adds "id", so the saved address
             * comes back under the names it was sent with, plus its new id.
             */
            public final static String COMMAND = "user-address-create/";

            public class PARAMS {
                public class REQ {
                    public final static String CITY = "city";
                    public final static String STREET = "street";
                    public final static String BUILDING = "building";
                    public final static String ENTRANCE = "entrance";
                    public final static String FLOOR = "floor";
                    public final static String APARTMENT = "apartment";
                    public final static String DOOR_CODE = "door_code";
                    public final static String ISDEFAULT = "is_default";
                }

                public class RESP {
                    public final static String ID = "id";
                    public final static String CITY = "city";
                    public final static String STREET = "street";
                    public final static String BUILDING = "building";
                    public final static String ENTRANCE = "entrance";
                    public final static String FLOOR = "floor";
                    public final static String APARTMENT = "apartment";
                    public final static String DOOR_CODE = "door_code";
                    public final static String ISDEFAULT = "is_default";
                }
            }
        }

        public class USER_PHONE_CREATE {
            public final static String COMMAND = "user-phone-create/";

            public class PARAMS {
                public class REQ {
                    public final static String PHONE = "phone";
                    public final static String ISDEFAULT = "is_default";
                }

                public class RESP {
                    /**
                     * RESP.ID here holds the uppercase "ID", whereas USER_PHONELIST uses "id".
                     * JSON keys are case-sensitive, so the two constants are not interchangeable.
                     */
                    public final static String ID = "ID";
                    public final static String PHONE = "phone";
                    public final static String ISDEFAULT = "is_default";
                }
            }
        }

        public class SQUARE {
            /**
             * The %1$s slot comes first in the path. Each reply entry gives an "id", a "cost" and
             * a "title".
             */
            public final static String COMMAND = "%1$s/delivery-conditions/";

            public class PARAMS {
                public class RESP {
                    public final static String ID = "id";
                    public final static String COST = "cost";
                    public final static String TITLE = "title";
                }
            }

        }

        public class REVIEW {
            public final static String COMMAND = "%1$s/reviews/new/";

            public class PARAMS {
                public class REQ {
                    /**
                     * STATUS and TYPE are keys, and CONSTANTS supplies their values: "new" or
                     * "archive" for type, "positive" or "negative" for status.
                     */
                    public final static String STATUS = "status";
                    public final static String TYPE = "type";

                }

                public class CONSTANTS {
                    public final static String TYPE_NEW = "new";
                    public final static String TYPE_ARCHIVE = "archive";
                    public final static String STATUS_POSITIVE = "positive";
                    public final static String STATUS_NEGATIVE = "negative";
                }

                public class RESP {
                    /**
                     * COUNT, NEXT, PREVIOUS and RESULTS are the paging fields of the reply. The
                     * RESULTS_* keys apply inside each result, and the REVIEWREPLY_SET_* keys
                     * apply one level deeper.
                     */
                    public final static String COUNT = "count";
                    public final static String NEXT = "next";
                    public final static String PREVIOUS = "previous";
                    public final static String RESULTS = "results";


                    public final static String RESULTS_DATETIME_CREATED = "datetime_created";
                    public final static String RESULTS_RATING = "rating";
                    public final static String RESULTS_REVIEWREPLY_SET = "reviewreply_set";
                    public final static String RESULTS_TEXT = "text";
                    public final static String RESULTS_USER = "user";

                    public final static String RESULTS_REVIEWREPLY_SET_DATETIME_CREATED = "datetime_created";
                    public final static String RESULTS_REVIEWREPLY_SET_RESPONDENT = "respondent";
                    public final static String RESULTS_REVIEWREPLY_SET_TEXT = "text";
                }
            }
        }

        public class SEARCH {
            /**
             * COMMAND already ends in '?', so the first parameter follows it directly, as in
             * "search/?q=" followed by the query text. Any later parameter, such as CITY_SLUG,
             * joins with '&'.
             */
            public final static String COMMAND = "search/?";

            public class PARAMS {
                public class REQ {
                    public final static String QUERY = "q";
                    public final static String CITY_SLUG = "city_slug";
                }

                public class RESP {
                    /**
                     * The reply uses separate keys for single and plural forms: "restaurant"
                     * beside "restaurants", and "food_list" beside "food_list_result".
                     */
                    public final static String RESTAURANT = "restaurant";
                    public final static String FOOD_LIST = "food_list";

                    public final static String RESTAURANTS = "restaurants";
                    public final static String FOOD_LIST_RESULT = "food_list_result";
                }
            }
        }

        public class ABOUT {
            /**
             * The %1$s slot comes first in the path. NEEDTOKNOW reads "need_to_know", which
             * differs in case from the screen key BUNDLE_NEED_TO_KNOW's "NEED_TO_KNOW".
             */
            public final static String COMMAND = "%1$s/about/";

            public class PARAMS {
                public class RESP {
                    public final static String ADDRESS = "address";
                    public final static String SPECIALIZATION = "specialization";
                    public final static String SCHEDULE = "schedule";
                    public final static String NEEDTOKNOW = "need_to_know";
                    public final static String CUISINES = "cuisines";
                }
            }
        }

        public class FOODTYPES_CHILDREN {
            /**
             * This template has three ordered slots: a string, an integer, then a string.
             * format(COMMAND, "slug", 5, REQUEST_IMG_SIZE_XHDPI) gives
             * "slug/food-type/5/?image_size=xhdpi". The query parameter is already in the
             * template, so REQ.IMG_SIZE names the same key rather than something to append.
             */
            public final static String COMMAND = "%1$s/food-type/%2$d/?image_size=%3$s";

            public class PARAMS {
                public class REQ {
                    public final static String IMG_SIZE = "image_size";
                }

                public class RESP {
                    public final static String TITLE = "title";
                    public final static String TYPE = "type";
                    public final static String LOGO = "logo";
                    public final static String ID = "id";
                    /**
                     * FOODTYPE_ID reads "food_type_id", while FOODTYPE_ID_SEARCH reads
                     * "food_type". The two keys differ and are not interchangeable.
                     */
                    public final static String FOODTYPE_ID = "food_type_id";
                    public final static String FOODTYPE_ID_SEARCH = "food_type";
                    public final static String POSITION = "position";
                    public final static String ISACTIVE = "is_active";
                    public final static String HAS_MODIFICATION = "has_modification";
                    public final static String PRICE = "price";
                    public final static String DISCOUNTPRICE = "discount_price";
                    public final static String DESCRIPTION = "description";
                    public final static String SPECIALITY = "speciality";
                    public final static String INGRIDIENTS = "ingredients";
                    public final static String NOTE = "note";
                }
            }
        }

        public class FOODTYPES {
            /**
             * "%1$s/foodtypes/new" has no trailing slash. REQ.MOBILE_ANDROID is the key
             * "mobile_os_type", and CONST.MOBILE_ANDROID is its value "android", so the two
             * same-named constants play different roles.
             */
            public final static String COMMAND = "%1$s/foodtypes/new";

            public class PARAMS {
                public class REQ {
                    public final static String MOBILE_ANDROID = "mobile_os_type";
                }

                public class CONST {
                    public final static String MOBILE_ANDROID = "android";
                }

                public class RESP {
                    public final static String ID = "id";
                    public final static String TITLE = "title";
                    public final static String DESCRIPTION = "description";
                    public final static String PARENT = "parent";
                    public final static String LOGO = "logo";
                    public final static String RESTAURANT = "restaurant";
                    public final static String POSITION = "position";
                    public final static String ISACTIVE = "is_active";
                    public final static String TYPEDISPLAY = "type_display";
                    public final static String FOODCOUNT = "food_count";
                    public final static String ISALCOHOL = "is_alcohol";
                }
            }
        }

        public class GEOCODING {
            /**
             * "geocoding" has no trailing slash. The reply nests its address parts: RESULT and
             * ADDRESS name containers, and COUNTRY, CITY, STREET and APARTMENT are read inside
             * them.
             */
            public final static String COMMAND = "geocoding";

            public class PARAMS {
                public class REQ {
                    public final static String LAT = "latitude";
                    public final static String LONG = "longitude";

                }

                public class RESP {
                    public final static String RESULT = "result";

                    public final static String ADDRESS = "address";

                    public final static String COUNTRY = "country";
                    public final static String CITY = "city";
                    public final static String STREET = "street";
                    public final static String APARTMENT = "apartment";
                }
            }
        }

        public class COMMONCUISINES {
            /**
             * The cuisines request filters by "city". The reply gives each cuisine two titles,
             * "title" and "title_adj", plus a position and a slug.
             */
            public final static String COMMAND = "common-cuisines/";

            public class PARAMS {
                public class REQ {
                    public final static String CITY = "city";
                }

                public class RESP {
                    public final static String ID = "id";
                    public final static String TITLE = "title";
                    public final static String TITLE_ADJ = "title_adj";
                    public final static String POSITION = "position";
                    public final static String SLUG = "slug";
                }
            }
        }

        public class COMMONFOOD {
            public final static String COMMAND = "common-food-type/";

            public class PARAMS {
                public class REQ {
                    public final static String CITY = "city";
                    /**
                     * REQ.ANDROID holds "android", and RESP.LOGO holds the key "logo_androind".
                     * The string must be used exactly as written.
                     */
                    public final static String ANDROID = "android";
                }

                public class RESP {
                    public final static String ID = "id";
                    public final static String TITLE = "title";
                    public final static String POSITION = "position";
                    public final static String SLUG = "slug";
                    public final static String LOGO = "logo_androind";
                    public final static String FEATURED = "featured";
                }
            }
        }

        public class CITIES {
            /**
             * Each city in the reply carries three title forms, "title", "title_plural" and
             * "title_plural_e", along with a slug and coordinates.
             */
            public final static String COMMAND = "city-list/";

            public class PARAMS {
                public class REQ {

                }

                public class RESP {
                    public final static String ID = "id";
                    public final static String TITLE = "title";
                    public final static String TITLE_PLURAL = "title_plural";
                    public final static String TITLE_PLURAL_E = "title_plural_e";
                    public final static String SLUG = "slug";
                    public final static String LATITUDE = "latitude";
                    public final static String LONGITUDE = "longitude";
                }
            }
        }

        public class RESETPASSWORD {
            /**
             * A reset sends only an email, and the reply is read from the single key "result".
             */
            public final static String COMMAND = "account/user/reset_password/";

            public class PARAMS {
                public class REQ {
                    public final static String EMAIL = "email";
                }

                public class RESP {
                    public final static String RESULT = "result";
                }
            }
        }

        public class RESTAURANT_INFO {
            /**
             * Here the path starts with "restaurant/" before the %1$s slot, unlike the "%1$s/..."
             * commands, so format(COMMAND, "slug") gives "restaurant/slug/info/".
             */
            public final static String COMMAND = "restaurant/%1$s/info/";

            public class PARAMS {
                public class REQ {

                }

                public class RESP {
                    public final static String ID = "id";
                    public final static String LOGO = "logo";
                    public final static String RATING = "rating";
                    public final static String TITLE = "title";
                    public final static String DELIVERY_TIME = "delivery_time";
                    public final static String CASHLESS = "cashless";
                    public final static String SLUG = "slug";
                    public final static String CUISINES = "";
                    public final static String ISOWNDELIVERY = "is_own_delivery";
                    public final static String COST_MIN = "cost_min";
                    public final static String IS_PERSON_REQUERED = "is_person_amount_required";
                    public final static String DEFAULT_PERSON_AMOUNT = "default_person_amount";
                    public final static String IS_WORKING_NOW = "is_working_now";
                    public final static String IS_DELIVERY_AVAILABLE = "is_delivery_available";
                    public final static String IS_FAVOURITE = "is_favourite";
                    public final static String SCHEDULE = "schedule";
                    /**
                     * COMMON_FOODTYPES names an array, and COMMON_FOODTYPES_TITLE and
                     * COMMON_FOODTYPES_SLUG are read from each of its entries. Several
                     * boolean-style keys such as "is_favourite" and "allow_deferred" sit beside
                     * them at the top level.
                     */
                    public final static String COMMON_FOODTYPES = "common_food_types";
                    public final static String COMMON_FOODTYPES_TITLE = "title";
                    public final static String COMMON_FOODTYPES_SLUG = "slug";
                    public final static String MIN_DELIVERY_COST = "min_delivery_cost";
                    public final static String ALCOHOL_LICENSE = "alcohol_license";
                    public final static String IS_DELIVERY_PAYABLE = "is_delivery_payable";
                    public final static String BONUS_PAYMENT = "bonus_payment";
                    public final static String ALLOW_DEFFERED = "allow_deferred";
                    public final static String PROMOTIONS = "promotions";

                }
            }
        }

        public class RESTAURANTS {
            public final static String COMMAND = "restaurants/";

            public class PARAMS {
                public class REQ {
                    /**
                     * LIMIT and OFFSET page the list, and SORTBY takes one of SORTBY_POPULAR,
                     * SORTBY_NAME ("abc") or SORTBY_RATING. FORMAT takes FORMAT_JSON. CITY sends
                     * the key "city_slug", not "city".
                     */
                    public final static String CITY = "city_slug";
                    public final static String LATITUDE = "latitude";
                    public final static String LONGITUDE = "longitude";
                    public final static String LIMIT = "limit";
                    public final static String OFFSET = "offset";
                    public final static String CUISINE = "cuisine";
                    public final static String FOODTYPE = "foodtype";
                    public final static String SORTBY = "sort_by";
                    public final static String ISWORKING = "is_working_now";
                    public final static String COST_MIN = "cost_min";
                    public final static String CASHLESS = "cashless";
                    public final static String HAS_OFFERS = "has_offers";
                    public final static String HAS_NON_CASH = "has_non_cash";
                    public final static String FORMAT = "format";

                    public final static String SORTBY_POPULAR = "popular";
                    public final static String SORTBY_NAME = "abc";
                    public final static String SORTBY_RATING = "rating";

                    public final static String FORMAT_JSON = "json";
                }

                public class RESP {

                }
            }
        }

        public class USER_ADDRESSLIST {
            public final static String COMMAND = "user-address-list/";

            public class PARAMS {
                public class RESP {
                    /**
                     * The address list uses the same key strings as USER_ADDRESS_CREATE's RESP, so
                     * one parser can read entries from either reply.
                     */
                    public final static String ID = "id";
                    public final static String CITY = "city";
                    public final static String STREET = "street";
                    public final static String BUILDING = "building";
                    public final static String ENTRANCE = "entrance";
                    public final static String FLOOR = "floor";
                    public final static String APARTMENT = "apartment";
                    public final static String DOOR_CODE = "door_code";
                    public final static String ISDEFAULT = "is_default";
                }
            }
        }

        public class USER_PHONELIST {
            public final static String COMMAND = "user-phone-list/";

            public class PARAMS {
                public class RESP {
                    /**
                     * Phone entries carry "is_default" and "is_verified" flags. The lowercase "id"
                     * here differs from USER_PHONE_CREATE's "ID".
                     */
                    public final static String ID = "id";
                    public final static String PHONE = "phone";
                    public final static String ISDEFAULT = "is_default";
                    public final static String ISVERIFIED = "is_verified";
                }
            }
        }

        public class USER_PROFILE {
            public final static String COMMAND = "user-profile/";

            public class PARAMS {
                public class RESP {
                    public final static String EMAIL = "email";
                    public final static String BALANCE = "balance";
                    public final static String USERNAME = "username";
                }
            }
        }

        public class REGISTER_USER {
            /**
             * Registration here sends "first_name" and "social_name" alongside the credentials.
             * The reply adds a "phone_id" and a "token" to the echoed username, first name and
             * phone.
             */
            public final static String COMMAND = "user/create/";

            public class PARAMS {
                public class REQ {
                    public final static String ACCESS_TOKEN = "access_token";
                    public final static String USERNAME = "username";
                    public final static String FIRSTNAME = "first_name";
                    public final static String SOCIAL_NAME = "social_name";
                    public final static String PASSWORD = "password";
                    public final static String PHONE = "phone";
                }

                public class RESP {
                    public final static String USERNAME = "username";
                    public final static String FIRSTNAME = "first_name";
                    public final static String PHONEID = "phone_id";
                    public final static String PHONE = "phone";
                    public final static String TOKEN = "token";
                }
            }
        }

        public class OBTAIN_TOKEN {
            /**
             * The token request sends a username and password, and the reply's single field is
             * "token". GET_TOKEN_UNATHORIZED's reply uses "access_token" instead, so each reply
             * must be read with its own key.
             */
            public final static String COMMAND = "obtain-auth-token/";

            public class PARAMS {
                public class REQ {
                    public final static String PASSWORD = "password";
                    public final static String USERNAME = "username";
                }

                public class RESP {
                    public final static String TOKEN = "token";
                }
            }
        }
    }
}
