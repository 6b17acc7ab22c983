package kz.ixtario.chocofoodapp.orders

import android.preference.PreferenceManager
import android.widget.TextView
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.StandInServer
import kz.ixtario.chocofoodapp.auth.AuthTestSupport
import kz.ixtario.chocofoodapp.presentation.activities.TrackOrderActivity
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL

/** The seeded user logged in the way the app keeps a login (its token in "user_token"), and orders placed for it. */
object OrdersTestSupport {

    /**
     * The seeded user's phone, passed to AuthTestSupport.login; tests that need another user log
     * in with their own number.
     */
    private const val PHONE = "77011234567"

    /** POSTs [body] as JSON, or GETs when it is null; fails on an error status. */
    private fun call(path: String, body: JSONObject?, token: String? = null): String {
        val connection = URL(StandInServer.server.baseUrl() + path).openConnection() as HttpURLConnection
        // With a null token no Authorization header is sent, as in the payment-completion call
        // after a card order.
        token?.let { connection.setRequestProperty("Authorization", "Token $it") }
        // Without a body the connection keeps its default GET method.
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            // use closes the output stream, which ends the request body before the response is
            // read.
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        // Reading responseCode sends the request; below 400 the body is read from inputStream, and
        // otherwise from errorStream, since inputStream throws for error statuses.
        val text = (if (connection.responseCode < 400) connection.inputStream else connection.errorStream)
            .bufferedReader().readText()
        // The failure message carries the path, the status and the server's body, for example
        // "/api/v2/orders/: 400" followed by the error JSON.
        check(connection.responseCode < 400) { "$path: ${connection.responseCode} $text" }
        return text
    }

    /** Logs the seeded user in with the SMS code and stores the token as the app does after login. */
    fun login(): String = AuthTestSupport.login(PHONE)

    /** One 30 cm Margherita (2 500), the size being its one required choice. */
    private fun margherita() = JSONArray().put(JSONObject().put("oid", "101").put("count", 1).put("modifications",
        JSONArray().put(JSONObject().put("oid", "2001").put("modification_choices",
            JSONArray().put(JSONObject().put("oid", "3001").put("count", 1))))))

    /** A cash order of one Margherita (2 500) from the first seeded restaurant, with [promocode] if given; returns its id. */
    fun placeCashOrder(token: String, promocode: String? = null): Int {
        // restaurant_pk 1 is the first seeded restaurant, and the order info holds fixed
        // coordinates and the cash payment type.
        val body = JSONObject()
            .put("restaurant_pk", 1)
            .put("foods", margherita())
            .put("orderinfo", JSONObject().put("latitude", 43.24).put("longitude", 76.876).put("payment_type", "cash"))
        promocode?.let {
            // A promocode goes in stormy2 as a PROMOCODE provider entry, with the code in its
            // params.
            body.put("stormy2", JSONArray().put(JSONObject().put("provider", "PROMOCODE").put("params", JSONObject().put("code", it))))
        }
        // A cash order answers with its id at the top level.
        return JSONObject(call("/api/v2/orders/", body, token)).getInt("id")
    }

    /** The same order, to a saved address with a flat, paid by card on the payment page; returns its id and code. */
    fun placePaidCardOrder(token: String): Pair<Int, Int> {
        // The same basket, with the street, building, apartment and floor that the receipt shows;
        // the IOKA provider entry with empty params chooses card payment.
        val body = JSONObject()
            .put("restaurant_pk", 1)
            .put("foods", margherita())
            .put("orderinfo", JSONObject().put("latitude", 43.24).put("longitude", 76.876).put("payment_type", "card")
                .put("street", "Abay Ave").put("building", "10").put("apartment", "25").put("floor", "3"))
            .put("stormy2", JSONArray().put(JSONObject().put("provider", "IOKA").put("params", JSONObject())))
        // A card order answers with a nested result that holds payment_id, order_id and order_code
        // instead of a top-level id.
        val result = JSONObject(call("/api/v2/orders/", body, token)).getJSONObject("result")
        // Completes the payment without a token, as the payment page would, before the ids are
        // returned, so callers always get a paid order.
        call("/pay/${result.getInt("payment_id")}/complete", JSONObject())
        return result.getInt("order_id") to result.getInt("order_code")
    }

    /** Stores the user's id as the app's start does and opens the realtime channel as a network coming up does. */
    fun connectRealtime(token: String) {
        // Reads the user's numeric id from the profile, using the login token.
        val id = JSONObject(call("/user-profile/", null, token)).getInt("id")
        // commit() writes synchronously, so user_id is stored before connect() is called.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("user_id", id).commit()
        (RuntimeEnvironment.getApplication() as AppController).centrifugoManager.connect()
    }

    /** Cancels [orderId] the way the app's "change order" does. */
    fun cancel(token: String, orderId: Int) = call("/api/v2/stormy2/$orderId/user-cancell/", JSONObject().put("comment_cancelled", "Test"), token)

    /** Ids of the user's completed orders that wait for a review, as the feed asks for them. */
    fun awaitingReview(token: String): List<Int> = JSONObject(call("/api/v2/my-orders/?is_need_feedback=true", null, token))
        .getJSONArray("results").let { list -> (0 until list.length()).map { list.getJSONObject(it).getInt("id") } }

    /** The order as the stand-in describes it (GET my-orders/{id}). */
    fun order(token: String, orderId: Int) = JSONObject(call("/api/v2/my-orders/$orderId/", null, token))

    /**
     * Forwards to the shared top-level idleUntil with a 30 s default; callers assert on the
     * Boolean it returns.
     */
    fun idleUntil(timeoutMillis: Long = 30_000, done: () -> Boolean) = kz.ixtario.chocofoodapp.idleUntil(timeoutMillis, done)

    /** Opens live tracking of [orderId] and returns its screen once the nested order card shows the order. */
    fun openTracking(orderId: Int): TrackOrderActivity {
        val intent = TrackOrderActivity.newIntent(RuntimeEnvironment.getApplication(), orderId)
        val activity = Robolectric.buildActivity(TrackOrderActivity::class.java, intent).setup().get()
        // Waits up to the default 30 s for the order number to appear on the nested card.
        idleUntil { activity.findViewById<TextView>(R.id.tvOrderNumber)?.text?.isNotEmpty() == true }
        return activity
    }
}
