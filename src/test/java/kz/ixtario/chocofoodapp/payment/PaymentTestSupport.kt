/*
 * Holds the steps shared by the payment tests: logging a user in as the app stores it, opening the
 * bank cards screen and tapping add, calling the server's API over HTTP, and driving the SDK's
 * PaymentActivity through a new-card payment. login comes first in every test: the screens read
 * the stored token and user id, and call takes the token login returns. payInForm runs the SDK
 * form in its own Robolectric activity from the intent the app started and returns it once it is
 * finishing. Callers then read its result code and intent and replay them into the app's activity.
 */
package kz.ixtario.chocofoodapp.payment

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.renbero.msdk.ui.PaymentActivity
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.presentation.main.FinalPaymentState
import com.renbero.msdk.ui.presentation.main.MainViewModel
import com.renbero.msdk.ui.presentation.main.PaymentMethodsViewModel
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.StandInServer
import kz.ixtario.chocofoodapp.auth.AuthTestSupport
import kz.ixtario.chocofoodapp.idleUntil
import kz.ixtario.chocofoodapp.presentation.activities.BankCardActivity
import kz.ixtario.chocofoodapp.presentation.fragments.BankCardsFragment
import kz.ixtario.chocofoodapp.profile.ProfileTestSupport
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URL

/** Helpers the payment tests share: a logged-in user as the app keeps it, the SDK's form filled in and left. */
object PaymentTestSupport {

    /** Logs [phone] in and stores its token and user id where the app keeps them after login and start; returns the token. */
    fun login(phone: String): String {
        val token = AuthTestSupport.login(phone)
        // user_id is read from the server profile of the same token; commit writes synchronously,
        // so the value is stored before any activity is built.
        AuthTestSupport.prefs.edit().putInt("user_id", ProfileTestSupport.serverProfile(token).getInt("id")).commit()
        return token
    }

    /** Opens the bank cards screen (profile -> bank cards) and taps "add" once the provider's button shows. */
    fun openBankCardsAndAdd(): ActivityController<BankCardActivity> {
        val controller = Robolectric.buildActivity(BankCardActivity::class.java,
            BankCardActivity.newIntent(RuntimeEnvironment.getApplication())).setup()
        // Polls for up to 30 seconds and clicks only once the button is visible.
        val add = bankCards(controller.get()).findViewById<View>(R.id.btnAddNewCard)
        assertTrue(idleUntil(30_000) { add.visibility == View.VISIBLE })
        add.performClick()
        return controller
    }

    /**
     * Finds the bank cards fragment by its class name used as tag; the !! throws if the fragment
     * has not been added yet.
     */
    fun bankCards(activity: BankCardActivity): View =
        activity.supportFragmentManager.findFragmentByTag(BankCardsFragment::class.java.name)!!.requireView()

    /** GETs [path] of the stand-in as the user of [token], or POSTs [body] when given; the answer as JSON. */
    fun call(path: String, token: String, body: String? = null): JSONObject {
        // Sends Authorization as "Token <token>". Without a body the request stays a GET; with
        // one, setting doOutput makes HttpURLConnection send a POST with a JSON content type.
        val connection = URL(StandInServer.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Token $token")
        body?.let {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { out -> out.write(it.toByteArray()) }
        }
        // Reads the whole response body as one JSON object; for an error status, inputStream
        // throws, so a failing call fails the test.
        return JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
    }

    /** Opens the SDK's form with [intent], pays there with a new card for [action] and leaves the success screen. */
    fun payInForm(intent: Intent, action: SDKActionType, pan: String): PaymentActivity {
        val sdk = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        // Both view models come from the SDK activity's own ViewModelProvider, so they are the
        // same instances its screens use.
        val methods = ViewModelProvider(sdk)[PaymentMethodsViewModel::class.java]
        val main = ViewModelProvider(sdk)[MainViewModel::class.java]
        assertTrue(idleUntil(30_000) { methods.lastState.paymentMethods != null })
        // single() requires exactly one card method in the loaded list; the card fields are set on
        // that model directly rather than typed into views.
        val card = methods.lastState.paymentMethods!!.filterIsInstance<UIPaymentMethod.UICardPayPaymentMethod>().single()
        card.pan = pan
        card.cvv = "321"
        card.expiry = "1129"
        card.cardHolder = "CARD HOLDER"
        card.saveCard = true
        main.payNewCard(card, action, card.paymentMethod.customerFields)
        // Waits for either outcome and then requires Success, so an error fails at assertEquals
        // instead of running into the timeout.
        assertTrue(idleUntil(30_000) { main.lastState.finalView != null || main.lastState.error != null })
        assertEquals(FinalPaymentState.Success, main.lastState.finalView)
        // Back is pressed only once a callback is enabled. The wait for isFinishing then makes
        // sure the activity is closing before callers read its result.
        assertTrue(idleUntil(30_000) { sdk.onBackPressedDispatcher.hasEnabledCallbacks() })
        sdk.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil(30_000) { sdk.isFinishing })
        return sdk
    }
}
