/*
 * Checks the saved-cards screen for a logged-in user. BankCardActivity shows BankCardsFragment,
 * whose list is expected to fill with the two cards the server returns. Deleting the first opens
 * ConfirmDeleteDialog, and its yes button leaves one card.
 */
package kz.ixtario.chocofoodapp.cart

import kz.ixtario.chocofoodapp.orders.OrdersTestSupport
import kz.ixtario.chocofoodapp.presentation.activities.BankCardActivity
import kz.ixtario.chocofoodapp.presentation.dialog.ConfirmDeleteDialog
import kz.ixtario.chocofoodapp.presentation.fragments.BankCardsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A logged-in user sees the cards saved with the provider the server names, and deletes one after confirming. */
@RunWith(RobolectricTestRunner::class)
class BankCardsTest {

    @Test
    fun savedCardsListAndDelete() {
        OrdersTestSupport.login()
        val activity = Robolectric.buildActivity(BankCardActivity::class.java,
            BankCardActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        // The fragment is looked up by its class name used as a tag.
        val fragment = activity.supportFragmentManager.findFragmentByTag(BankCardsFragment::class.java.name) as BankCardsFragment
        val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(
            kz.ixtario.chocofoodapp.R.id.recyclerview_fragment_bank_cards)
        // Polled, since the list fills only after the cards are loaded.
        assertTrue(CartTestSupport.awaitUntil { list.adapter?.itemCount == 2 })

        // Deleting only asks for confirmation; the list keeps both cards until yes is tapped.
        fragment.onDeleteClick(0)
        CartTestSupport.awaitUntil { activity.supportFragmentManager.findFragmentByTag("ConfirmDeleteDialog") != null }
        (activity.supportFragmentManager.findFragmentByTag("ConfirmDeleteDialog") as ConfirmDeleteDialog).binding.btnYes.performClick()
        CartTestSupport.awaitUntil { list.adapter?.itemCount == 1 }
        // The count is asserted here after the wait above.
        assertEquals(1, list.adapter?.itemCount)
    }
}
