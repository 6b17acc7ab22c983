package kz.ixtario.chocofoodapp.cart

import android.view.View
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

/** In the cart a user picks one of the own active promocodes; the server checks it, and one it refuses is dropped with its message. */
@RunWith(RobolectricTestRunner::class)
class PromoInCartTest {

    private fun chooseOwnPromo(phone: String, code: String): CartFragment {
        CartTestSupport.bindPromo(ProfileTestSupport.login(phone), code)
        CartTestSupport.storeCart(withAddress = true)
        val activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(CartFragment.tag) as CartFragment
        assertTrue(CartTestSupport.awaitUntil { fragment.binding.buttonFragmentCartOrderProceed.isEnabled })
        fragment.binding.activatePromocodeLayout.performClick()
        val sheet = { fragment.childFragmentManager.findFragmentByTag(ActivePromoFragment::class.java.simpleName) as ActivePromoFragment? }
        val row = { sheet()?.view?.findViewById<RecyclerView>(R.id.recycler_view_promo_list)?.findViewHolderForAdapterPosition(0) }
        assertTrue(CartTestSupport.awaitUntil { row() is PromocodeListAdapter.PromocodeViewHolder })
        row()!!.itemView.performClick()
        assertTrue("sheet closes", CartTestSupport.awaitUntil { sheet() == null })
        assertTrue("promo checked", CartTestSupport.awaitUntil { fragment.binding.progressBar.visibility != View.VISIBLE })
        return fragment
    }

    @Test
    fun ownPromoIsCheckedAndStaysActive() {
        val binding = chooseOwnPromo("+77015550701", "PIZZA20").binding
        assertEquals(View.VISIBLE, binding.activatedPromocodeLayout.visibility)
        assertEquals("PIZZA20", binding.activePromocodeTitle.text.toString())
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun expiredPromoIsDroppedWithTheServersMessage() {
        val binding = chooseOwnPromo("+77015550702", "OLD2020").binding
        assertTrue(CartTestSupport.awaitUntil { ShadowToast.getTextOfLatestToast() == "Promocode has expired" })
        assertEquals(View.VISIBLE, binding.activatePromocodeLayout.visibility)
        assertEquals("", binding.activePromocodeTitle.text.toString())
    }
}
