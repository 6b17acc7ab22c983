/*
 * Edits the logged-in user's name and e-mail on the user info screen, reached from the profile
 * hub. Each field is submitted with the DONE editor action. An invalid value must set an error on
 * its TextInputLayout, and a valid one must end up in the preferences. The hub's greeting, still
 * part of the activity, must show the new name. Finally, the delete button must open
 * AccountDeletionDialog as a child of UserInfoFragment.
 */
package kz.ixtario.chocofoodapp.profile

import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.account_deletion.AccountDeletionDialog
import kz.ixtario.chocofoodapp.presentation.activities.ProfileActivity
import kz.ixtario.chocofoodapp.presentation.userinfo.UserInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Name and e-mail are checked on the device, saved at the server, and the hub shows the new name. */
@RunWith(RobolectricTestRunner::class)
class UserInfoTest {

    @Test
    fun nameAndEmailAreCheckedThenSaved() {
        ProfileTestSupport.login("+77015550101")
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // The info screen reads the stored phone number, so it is opened only after the profile
        // has stored it.
        assertTrue(ProfileTestSupport.idleUntil { prefs.contains("KEY_AUTHORIZED_PHONE_NUMBER") })
        activity.findViewById<View>(R.id.relativelayout_fragment_profile_info).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The phone field is pre-filled with the number that logged in.
        assertEquals("+77015550101", activity.findViewById<EditText>(R.id.edittext_fragment_user_info_phone).text.toString())

        val name = activity.findViewById<EditText>(R.id.edittext_fragment_user_info_name)
        val nameLayout = activity.findViewById<TextInputLayout>(R.id.tilName)
        name.setText("   ")
        // DONE on the editor triggers validation, and saving when the value passes.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // A name of only spaces is rejected on the device, before any request.
        assertNotNull(nameLayout.error)
        name.setText(" Dana ")
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Surrounding spaces are trimmed before saving, so " Dana " is stored as "Dana".
        assertTrue(ProfileTestSupport.idleUntil { prefs.getString("profile_first_name", null) == "Dana" })
        // A valid submission clears the error that the blank name left behind.
        assertNull(nameLayout.error)

        val email = activity.findViewById<EditText>(R.id.edittext_fragment_user_info_email_value)
        val emailLayout = activity.findViewById<TextInputLayout>(R.id.tilEmail)
        email.setText("dana@")
        email.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // "dana@" has no domain part and is rejected with an error.
        assertNotNull(emailLayout.error)
        email.setText("dana@example.kz")
        email.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The stored e-mail appears only after the save completes, hence the wait.
        assertTrue(ProfileTestSupport.idleUntil { prefs.getString("profile_email", null) == "dana@example.kz" })

        val greeting = activity.findViewById<TextView>(R.id.textview_fragment_profile_name)
        // The hub's greeting is refreshed with the new name while the info fragment is on top.
        assertTrue(ProfileTestSupport.idleUntil { greeting.text.contains("Dana") })

        activity.findViewById<View>(R.id.btnDelete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val userInfo = activity.supportFragmentManager.findFragmentByTag(UserInfoFragment::class.java.name)!!
        // The deletion dialog is a child of UserInfoFragment, not of the activity.
        assertNotNull(userInfo.childFragmentManager.findFragmentByTag(AccountDeletionDialog::class.java.name))
    }
}
