/*
 * Drives the cart's add-card path end to end under Robolectric. Once the cart is ready, the test
 * opens the payment chooser, taps its add-card button and captures the for-result intent the cart
 * activity starts. It then runs the card-form activity from that intent, filling its fields and
 * pressing its one button. The cart activity is paused and stopped while the form is in front, and
 * restarted after the form's result is handed back, as a real return would go. The final wait
 * checks that the chosen-payment label shows the new card.
 */
package kz.ixtario.chocofoodapp.cart

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity
import kz.ixtario.chocofoodapp.presentation.cart.CartFragment
import kz.ixtario.chocofoodapp.presentation.cart.CartFragmentViewModel
import kz.ixtario.chocofoodapp.presentation.cart.paymentlist.PaymentChooserFragment
import kz.ixtario.chocofoodapp.profile.ProfileTestSupport
import kz.jalsavo.android.ioka.presentation.flows.saveCard.SaveCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** In the checkout a new user adds a card through the Ioka form, the provider the server names; the new card becomes the payment. */
@RunWith(RobolectricTestRunner::class)
class CheckoutNewCardTest {

    /**
     * Flattens the view tree depth first, each child before its descendants, so the form's
     * EditTexts come out in layout order; the zip in the test depends on that order.
     */
    private fun ViewGroup.views(): List<View> = (0 until childCount).map(::getChildAt).flatMap { listOf(it) + ((it as? ViewGroup)?.views() ?: emptyList()) }

    @Test
    fun cardAddedFromTheChooserIsChosen() {
        ProfileTestSupport.login("+77015550704")
        CartTestSupport.storeCart(withAddress = true)
        val controller = Robolectric.buildActivity(CartActivity::class.java).setup()
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(CartFragment.tag) as CartFragment
        val viewModel = ViewModelProvider(fragment)[CartFragmentViewModel::class.java]
        // The chooser only offers the card path once the order button and payment row are enabled
        // and the view model holds the provider the server named, so all three are awaited
        // together.
        assertTrue(CartTestSupport.awaitUntil { fragment.binding.buttonFragmentCartOrderProceed.isEnabled &&
            fragment.binding.paymentTypeLayout.isEnabled && viewModel.availableProvider.value != null })

        fragment.binding.paymentTypeLayout.performClick()
        val addCard = { fragment.childFragmentManager.findFragmentByTag(PaymentChooserFragment.tag)?.view?.findViewById<View>(R.id.btnAddCard) }
        assertTrue(CartTestSupport.awaitUntil { addCard()?.visibility == View.VISIBLE })
        addCard()!!.performClick()
        var started: ShadowActivity.IntentForResult? = null
        // nextStartedActivityForResult pops the queue on each poll, so the lambda stores every
        // result in started; the loop stops at the first non-null one.
        assertTrue(CartTestSupport.awaitUntil { started = shadowOf(activity).nextStartedActivityForResult; started != null })
        assertEquals(SaveCardActivity::class.java.name, started!!.intent.component?.className)
        controller.pause().stop()

        val form = Robolectric.buildActivity(SaveCardActivity::class.java, started!!.intent).setup().get()
        val fields = form.findViewById<ViewGroup>(android.R.id.content).views()
        // zip pairs fields and values by position and stops at the shorter list, so the three
        // values fill the first three EditTexts in tree order and any further field stays empty.
        fields.filterIsInstance<EditText>().zip(listOf("4242424242424242", "1130", "123")).forEach { (field, text) -> field.setText(text) }
        // single() fails the test if the form has no button or more than one.
        fields.filterIsInstance<Button>().single().performClick()
        assertTrue(CartTestSupport.awaitUntil { form.isFinishing })
        // Delivers the form's result code and intent to the cart activity as the answer to the
        // captured request.
        shadowOf(activity).receiveResult(started!!.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        // Restarting and resuming lets the cart react to the result the way a foreground activity
        // would.
        controller.restart().resume()
        assertTrue(CartTestSupport.awaitUntil { fragment.binding.paymentTypeChoosed.text.contains("4242") })
    }
}
