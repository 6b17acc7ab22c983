package kz.ixtario.chocofoodapp.cart

import androidx.room.Room
import kotlinx.coroutines.runBlocking
import kz.ixtario.chocofoodapp.data.database.Database
import kz.ixtario.chocofoodapp.data.database.entities.Additional
import kz.ixtario.chocofoodapp.data.database.entities.Address
import kz.ixtario.chocofoodapp.data.database.entities.Cart
import org.robolectric.RuntimeEnvironment

/** Helpers the cart tests share. */
object CartTestSupport {

    /**
     * Stores two Margheritas (2 500) with extra cheese (300) from the first seeded restaurant in the app's cart,
     * and, when [withAddress], the seeded user's home as the chosen delivery address.
     */
    fun storeCart(withAddress: Boolean = false) {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java, "chocofood_database").build()
        runBlocking {
            db.getCartDao().insertNewCartElementSuspend(Cart(1, "Margherita", "101", 2, "Pizza Point", "1", 2500,
                upsellCampaignName = null, upsellCampaignId = null))
            db.getCartDao().insertNewAdditionalSuspend(Additional(id = "1001", title = "Extra cheese", price = "300", count = 1, cartId = 1))
            if (withAddress) {
                // 501: the id the stand-in gives the seeded user's first address, so the list the app loads keeps it.
                db.getAddressDao().saveAddress(Address(501, "Home", "Almaty", "Abay avenue", "10", "12", "2", "4",
                    43.24, 76.876, "", isSelected = true))
            }
        }
        db.close()
    }

    fun awaitUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) = kz.ixtario.chocofoodapp.idleUntil(timeoutMillis, done)
}
