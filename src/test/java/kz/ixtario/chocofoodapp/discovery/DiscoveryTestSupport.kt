package kz.ixtario.chocofoodapp.discovery

import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import kz.ixtario.chocofoodapp.StandInServer
import kz.ixtario.chocofoodapp.data.database.Database
import kz.ixtario.chocofoodapp.data.database.entities.Address
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Helpers the discovery tests share: a chosen delivery address in Almaty, the feed's activity, bounded idling. */
object DiscoveryTestSupport {

    /** Stores a selected address the way the app keeps it (Room, before the app opens its database). */
    fun chooseAddressInAlmaty() {
        StandInServer.server
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java, "chocofood_database")
            .allowMainThreadQueries().build()
        runBlocking {
            db.getAddressDao().saveAddress(Address(id = 7, street = "Abay avenue", building = "20", latitude = 43.2389, longitude = 76.8897, isSelected = true))
        }
        db.close()
    }

    fun openFeed(): FoodActivity = Robolectric.buildActivity(FoodActivity::class.java).setup().get()

    fun idleUntil(timeoutMillis: Long = 15_000, done: () -> Boolean) = kz.ixtario.chocofoodapp.idleUntil(timeoutMillis, done)

    fun count(list: RecyclerView?): Int = list?.adapter?.itemCount ?: 0

    /** Shows [fragment] over the feed and waits until its list [listId] holds more than [atLeast] rows. */
    fun showsRows(fragment: BaseFragment, listId: Int, atLeast: Int = 0): Boolean {
        openFeed().displayFragment(fragment)
        return idleUntil { count(fragment.view?.findViewById(listId)) > atLeast }
    }
}
