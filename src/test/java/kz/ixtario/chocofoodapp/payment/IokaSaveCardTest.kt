package kz.ixtario.chocofoodapp.payment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.auth.AuthTestSupport
import kz.ixtario.chocofoodapp.idleUntil
import kz.jalsavo.android.ioka.api.FlowResult
import kz.jalsavo.android.ioka.api.Ioka
import kz.jalsavo.android.ioka.presentation.flows.saveCard.SaveCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast

/** A new user adds a card on the bank cards screen through the Ioka form opened with the server's access token; a declined one keeps the form open. */
@RunWith(RobolectricTestRunner::class)
class IokaSaveCardTest {

    /**
     * Lists every view below this group in pre-order, each child before its own children, so the
     * EditTexts come out in layout order.
     */
    private fun ViewGroup.views(): List<View> = (0 until childCount).map(::getChildAt).flatMap { listOf(it) + ((it as? ViewGroup)?.views() ?: emptyList()) }

    @Test
    fun cardSavedInTheFormShowsInTheList() {
        AuthTestSupport.login("77015550802")
        // PaymentTestSupport opens the bank cards screen and taps add, and its controller is kept
        // to drive that screen's lifecycle later.
        val controller = PaymentTestSupport.openBankCardsAndAdd()
        val activity = controller.get()
        var started: ShadowActivity.IntentForResult? = null
        // startActivityForResult is recorded, not run, and the poll waits until the record
        // appears.
        assertTrue(idleUntil(30_000) { started = shadowOf(activity).nextStartedActivityForResult; started != null })
        val intent = started!!.intent
        assertEquals(SaveCardActivity::class.java.name, intent.component?.className)
        // 1101 is the request code the cards screen uses, and the result is later delivered with
        // the same intent.
        assertEquals(1101, started!!.requestCode)
        // Paused and stopped as when the form covers the cards screen, so the later restart
        // matches returning from the form.
        controller.pause().stop()

        // Built from the recorded intent, so the form gets the same extras the app passed to it.
        val form = Robolectric.buildActivity(SaveCardActivity::class.java, intent).setup().get()
        val fields = (form.findViewById<ViewGroup>(android.R.id.content)).views()
        // zip stops at the shorter list, so any EditText after the third is left empty.
        fields.filterIsInstance<EditText>().zip(listOf("4242424242424242", "1130", "123")).forEach { (field, text) -> field.setText(text) }
        // single() fails if the form has more or fewer than one Button.
        fields.filterIsInstance<Button>().single().performClick()
        assertTrue(idleUntil(30_000) { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // The SDK reports its outcome as a Parcelable FlowResult extra under
        // IOKA_EXTRA_RESULT_NAME.
        assertEquals(FlowResult.Succeeded, shadowOf(form).resultIntent.getParcelableExtra<FlowResult>(Ioka.IOKA_EXTRA_RESULT_NAME))

        // Hands the form's result code and data to the cards screen as the system would, matched
        // by the intent that started the form.
        shadowOf(activity).receiveResult(intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        // restart().resume() brings the cards screen back to the front, where its list is then
        // polled.
        controller.restart().resume()
        val list = PaymentTestSupport.bankCards(activity).findViewById<RecyclerView>(R.id.recyclerview_fragment_bank_cards)
        // The user starts with no cards, so exactly one row is the card just saved.
        assertTrue(idleUntil(30_000) { list.adapter?.itemCount == 1 })
    }

    @Test
    fun declinedCardShowsTheReasonAndKeepsTheForm() {
        val token = AuthTestSupport.login("77015550802")
        // Asks the gate for a start_card_saving access token directly, without the cards screen;
        // the token comes back in "result".
        val accessToken = PaymentTestSupport.call("/api/v2/stormy2/gate/", token, """{"provider":"IOKA","method":"start_card_saving"}""").getString("result")
        val form = Robolectric.buildActivity(SaveCardActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SaveCardActivity::class.java)
            .putExtra(SaveCardActivity.EXTRA_CUSTOMER_ACCESS_TOKEN, accessToken)).setup().get()
        val fields = (form.findViewById<ViewGroup>(android.R.id.content)).views()
        fields.filterIsInstance<EditText>().zip(listOf("4242424242424241", "1130", "123")).forEach { (field, text) -> field.setText(text) }
        fields.filterIsInstance<Button>().single().performClick()
        assertTrue(idleUntil(30_000) { ShadowToast.getLatestToast() != null })
        // The toast has its own view, so its TextViews are searched for the message.
        assertTrue((ShadowToast.getLatestToast().view as ViewGroup).views().filterIsInstance<TextView>().any { it.text == "Card declined" })
        assertFalse(form.isFinishing)
        // RESULT_CANCELED is an activity's default result, which shows that the form set no
        // result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(form).resultCode)
    }
}
