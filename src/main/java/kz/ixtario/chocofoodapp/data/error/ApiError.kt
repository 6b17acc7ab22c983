/*
 * Holds a parsed API error response, with each field bound by Gson to one JSON key of the error
 * body. Most keys carry a list of messages for one request field, and the matching getter below
 * returns that list's first message or an empty string. Keys missing from the body keep their
 * initializers, so callers always get an empty list or empty string rather than null. A few
 * getters do more: resultError reads the result text as JSON, and chocoErrors joins the titles of
 * the errors entries.
 */
package kz.ixtario.chocofoodapp.data.error

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class ApiError {
    @SerializedName("latitude")
    var latitude = ArrayList<String>()

    @SerializedName("longitude")
    var longitude = ArrayList<String>()

    /**
     * Both spellings, non_field_errors and non_field_error, are kept apart; nonFieldError reads
     * this list and nonFieldErrorString reads the next one.
     */
    @SerializedName("non_field_errors")
    var non_field_errors = ArrayList<String>()

    @SerializedName("non_field_error")
    var non_field_error = ArrayList<String>()

    @SerializedName("slug")
    var slug = ArrayList<String>()

    @SerializedName("address")
    var address = ArrayList<String>()

    @SerializedName("restaurant")
    var restaurant = ArrayList<String>()

    @SerializedName("email")
    var email = ArrayList<String>()

    @SerializedName("first_name")
    var first_name = ArrayList<String>()

    @SerializedName("phone")
    var phone = ArrayList<String>()

    @SerializedName("code")
    var code = ArrayList<String>()

    /**
     * Typed as Any because its elements need not be strings, so supplementsError converts the
     * first one with toString.
     */
    @SerializedName("supplements")
    var supplements = ArrayList<Any>()

    @SerializedName("type")
    var type = ArrayList<String>()

    @SerializedName("device_id")
    var device_id = ArrayList<String>()

    @SerializedName("app_promotion")
    var app_promotion = ArrayList<String>()

    @SerializedName("food")
    @Expose
    var food = ArrayList<String>()

    @SerializedName("value")
    var value = ArrayList<String>()

    @SerializedName("result")
    var result: String = ""

    @SerializedName("user_id")
    var user_id: ArrayList<String> = arrayListOf()

    @SerializedName("verified_phone_token")
    var verified_phone_token: ArrayList<String> = arrayListOf()

    @SerializedName("password")
    var password: ArrayList<String> = arrayListOf()

    /**
     * This has no SerializedName, so Gson matches the JSON key by the field name, errors; each
     * entry is a map whose title value chocoErrors reads.
     */
    var errors: ArrayList<HashMap<String, Any>> = arrayListOf()

    var search: String = ""

    /**
     * Typed as Any so it can hold whatever JSON value Gson produces for detail, whether a string,
     * a number or an object.
     */
    @SerializedName("detail")
    var detail: Any = Any()

    @SerializedName("error")
    var error = ""

    @SerializedName("message")
    var message = ""

    @SerializedName("availableIn")
    var availableIn = ""

    @SerializedName("error_message")
    var errorMessage = ""

    /**
     * Each getter of this form returns only the first message for its key: for a password list of
     * ["Too short", "No digits"] it yields "Too short", and for an empty list it yields "".
     */
    val passwordErrorString: String get() = if (password.size > 0) password[0] else ""

    val userIdErrorString: String get() = if (user_id.size > 0) user_id[0] else ""

    val verifiedTokenErrorString: String get() =
        if (verified_phone_token.size > 0) verified_phone_token[0] else ""

    val nonFieldErrorString: String get() = if (non_field_error.size > 0) non_field_error[0] else ""

    val valueError: String get() = if (value.size > 0) value[0] else ""

    val foodError: String get() = if (food.size > 0) food[0] else ""

    val typeError: String get() = if (type.size > 0) type[0] else ""

    val deviceIdError: String get() = if (device_id.size > 0) device_id[0] else ""

    val appPromotionError: String get() = if (app_promotion.size > 0) app_promotion[0] else ""

    val addressError: String get() = if (address.size > 0) address[0] else ""

    val latitudeError: String get() = if (latitude.size > 0) latitude[0] else ""

    val longitudeError: String get() = if (longitude.size > 0) longitude[0] else ""

    val nonFieldError: String get() = if (non_field_errors.size > 0) non_field_errors[0] else ""

    val slugError: String get() = if (slug.size > 0) slug[0] else ""

    val restaurantError: String get() = if (restaurant.size > 0) restaurant[0] else ""

    val emailError: String get() = if (email.size > 0) email[0] else ""

    val first_nameError: String get() = if (first_name.size > 0) first_name[0] else ""

    val phoneError: String get() = if (phone.size > 0) phone[0] else ""

    val codeError: String get() = if (code.size > 0) code[0] else ""

    val supplementsError: String get() = if (supplements.size > 0) supplements[0].toString() else ""

    /**
     * When result is JSON text such as {"error_message":"Closed"}, this returns "Closed". If
     * result is not JSON or lacks that key, the exception is swallowed and the raw result comes
     * back, so an empty result yields "".
     */
    val resultError: String get() {
        return try {
            JSONObject(result).get("error_message").toString()
        } catch (ignored: Exception) {
            result
        }
    }

    /**
     * Each title is cast to String and the titles are joined one per line, so titles "A" and "B"
     * give "A\nB". An empty errors list gives "".
     */
    val chocoErrors: String get() {
        val array = errors.map { it["title"] as String }
        return if (array.isEmpty()) "" else array.joinToString("\n")
    }

    /**
     * Prints the message lists together with search, detail, error and error_message. Result,
     * message, availableIn, user_id, verified_phone_token, password, non_field_error and errors
     * are not printed.
     */
    override fun toString(): String {
        return "ApiError(latitude=$latitude, longitude=$longitude, non_field_errors=$non_field_errors" +
                ", slug=$slug, address=$address, restaurant=$restaurant, email=$email" +
                ", first_name=$first_name, phone=$phone, code=$code, supplements=$supplements" +
                ", type=$type, device_id=$device_id, app_promotion=$app_promotion, food=$food" +
                ", value=$value, search='$search', detail='$detail', error='$error" +
                "', error_message='$errorMessage')"
    }

    enum class ExceptionType {
        NoDeliveryException,
        FoodNotActiveException,
        RestaurantNotActiveException,
        InvalidCountChoicesInModificationException,
        InvalidCountModificationChoiceException
    }

    /**
     * Every parameter has a default, so Kotlin also emits a no-argument constructor, and any key
     * absent from the JSON stays "".
     */
    data class CreateOrderException(
        @SerializedName("food_oid")
        var foodOid: String = "",
        @SerializedName("current_state")
        var currentState: String = "",
        @SerializedName("modification_oid")
        var modificationOid: String = "",
        @SerializedName("modification_choice_oid")
        var modificationChoiceOid: String = "",
    )
}
