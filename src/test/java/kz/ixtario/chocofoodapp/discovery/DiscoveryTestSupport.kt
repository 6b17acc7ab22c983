/*
 * Gives the discovery tests their common steps: writing a selected address into the app's Room
 * database, starting the feed activity, polling until a condition holds, and finding or laying out
 * RecyclerView rows. chooseAddress and rows each open their own connection to the file
 * chocofood_database and close it before returning. rows lets assertions read what the app stored.
 * showsRows joins openFeed, displayFragment and idleUntil into one check.
 */
package kz.ixtario.chocofoodapp.discovery

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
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
    fun chooseAddressInAlmaty() = chooseAddress(43.2389, 76.8897)

    fun chooseAddress(latitude: Double, longitude: Double) {
        // The value of StandInServer.server is not kept. Only the access happens, and it happens
        // before the database is built.
        StandInServer.server
        // allowMainThreadQueries lets the test thread run Room queries directly instead of being
        // refused.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java, "chocofood_database")
            .allowMainThreadQueries().build()
        // runBlocking waits for the suspending saveAddress, so the row with id 7 and isSelected
        // true is written by the time chooseAddress returns.
        runBlocking {
            db.getAddressDao().saveAddress(Address(id = 7, street = "Abay avenue", building = "20", latitude = latitude, longitude = longitude, isSelected = true))
        }
        db.close()
    }

    /** The first column of [sql] over the app's database, read through a second connection. */
    fun rows(sql: String): List<String> {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java, "chocofood_database")
            .allowMainThreadQueries().build()
        // A cursor of n rows becomes a list of n strings, each taken from column 0. An empty
        // result gives an empty list. use closes the cursor, and also closes the database after
        // the list is built.
        return db.openHelper.readableDatabase.query(sql).use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }.also { db.close() }
    }

    /**
     * setup carries the new FoodActivity through create, start, resume and visible, so its views
     * exist when it is returned.
     */
    fun openFeed(): FoodActivity = Robolectric.buildActivity(FoodActivity::class.java).setup().get()

    /**
     * Delegates to the package-level idleUntil with a default of 30,000 ms.
     */
    fun idleUntil(timeoutMillis: Long = 30_000, done: () -> Boolean) = kz.ixtario.chocofoodapp.idleUntil(timeoutMillis, done)

    /**
     * A missing list or a missing adapter counts as 0 rows, so polls on views not yet created
     * simply keep waiting.
     */
    fun count(list: RecyclerView?): Int = list?.adapter?.itemCount ?: 0

    /** The row of [list] showing [text], after laying the list out tall (rows below the small Robolectric screen get views too). */
    fun rowWithText(list: RecyclerView, text: String): View? {
        layOutAll(list)
        return find(list, text)?.let { list.findContainingItemView(it) }
    }

    fun layOutAll(list: RecyclerView) {
        // The list is measured and laid out at 1080 by 20,000 pixels, both EXACTLY. Both steps
        // run, so rows far down the list get views and view holders.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20_000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20_000)
    }

    /**
     * This is a depth-first search that returns the first TextView whose whole text equals the
     * given text. A partial match does not count, and null means nothing matched.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Shows [fragment] over the feed and waits until its list [listId] holds more than [atLeast] rows. */
    fun showsRows(fragment: BaseFragment, listId: Int, atLeast: Int = 0): Boolean {
        openFeed().displayFragment(fragment)
        // fragment.view stays null until the fragment is created, which reads as 0 rows. The
        // default atLeast of 0 means at least one row is required.
        return idleUntil { count(fragment.view?.findViewById(listId)) > atLeast }
    }
}
