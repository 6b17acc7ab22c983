/*
 * Turns an error response body from the server into one message string for display. The body is
 * parsed as a JSON object, or as an array whose first non-empty object element is used, and Gson
 * maps it onto ApiError. The when block then returns the first non-empty field in a fixed priority
 * order. When params are given and the error carries a name, processOrderCreateError maps that
 * name and its detail onto warning texts from AppController.errors, using an OrderingItem to look
 * up dish and modification titles. If no field matches, the raw body string is returned.
 */
package kz.ixtario.chocofoodapp.core.network

import com.google.gson.Gson
import com.google.gson.JsonParser
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.data.error.ApiError
import kz.ixtario.chocofoodapp.domain.models.ErrorDetail
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.domain.models.OrderingItem
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

object NetworkErrorHandlers {
    /**
     * Both !! throw NullPointerException when the response or its body string is null, so the
     * caller gets an exception rather than a message in that case.
     */
    fun <T> processNetworkError(e: HttpException, params: T? = null): String {
        val errorBodyString = e.response()!!.errorBodyString!!
        return processNetworkError(errorBodyString, params)
    }

    /**
     * Only the first character decides parsing: a body starting with whitespace or any other
     * character leaves apiError at its defaults, so the raw string is returned at the end.
     * Malformed JSON after '[' or '{' makes the JSONArray or JSONObject constructor throw
     * JSONException out of this method.
     */
    fun <T> processNetworkError(errorObjectString: String, params: T? = null): String {
        var apiError = ApiError()
        if (errorObjectString.isNotEmpty()) {
            when (errorObjectString[0]) {
                // This is JsonArray
                '[' -> {
                    val errorArray = JSONArray(errorObjectString)
                    // only non-empty objects are kept
                    val errorObject = JSONArray()
                    for (i in 0 until errorArray.length()) {
                        // Each element is re-parsed as an object; a non-object element is
                        // skipped.
                        val item = try {
                            JSONObject(errorArray.getString(i))
                        } catch (e: JSONException) {
                            null
                        }
                        // Empty objects are dropped because getApiError reads only index 0 of this
                        // array; for [{}, {"detail":"x"}] it reads {"detail":"x"}.
                        if (item != null && item.length() > 0) {
                            errorObject.put(item)
                        }
                    }
                    apiError = getApiError(errorObject)
                }
                // This is JsonObject
                '{' -> {
                    val errorObject = JSONObject(errorObjectString)
                    apiError = getApiError(errorObject)
                }
            }
        }
        // Only the first non-empty branch wins, so a body with both a password error and an email
        // error shows only the password text.
        return when {
            apiError.passwordErrorString.isNotEmpty() -> {
                apiError.passwordErrorString
            }
            apiError.userIdErrorString.isNotEmpty() -> {
                apiError.userIdErrorString
            }
            apiError.verifiedTokenErrorString.isNotEmpty() -> {
                apiError.verifiedTokenErrorString
            }
            apiError.latitudeError.isNotEmpty() -> {
                apiError.latitudeError
            }
            apiError.longitudeError.isNotEmpty() -> {
                apiError.longitudeError
            }
            apiError.nonFieldError.isNotEmpty() -> {
                apiError.nonFieldError
            }
            apiError.nonFieldErrorString.isNotEmpty() -> {
                apiError.nonFieldErrorString
            }
            apiError.slugError.isNotEmpty() -> {
                apiError.slugError
            }
            apiError.addressError.isNotEmpty() -> {
                apiError.addressError
            }
            // With params present, a named error goes to order-creation mapping, which may return
            // a localized warning instead of the raw name.
            apiError.error.isNotEmpty() && params != null -> {
                processOrderCreateError(apiError.error, apiError.detail, params)
            }
            apiError.error.isNotEmpty() -> {
                apiError.error
            }
            apiError.errorMessage.isNotEmpty() -> {
                apiError.errorMessage
            }
            // Of all the JSON types detail may hold, only a String reaches this branch. It is
            // tried as a serialized ErrorDetail. If parsing fails, or errors is null or empty so
            // that first() throws, the exception is swallowed and the raw detail text is kept.
            apiError.detail is String -> {
                var res = apiError.detail.toString()
                try {
                    val gson = Gson()
                    val errorDetail = gson.fromJson(res, ErrorDetail::class.java)
                    res = errorDetail.errors.first().detail
                } catch (e: Exception) {}
                res
            }
            apiError.search.isNotEmpty() -> {
                apiError.search
            }
            apiError.restaurantError.isNotEmpty() -> {
                apiError.restaurantError
            }
            apiError.emailError.isNotEmpty() -> {
                apiError.emailError
            }
            apiError.first_nameError.isNotEmpty() -> {
                apiError.first_nameError
            }
            apiError.phoneError.isNotEmpty() -> {
                apiError.phoneError
            }
            apiError.codeError.isNotEmpty() -> {
                apiError.codeError
            }
            apiError.supplementsError.isNotEmpty() -> {
                apiError.supplementsError
            }
            apiError.deviceIdError.isNotEmpty() -> {
                apiError.deviceIdError
            }
            apiError.appPromotionError.isNotEmpty() -> {
                apiError.appPromotionError
            }
            apiError.typeError.isNotEmpty() -> {
                apiError.typeError
            }
            apiError.foodError.isNotEmpty() -> {
                apiError.foodError
            }
            apiError.valueError.isNotEmpty() -> {
                apiError.valueError
            }
            apiError.resultError.isNotEmpty() -> {
                apiError.resultError
            }
            apiError.chocoErrors.isNotEmpty() -> {
                apiError.chocoErrors
            }
            // The two parts are joined with no separator, and only when both are non-empty.
            apiError.message.isNotEmpty() && apiError.availableIn.isNotEmpty() -> {
                apiError.message + apiError.availableIn
            }
            // Reached when no field is set: an empty body gives an empty string, and any other
            // body, such as one that is not JSON, is returned whole.
            errorObjectString.isEmpty() -> ""
            else -> errorObjectString
        }
    }

    /**
     * Round-trips the org.json object through its text into Gson. Any parse or mapping failure
     * yields a default ApiError, which makes the when block fall through to the raw body.
     */
    private fun getApiError(errorObject: JSONObject): ApiError {
        return try {
            val jsonParser = JsonParser()
            val jsonObject = jsonParser.parse(errorObject.toString())
            Gson().fromJson(jsonObject, ApiError::class.java)
        } catch (e: Exception) {
            ApiError()
        }
    }

    /**
     * A params value of any type other than OrderingItem is replaced by an empty OrderingItem, so
     * the dish and modification lookups find nothing and the names stay empty.
     */
    private fun <T> processOrderCreateError(error: String, detail: Any?, params: T): String {
        val orderingItem: OrderingItem = if (params is OrderingItem) params else OrderingItem()
        // A plain-text detail skips structured parsing: NoDeliveryException gets the address
        // warning, and any other error returns the text as it is.
        if (detail is String) {
            return if (error == "NoDeliveryException") {
                AppController.errors.restaurantAddressWarning
            } else {
                detail
            }
        }
        val gson = Gson()
        val jsonParser = JsonParser()
        // A null detail becomes the text "null", which parses to JSON null; Gson then returns
        // null, so the error name itself is returned.
        val jsonObject = jsonParser.parse(detail.toString())
        val result = gson.fromJson(jsonObject, ApiError.CreateOrderException::class.java)
            ?: return error
        // Each known exception name maps to a warning from AppController.errors, and unknown names
        // return the detail text.
        return when (error) {
            "RestaurantNotActiveException" -> {
                // States are matched as exact strings; an unlisted or null state gives the generic
                // incorrect-status error.
                when (result.currentState) {
                    "not_working_with_us" -> {
                        AppController.errors.noCollaborationWithRestWarning
                    }
                    "closed_on_schedule" -> {
                        AppController.errors.closedRestOnScheduleWarning
                    }
                    "filling_content" -> {
                        AppController.errors.closedRestOnUpdatingWarning
                    }
                    "on_automation" -> {
                        AppController.errors.closedRestOnAutomationWarning
                    }
                    "does_not_respond" -> {
                        AppController.errors.restIsUnavailableWarning
                    }
                    "delivery_does_not_work" -> {
                        AppController.errors.deliveryIsUnavailableWarning
                    }
                    "closed_by_themselves" -> {
                        AppController.errors.partnerClosedRestWarning
                    }
                    "closed_for_price_change" -> {
                        AppController.errors.closedRestOnPricesChangeWarning
                    }
                    "closed_for_repairs" -> {
                        AppController.errors.closedRestOnRepairWarning
                    }
                    else -> {
                        AppController.errors.incorrectRestStatusError
                    }
                }
            }
            "InvalidCountChoicesInModificationException" -> {
                var dishName = ""
                var modificationName = ""
                // The loops do not stop at the first match, so the last matching order item and
                // the last matching additional win. The names stay empty when no item has the food
                // id.
                orderingItem.orderItemsList?.forEach { orderItem ->
                    if (orderItem.foodId == result.foodOid) {
                        dishName = orderItem.foodTitle
                        orderItem.additionals.forEach {
                            if (it.supplement_parent_id == result.modificationOid) {
                                modificationName = it.supplement_parent_title
                            }
                        }
                    }
                }
                AppController.errors.getModificationError(dishName, modificationName)
            }
            "FoodNotActiveException" -> {
                var dishName = ""
                var warningDishMessage = ""
                orderingItem.orderItemsList?.forEach { orderItem ->
                    if (orderItem.foodId == result.foodOid) {
                        dishName = orderItem.foodTitle
                    }
                }
                // Only the sold-out and removed states set a message; any other state passes an
                // empty warning to getWarningDish.
                when (result.currentState) {
                    Food.State.SOLD_OUT.value -> {
                        warningDishMessage = AppController.errors.foodSoldOutWarning
                    }
                    Food.State.REMOVED.value -> {
                        warningDishMessage = AppController.errors.foodDeletedWarning
                    }
                }
                AppController.errors.getWarningDish(dishName, warningDishMessage)
            }
            "InvalidCountModificationChoiceException" -> {
                var dishName = ""
                var modificationChoiceName = ""
                orderingItem.orderItemsList?.forEach { orderItem ->
                    if (orderItem.foodId == result.foodOid) {
                        dishName = orderItem.foodTitle
                        orderItem.additionals.forEach {
                            // The choice is matched by the additional's own id, unlike the
                            // modification case above, which matches supplement_parent_id.
                            if (it.id == result.modificationChoiceOid) {
                                modificationChoiceName = it.title.toString()
                            }
                        }
                    }
                }
                AppController.errors.getModificationError(dishName, modificationChoiceName)
            }
            else -> {
                detail.toString()
            }
        }
    }

    /**
     * Reads only the first element of the filtered array; an empty array or any parse failure
     * gives a default ApiError.
     */
    private fun getApiError(errorObject: JSONArray): ApiError {
        try {
            if (errorObject.length() > 0) {
                val item = errorObject.get(0)
                val jsonParser = JsonParser()
                val jsonObject = jsonParser.parse(item.toString())
                return Gson().fromJson(jsonObject, ApiError::class.java)
            }
        } catch (e: Exception) {
        }
        return ApiError()
    }
}
