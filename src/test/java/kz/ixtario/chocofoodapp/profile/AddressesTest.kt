/*
 * Drives the address screens under Robolectric: MapAddressActivity as both the address book and
 * the map, the suggestion sheet, the add and edit form, and the current-address chooser on the
 * main screen. New addresses go through addOnTheMap, which moves the map camera, waits for the
 * city text and saves the form with apartment 7. A freshly built MapAddressActivity then reads the
 * saved list. Edits and deletes run on EditAddAddressFragment children of the book fragment, and
 * each delete is confirmed through the latest AlertDialog. Each test logs in its own phone, and
 * the expected labels and streets depend on the addresses the server holds for that user.
 */
package kz.ixtario.chocofoodapp.profile

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.activities.MapAddressActivity
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.ChooseAddressFromListFragment
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.EditAddAddressFragment
import kz.ixtario.chocofoodapp.presentation.fragments.MapFragment
import kz.ixtario.chocofoodapp.presentation.foodcategory.FoodCategoryFragment
import kz.ixtario.chocofoodapp.presentation.profile.AddressListBookFragment
import kz.ixtario.chocofoodapp.presentation.suggest_address.SuggestAddressBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Addresses: picked on the map and saved; edited and deleted in the book; chosen as current on the main screen. */
@RunWith(RobolectricTestRunner::class)
class AddressesTest {

    @Test
    fun addressesPickedOnTheMapAreSavedAndTheFirstIsDeleted() {
        ProfileTestSupport.login("+77015550202")
        val app = RuntimeEnvironment.getApplication()
        // The empty container becoming visible confirms this user starts with no addresses.
        val book = Robolectric.buildActivity(MapAddressActivity::class.java, MapAddressActivity.newIntent(app)).setup().get()
        val empty = book.findViewById<View>(R.id.frame_layout_address_book_empty_container)
        assertTrue(ProfileTestSupport.idleUntil { empty.visibility == View.VISIBLE })
        // The street returned by addOnTheMap is used to build the expected row text.
        val street = addOnTheMap(book, Point(43.24, 76.876))

        // The saved list is read from a newly built activity, not from the first one.
        val again = Robolectric.buildActivity(MapAddressActivity::class.java, MapAddressActivity.newIntent(app)).setup().get()
        val list = again.findViewById<RecyclerView>(R.id.recycler_view_address_list_book)
        assertTrue(ProfileTestSupport.idleUntil { list.childCount == 1 })
        val shown = list.getChildAt(0).findViewById<TextView>(R.id.address_name).text.toString()
        // The expected row is "<street>, 7 <apartment suffix>", with the apartment number entered
        // in the form.
        assertEquals("$street, 7 ${app.getString(R.string.address_format_apartment)}", shown)

        // A second address becomes the current one; the first, no longer current, is deleted.
        addOnTheMap(again, Point(43.25, 76.95))
        val third = Robolectric.buildActivity(MapAddressActivity::class.java, MapAddressActivity.newIntent(app)).setup().get()
        val rows = third.findViewById<RecyclerView>(R.id.recycler_view_address_list_book)
        assertTrue(ProfileTestSupport.idleUntil { rows.childCount == 2 })
        (0 until 2).map(rows::getChildAt).first { it.findViewById<TextView>(R.id.address_name).text.toString() == shown }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val bookScreen = third.supportFragmentManager.fragments.filterIsInstance<AddressListBookFragment>().first()
        val edit = bookScreen.childFragmentManager.fragments.filterIsInstance<EditAddAddressFragment>().first()
        edit.requireView().findViewById<View>(R.id.btnDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Passes once the form is removed and one item is left; the next wait checks that the
        // remaining row is the second address.
        assertTrue(ProfileTestSupport.idleUntil { !edit.isAdded && rows.adapter?.itemCount == 1 })
        assertTrue(ProfileTestSupport.idleUntil { rows.getChildAt(0)?.findViewById<TextView>(R.id.address_name)?.text.toString() != shown })
    }

    /** Adds the address at [point] from [book]'s add button, through the map and the form (apartment 7, which it asks for); its street. */
    private fun addOnTheMap(book: MapAddressActivity, point: Point): String {
        book.findViewById<View>(R.id.add_address_button).performClick()
        // The add button only queues an intent; building an activity from that intent is what
        // opens the map screen.
        val mapScreen = Robolectric.buildActivity(MapAddressActivity::class.java, shadowOf(book).nextStartedActivity).setup().get()
        // Moves the camera to the point at zoom 17, which sets where the address is picked.
        mapScreen.findViewById<MapView>(R.id.mapView).map.move(CameraPosition(point, 17f, 0f, 0f))
        val city = mapScreen.findViewById<TextView>(R.id.tvCity)
        // The filled city text is the readiness signal. The one-second idleUntil after it, whose
        // predicate never passes and whose result is ignored, just lets pending work run for that
        // long.
        assertTrue(ProfileTestSupport.idleUntil { city.text.isNotEmpty() })
        ProfileTestSupport.idleUntil(1_000) { false }
        mapScreen.findViewById<View>(R.id.btnUsePoint).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val map = mapScreen.supportFragmentManager.fragments.filterIsInstance<MapFragment>().first()
        val sheet = map.childFragmentManager.findFragmentByTag(SuggestAddressBottomSheetFragment.tag)!!
        // The street is read from the sheet's query field, which must be non-blank, and is
        // returned to the caller as the expected street.
        val street = sheet.requireView().findViewById<EditText>(R.id.etSearchQuery).text.toString()
        assertTrue(street.isNotBlank())
        sheet.requireView().findViewById<View>(R.id.btnAddAddress).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val form = sheet.childFragmentManager.fragments.filterIsInstance<EditAddAddressFragment>().first()
        // The first save, with no apartment, must set an error on the apartment field; the second,
        // with 7, must finish the map screen.
        form.requireView().findViewById<View>(R.id.btnSaveEdits).performClick()
        assertNotNull(form.requireView().findViewById<TextInputLayout>(R.id.etApartmentNumber).error)
        form.requireView().findViewById<EditText>(R.id.etApartmentNumberValue).setText("7")
        form.requireView().findViewById<View>(R.id.btnSaveEdits).performClick()
        assertTrue(ProfileTestSupport.idleUntil { mapScreen.isFinishing })
        return street
    }

    @Test
    fun secondAddressIsEditedThenDeleted() {
        ProfileTestSupport.login("+77015550213")
        val app = RuntimeEnvironment.getApplication()
        val book = Robolectric.buildActivity(MapAddressActivity::class.java, MapAddressActivity.newIntent(app)).setup().get()
        val list = book.findViewById<RecyclerView>(R.id.recycler_view_address_list_book)
        // This user starts with two addresses; the row at index 1 is edited and then deleted.
        assertTrue(ProfileTestSupport.idleUntil { list.childCount == 2 })
        val screen = book.supportFragmentManager.fragments.filterIsInstance<AddressListBookFragment>().first()
        // openWork clicks row 1, commits the transaction and takes the last EditAddAddressFragment
        // added, so a form left from an earlier open is not picked.
        val openWork = {
            list.getChildAt(1).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            screen.childFragmentManager.fragments.filterIsInstance<EditAddAddressFragment>().last()
        }
        val edit = openWork()
        // With private property on, the row must read "Dostyk avenue, 5, <private property>".
        edit.requireView().findViewById<CompoundButton>(R.id.switchPrivateProperty).isChecked = true
        edit.requireView().findViewById<View>(R.id.btnSaveEdits).performClick()
        val house = "Dostyk avenue, 5, ${app.getString(R.string.address_format_private_property)}"
        assertTrue(ProfileTestSupport.idleUntil {
            !edit.isAdded && list.getChildAt(1)?.findViewById<TextView>(R.id.address_name)?.text.toString() == house
        })

        val delete = openWork()
        delete.requireView().findViewById<View>(R.id.btnDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(ProfileTestSupport.idleUntil { !delete.isAdded && list.adapter?.itemCount == 1 })
        // After the delete, the only remaining address is the one labelled Home.
        assertEquals("Home", list.getChildAt(0).findViewById<TextView>(R.id.tvAddressLabel).text.toString())
    }

    @Test
    fun savedAddressIsChosenAsCurrentOnTheMainScreen() {
        ProfileTestSupport.login("+77015550212")
        val feed = Robolectric.buildActivity(FoodActivity::class.java).setup().get()
        val main = feed.supportFragmentManager.findFragmentByTag(FoodCategoryFragment::class.java.name)!!
        main.requireView().findViewById<View>(R.id.addressContainer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The chooser sheet is found under the class's simple name used as tag.
        val sheet = main.childFragmentManager.findFragmentByTag(ChooseAddressFromListFragment::class.simpleName)!!
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view_address_list_book)
        // After position 1 is tapped, the sheet must close and the title must read "Dostyk avenue,
        // 5 <home suffix>".
        assertTrue(ProfileTestSupport.idleUntil { list.findViewHolderForAdapterPosition(1) != null })
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val title = main.requireView().findViewById<TextView>(R.id.textview_fragment_foodcategory_address_title)
        val work = "Dostyk avenue, 5 ${feed.getString(R.string.address_format_home)}"
        assertTrue(ProfileTestSupport.idleUntil { !sheet.isAdded && title.text.toString() == work })
    }

    @Test
    fun typedAddressIsSuggestedAndThePickMovesTheMap() {
        ProfileTestSupport.login()
        val app = RuntimeEnvironment.getApplication()
        // newIntentForMap opens the map screen itself rather than the address book.
        val mapScreen = Robolectric.buildActivity(MapAddressActivity::class.java, MapAddressActivity.newIntentForMap(app, true)).setup().get()
        val mapView = mapScreen.findViewById<MapView>(R.id.mapView)
        mapView.map.move(CameraPosition(Point(43.24, 76.876), 17f, 0f, 0f))
        assertTrue(ProfileTestSupport.idleUntil { mapScreen.findViewById<TextView>(R.id.tvCity).text.isNotEmpty() })
        mapScreen.findViewById<View>(R.id.ibSearch).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val map = mapScreen.supportFragmentManager.fragments.filterIsInstance<MapFragment>().first()
        val sheet = map.childFragmentManager.findFragmentByTag(SuggestAddressBottomSheetFragment.tag)!!
        // Typing the query fills the suggestion list, and the first suggestion is tapped once it
        // is laid out.
        sheet.requireView().findViewById<EditText>(R.id.etSearchQuery).setText("Dostyk avenue 40")
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rvAddress)
        assertTrue(ProfileTestSupport.idleUntil { rows.findViewHolderForAdapterPosition(0) != null })
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The pick must move the camera to longitude 76.957 within 1e-6, away from the starting
        // 76.876.
        assertTrue(ProfileTestSupport.idleUntil { Math.abs(mapView.map.cameraPosition.target.longitude - 76.957) < 1e-6 })
    }
}
