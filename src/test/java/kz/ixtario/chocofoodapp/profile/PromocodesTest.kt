/*
 * Covers promocodes and coupons. A deep-link intent opens ProfileActivity with PromocodesFragment
 * and its activation sheet, with the code already filled in. An unknown code must put an error on
 * the field, and a known one must close the sheet and add one row to the list. The coupons screen
 * is then checked, empty for that fresh user and listing two coupons for the default user, whose
 * first coupon opens a detail dialog. CouponsActivity is built only after the authorized phone is
 * in the preferences, so each test waits for that key first.
 */
package kz.ixtario.chocofoodapp.profile

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.activities.CouponsActivity
import kz.ixtario.chocofoodapp.presentation.activities.ProfileActivity
import kz.ixtario.chocofoodapp.presentation.promocodes.PromocodesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A promocode deep link opens the activation pre-filled; a wrong code shows the error, a right one is listed; the user's coupons. */
@RunWith(RobolectricTestRunner::class)
class PromocodesTest {

    @Test
    fun deepLinkedCodeIsCheckedThenActivatedAndCouponsShow() {
        ProfileTestSupport.login("+77015550303")
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ProfileActivity::class.java)
            .putExtra("IS_DEEP_LINK_PROMOCODE", true).putExtra("PROMOCODE_VALUE", "NOSUCHCODE")
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        // Running the looper commits the fragment and sheet transactions before they are looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()

        val promocodes = activity.supportFragmentManager.findFragmentByTag(PromocodesFragment::class.java.name)!!
        // The sheet is a child of PromocodesFragment, found by its string tag; `!!` fails the test
        // if it is not shown.
        val sheet = promocodes.childFragmentManager.findFragmentByTag("ActivatePromocodeBottomSheetFragment")!!
        val code = sheet.requireView().findViewById<EditText>(R.id.etPromcode)
        assertEquals("NOSUCHCODE", code.text.toString())
        sheet.requireView().findViewById<View>(R.id.btnAddPromocode).performClick()
        val codeLayout = sheet.requireView().findViewById<TextInputLayout>(R.id.tilPromocode)
        // The server check is asynchronous, so the test waits until the layout carries a non-blank
        // error.
        assertTrue(ProfileTestSupport.idleUntil { !codeLayout.error.isNullOrBlank() })

        code.setText("WELCOME500")
        sheet.requireView().findViewById<View>(R.id.btnAddPromocode).performClick()
        // A successful activation removes the sheet, so `isAdded` turning false marks success.
        assertTrue(ProfileTestSupport.idleUntil { !sheet.isAdded })
        val list = promocodes.requireView().findViewById<RecyclerView>(R.id.fragment_promocode_recyclerview)
        assertTrue(ProfileTestSupport.idleUntil { list.childCount == 1 })
        // With one code listed, the empty-state placeholder must not be visible.
        assertFalse(promocodes.requireView().findViewById<View>(R.id.linearlayout_promocodes_empty).visibility == View.VISIBLE)

        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // The phone number is stored once the profile has loaded, so the coupons screen is not
        // built before it.
        assertTrue(ProfileTestSupport.idleUntil { prefs.contains("KEY_AUTHORIZED_PHONE_NUMBER") })
        val coupons = Robolectric.buildActivity(CouponsActivity::class.java).setup().get()
        val message = coupons.findViewById<TextView>(R.id.textview_fragment_coupons_information_message)
        val empty = app.getString(R.string.fragment_coupons_page_empty_coupons)
        // This user has no coupons, so the message must equal the empty-page text exactly.
        assertTrue(ProfileTestSupport.idleUntil { message.text.toString() == empty })
    }

    @Test
    fun seededCouponsAreListedAndOpenInDetail() {
        ProfileTestSupport.login()
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // ProfileActivity is built only to load the profile and store the authorized phone; its
        // instance is not needed.
        Robolectric.buildActivity(ProfileActivity::class.java).setup()
        assertTrue(ProfileTestSupport.idleUntil { prefs.contains("KEY_AUTHORIZED_PHONE_NUMBER") })
        val coupons = Robolectric.buildActivity(CouponsActivity::class.java).setup().get()
        val list = coupons.findViewById<RecyclerView>(R.id.recyclerview_fragment_coupons)
        // Two rows are expected for the default user, and row 0 is then checked field by field.
        assertTrue(ProfileTestSupport.idleUntil { list.childCount == 2 })
        val row = list.getChildAt(0)
        assertEquals("GIFT1000", row.findViewById<TextView>(R.id.textview_viewholder_coupon_value).text.toString())
        // The expiration text is compared through the same format resource, so only the inserted
        // date string has to match.
        assertEquals(coupons.getString(R.string.viewholder_coupon_expiration_date, "31.3.2027"),
            row.findViewById<TextView>(R.id.textview_viewholder_coupon_expiration_date).text.toString())

        row.findViewById<View>(R.id.cardview_viewholder_coupon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The detail opens as a dialog in the activity's fragment manager under the
        // "CouponDetailDialog" tag.
        val detail = coupons.supportFragmentManager.findFragmentByTag("CouponDetailDialog")!!
        assertEquals("1000 off an order from 5000",
            detail.requireView().findViewById<TextView>(R.id.textview_dialog_coupon_detail_description).text.toString())
    }
}
