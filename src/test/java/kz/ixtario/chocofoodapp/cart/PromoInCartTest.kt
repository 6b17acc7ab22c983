/*
 * Drives the promocode part of the cart screen. chooseOwnPromo binds a code to the user on the
 * server, opens the cart and the active-promo sheet, and taps the sheet's first row. It then waits
 * for the sheet to close and the progress bar to hide, which marks the end of the server check. An
 * accepted code shows in the activated layout. A refused one leaves the title empty, keeps the
 * activate row and shows the server's message as a toast. Typed codes go through etPromo and the
 * keyboard's done action, either after the sheet's add button or directly for a user with nothing
 * saved.
 */
package kz.ixtario.chocofoodapp.cart

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity
import kz.ixtario.chocofoodapp.presentation.cart.CartFragment
import kz.ixtario.chocofoodapp.presentation.cart.activepromo.ActivePromoFragment
import kz.ixtario.chocofoodapp.presentation.cart.activepromo.adapter.PromocodeListAdapter
import kz.ixtario.chocofoodapp.profile.ProfileTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * In the cart a user picks one of the own active promocodes, or types one (a user with none saved too); the server checks
 * it, and one it refuses is dropped with its message.
 */
@RunWith(RobolectricTestRunner::class)
class PromoInCartTest {

    /**
     * The code is bound before the cart opens, so the sheet's list already holds it when it loads.
     */
    private fun chooseOwnPromo(phone: String, code: String): CartFragment {
        CartTestSupport.bindPromo(ProfileTestSupport.login(phone), code)
        CartTestSupport.storeCart(withAddress = true)
        val activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(CartFragment.tag) as CartFragment
        assertTrue(CartTestSupport.awaitUntil { fragment.binding.buttonFragmentCartOrderProceed.isEnabled })
        fragment.binding.activatePromocodeLayout.performClick()
        // The sheet is looked up by its class's simple name used as tag. The nullable cast yields
        // null once it is dismissed, which the close wait relies on.
        val sheet = { fragment.childFragmentManager.findFragmentByTag(ActivePromoFragment::class.java.simpleName) as ActivePromoFragment? }
        val row = { sheet()?.view?.findViewById<RecyclerView>(R.id.recycler_view_promo_list)?.findViewHolderForAdapterPosition(0) }
        // `is` is false for null, so the wait continues until a promocode holder is bound at
        // position 0.
        assertTrue(CartTestSupport.awaitUntil { row() is PromocodeListAdapter.PromocodeViewHolder })
        row()!!.itemView.performClick()
        assertTrue("sheet closes", CartTestSupport.awaitUntil { sheet() == null })
        // Results are read only after the progress bar hides; earlier reads could see the cart
        // before the server answered.
        assertTrue("promo checked", CartTestSupport.awaitUntil { fragment.binding.progressBar.visibility != View.VISIBLE })
        return fragment
    }

    @Test
    fun ownPromoIsCheckedAndStaysActive() {
        val binding = chooseOwnPromo("+77015550701", "PIZZA20").binding
        assertEquals(View.VISIBLE, binding.activatedPromocodeLayout.visibility)
        assertEquals("PIZZA20", binding.activePromocodeTitle.text.toString())
        // getTextOfLatestToast is null only when no toast was shown during the test, so any
        // warning fails it.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun typedPromoIsCheckedAndStaysActive() {
        // This user has FREEDEL saved but types PIZZA20, so the typed path is taken even when the
        // sheet holds codes.
        CartTestSupport.bindPromo(ProfileTestSupport.login("+77015550923"), "FREEDEL")
        CartTestSupport.storeCart(withAddress = true)
        val activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(CartFragment.tag) as CartFragment
        val binding = fragment.binding
        assertTrue(CartTestSupport.awaitUntil { binding.buttonFragmentCartOrderProceed.isEnabled })
        binding.activatePromocodeLayout.performClick()
        val sheet = { fragment.childFragmentManager.findFragmentByTag(ActivePromoFragment::class.java.simpleName) as ActivePromoFragment? }
        assertTrue(CartTestSupport.awaitUntil { sheet()?.view != null })
        // The sheet's add button brings up the typed-code field on the cart (tilPromo) instead of
        // picking from the list.
        sheet()!!.requireView().findViewById<View>(R.id.action_button_add_promo).performClick()
        assertTrue(CartTestSupport.awaitUntil { binding.tilPromo.visibility == View.VISIBLE })

        binding.etPromo.setText("PIZZA20")
        binding.etPromo.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The title is awaited first and the end of the server check after it, so the layout is
        // read only once both have settled.
        assertTrue(CartTestSupport.awaitUntil { binding.activePromocodeTitle.text.toString() == "PIZZA20" })
        assertTrue("promo checked", CartTestSupport.awaitUntil { binding.progressBar.visibility != View.VISIBLE })
        assertEquals(View.VISIBLE, binding.activatedPromocodeLayout.visibility)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aUserWithNoSavedPromoTypesOne() {
        ProfileTestSupport.login("+77015552402")
        CartTestSupport.storeCart(withAddress = true)
        val activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        val binding = (activity.supportFragmentManager.findFragmentByTag(CartFragment.tag) as CartFragment).binding
        // With no saved codes the promo field is already shown, so no sheet is opened.
        assertTrue(CartTestSupport.awaitUntil { binding.buttonFragmentCartOrderProceed.isEnabled && binding.etPromo.isShown })
        binding.etPromo.setText("WELCOME500")
        binding.etPromo.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(CartTestSupport.awaitUntil { binding.activePromocodeTitle.isShown && binding.progressBar.visibility != View.VISIBLE })
        assertEquals("WELCOME500", binding.activePromocodeTitle.text.toString())
    }

    @Test
    fun expiredPromoIsDroppedWithTheServersMessage() {
        val binding = chooseOwnPromo("+77015550702", "OLD2020").binding
        // The toast text is compared verbatim with the message the server refuses the code with.
        assertTrue(CartTestSupport.awaitUntil { ShadowToast.getTextOfLatestToast() == "Promocode has expired" })
        // The activate row stays visible and the title is cleared, so a refused code is not left
        // looking applied.
        assertEquals(View.VISIBLE, binding.activatePromocodeLayout.visibility)
        assertEquals("", binding.activePromocodeTitle.text.toString())
    }
}
