package kz.ixtario.chocofoodapp.cart

import android.os.Looper
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import kz.ixtario.chocofoodapp.data.database.Database
import kz.ixtario.chocofoodapp.data.database.entities.Additional
import kz.ixtario.chocofoodapp.data.database.entities.Address
import kz.ixtario.chocofoodapp.data.database.entities.Cart
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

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

    /** Runs the main looper until [done] holds (replies of the stand-in come on other threads). */
    fun awaitUntil(timeoutMillis: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }
}
