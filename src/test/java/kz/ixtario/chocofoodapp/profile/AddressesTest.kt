package kz.ixtario.chocofoodapp.profile

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.activities.MapAddressActivity
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.EditAddAddressFragment
import kz.ixtario.chocofoodapp.presentation.fragments.MapFragment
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

/** An empty address book; an address picked on the map and completed in its form is saved, listed and kept as current. */
@RunWith(RobolectricTestRunner::class)
class AddressesTest {

    @Test
    fun addressPickedOnTheMapIsSavedAndKept() {
        ProfileTestSupport.login("+77015550202")
        val app = RuntimeEnvironment.getApplication()
        val book = Robolectric.buildActivity(MapAddressActivity::class.java, MapAddressActivity.newIntent(app)).setup().get()
        val empty = book.findViewById<View>(R.id.frame_layout_address_book_empty_container)
        assertTrue(ProfileTestSupport.idleUntil { empty.visibility == View.VISIBLE })
        book.findViewById<View>(R.id.add_address_button).performClick()

        val mapScreen = Robolectric.buildActivity(MapAddressActivity::class.java, shadowOf(book).nextStartedActivity).setup().get()
        mapScreen.findViewById<MapView>(R.id.mapView).map.move(CameraPosition(Point(43.24, 76.876), 17f, 0f, 0f))
        val city = mapScreen.findViewById<TextView>(R.id.tvCity)
        assertTrue(ProfileTestSupport.idleUntil { city.text.isNotEmpty() })
        ProfileTestSupport.idleUntil(1_000) { false } // the reverse geocoding runs beside the city lookup
        mapScreen.findViewById<View>(R.id.btnUsePoint).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val map = mapScreen.supportFragmentManager.fragments.filterIsInstance<MapFragment>().first()
        val sheet = map.childFragmentManager.findFragmentByTag(SuggestAddressBottomSheetFragment.tag)!!
        val street = sheet.requireView().findViewById<EditText>(R.id.etSearchQuery).text.toString()
        assertTrue(street.isNotBlank())
        sheet.requireView().findViewById<View>(R.id.btnAddAddress).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val form = sheet.childFragmentManager.fragments.filterIsInstance<EditAddAddressFragment>().first()
        // Without the private-house switch the apartment must be a number.
        form.requireView().findViewById<View>(R.id.btnSaveEdits).performClick()
        assertNotNull(form.requireView().findViewById<TextInputLayout>(R.id.etApartmentNumber).error)
        form.requireView().findViewById<EditText>(R.id.etApartmentNumberValue).setText("7")
        form.requireView().findViewById<View>(R.id.btnSaveEdits).performClick()
        assertTrue(ProfileTestSupport.idleUntil { mapScreen.isFinishing })

        val again = Robolectric.buildActivity(MapAddressActivity::class.java, MapAddressActivity.newIntent(app)).setup().get()
        val list = again.findViewById<RecyclerView>(R.id.recycler_view_address_list_book)
        assertTrue(ProfileTestSupport.idleUntil { list.childCount == 1 })
        val shown = list.getChildAt(0).findViewById<TextView>(R.id.address_name).text.toString()
        assertEquals("$street, 7 ${app.getString(R.string.address_format_apartment)}", shown)

        // The current address is never deleted (nor the last one): the form closes and the book keeps it.
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val bookScreen = again.supportFragmentManager.fragments.filterIsInstance<AddressListBookFragment>().first()
        val edit = bookScreen.childFragmentManager.fragments.filterIsInstance<EditAddAddressFragment>().first()
        edit.requireView().findViewById<View>(R.id.btnDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(ProfileTestSupport.idleUntil { !edit.isAdded })
        assertEquals(1, list.adapter?.itemCount)
    }
}
