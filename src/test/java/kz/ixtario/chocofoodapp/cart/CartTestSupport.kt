/*
 * Shared cart-test helpers. They write cart rows and an address straight into the app's Room
 * database file, clear them again, and read or change the user's cart, orders, promocodes and
 * payments on StandInServer over HttpURLConnection. Requests carry the user's token as "Token
 * <token>". Database helpers open and close their own Room instance each call, so nothing is held
 * between tests.
 */
package kz.ixtario.chocofoodapp.cart

import androidx.room.Room
import kotlinx.coroutines.runBlocking
import kz.ixtario.chocofoodapp.data.database.Database
import kz.ixtario.chocofoodapp.data.database.entities.Additional
import kz.ixtario.chocofoodapp.data.database.entities.Address
import kz.ixtario.chocofoodapp.data.database.entities.Cart
import kz.ixtario.chocofoodapp.StandInServer
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL

/** Helpers the cart tests share. */
object CartTestSupport {

    /**
     * Stores two 30 cm Margheritas (2 500, or [price]) with extra cheese (300) from the first seeded restaurant in the app's
     * cart, and, when [withAddress], the seeded user's home as the chosen delivery address.
     */
    fun storeCart(withAddress: Boolean = false, price: Int = 2500) {
        // Opens the app's database file by its name, so the rows written here are what the app's
        // own Room instance reads. It is closed afterwards to release the file.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java, "chocofood_database").build()
        runBlocking {
            // Cart row id 1; the add-ons below point to it through cartId = 1. The count of 2 is
            // what doubles the sums, e.g. (2500 + 300) x 2 = 5600.
            db.getCartDao().insertNewCartElementSuspend(Cart(1, "Margherita", "101", 2, "Pizza Point", "1", price,
                upsellCampaignName = null, upsellCampaignId = null))
            // The 300 is added to the dish price before multiplying by the count.
            db.getCartDao().insertNewAdditionalSuspend(Additional(id = "1001", title = "Extra cheese", price = "300", count = 1, cartId = 1))
            // A size choice priced 0, so it changes no sum. Its parent 2001 and choice 3001 are
            // the same oids placeCardOrder sends.
            db.getCartDao().insertNewAdditionalSuspend(Additional(id = "3001", title = "30 cm", price = "0", count = 1, isSupplement = 1,
                supplementParentId = "2001", supplementParentTitle = "Size", cartId = 1))
            if (withAddress) {
                // 501: the id the stand-in gives the seeded user's first address, so the list the app loads keeps it.
                db.getAddressDao().saveAddress(Address(501, "Home", "Almaty", "Abay avenue", "10", "12", "2", "4",
                    43.24, 76.876, "", isSelected = true))
            }
        }
        // Closed after runBlocking returns, once every insert is done.
        db.close()
    }

    /** Empties the app's cart (its dishes and their add-ons), as on a device that has none. */
    fun clearCart() {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java, "chocofood_database").build()
        // Raw deletes on the cart and additional tables only. Saved addresses stay, as the
        // second-device test needs.
        listOf("cart", "additional").forEach { db.openHelper.writableDatabase.execSQL("DELETE FROM $it") }
        db.close()
    }

    /** The cart the stand-in keeps for the user of [token] (the app's own JSON), or null. */
    fun serverCart(token: String): String? {
        val connection = URL(StandInServer.server.baseUrl() + "/fast-ixtario/v1/cart/").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Token $token")
        // optString gives an empty string when cart is missing. Only a value starting with "{"
        // counts as a stored cart; anything else gives null.
        return JSONObject(connection.inputStream.bufferedReader().use { it.readText() }).optString("cart").takeIf { it.startsWith("{") }
    }

    /** The stand-in's order [id] of the user of [token], as the order card reads it. */
    fun serverOrder(token: String, id: Int): JSONObject {
        val connection = URL(StandInServer.server.baseUrl() + "/api/v2/my-orders/$id/").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Token $token")
        return JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
    }

    /** POSTs [body] to the stand-in as the user of [token]; fails on an error status. */
    private fun post(path: String, token: String, body: String): String {
        val connection = URL(StandInServer.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", "Token $token")
        connection.outputStream.use { it.write(body.toByteArray()) }
        // A status of 400 or above throws, naming path and code, so a failed setup stops the test
        // at once.
        check(connection.responseCode < 400) { "$path: ${connection.responseCode}" }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    /** Activates [code] for the user of [token] through the stand-in's promocode gate. */
    fun bindPromo(token: String, code: String) =
        post("/api/v2/stormy2/gate/", token, """{"provider":"PROMOCODE","method":"bind","params":{"code":"$code"}}""")

    /** Orders a 30 cm Margherita paid by a new card on the payment page; returns the order's ids (order_id, order_code, payment_id). */
    fun placeCardOrder(token: String): JSONObject = post("/api/v2/orders/", token, """{"restaurant_pk":1,"foods":[{"oid":"101",
        "count":1,"modifications":[{"oid":"2001","modification_choices":[{"oid":"3001","count":1}]}]}],"orderinfo":{"latitude":43.24,
        "longitude":76.876,"payment_type":"card"},"stormy2":[{"provider":"IOKA","params":{}}]}""").let { JSONObject(it).getJSONObject("result") }

    /** Pays [paymentId] the way the payment page's Pay button does. */
    fun pay(token: String, paymentId: Int) = post("/pay/$paymentId/complete", token, "{}")

    /**
     * Same idling as the auth helpers, but with a 30 s default for the slower cart screens.
     */
    fun awaitUntil(timeoutMillis: Long = 30_000, done: () -> Boolean) = kz.ixtario.chocofoodapp.idleUntil(timeoutMillis, done)
}
