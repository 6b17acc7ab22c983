/*
 * Checks the map that InitializeParamsUseCase builds for an order request from an OrderingItem,
 * with the use case wired to the default shared preferences through the same helper, repository
 * and use-case chain the app uses. One helper builds a fixed order: one Margherita line with a
 * count of two, one add-on marked as a supplement of a parent and one plain add-on. The tests read
 * the "foods" and "stormy2" entries of the result.
 */
package kz.ixtario.chocofoodapp.cart

import android.preference.PreferenceManager
import kz.ixtario.chocofoodapp.core.payment_provider.Provider
import kz.ixtario.chocofoodapp.core.payment_provider.impl.CashProvider
import kz.ixtario.chocofoodapp.core.payment_provider.impl.IokaProvider
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesRepository
import kz.ixtario.chocofoodapp.domain.models.Additionals
import kz.ixtario.chocofoodapp.domain.models.OrderItem
import kz.ixtario.chocofoodapp.domain.models.OrderingItem
import kz.ixtario.chocofoodapp.domain.usecases.functions.ordering.InitializeParamsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The order body: choices grouped under their modification, add-ons listed, and a promocode sent only with an online payment. */
@RunWith(RobolectricTestRunner::class)
class OrderBodyTest {

    private val params = RuntimeEnvironment.getApplication().let {
        InitializeParamsUseCase(it, GetSharedPreferenceDataUseCase(SharedPreferencesRepository(
            SharedPreferencesHelper(PreferenceManager.getDefaultSharedPreferences(it)))))
    }

    /**
     * paymentData is filled through apply before the item is passed in, so the provider sees the
     * card id when the params are built.
     */
    private fun body(paymentType: String, provider: Provider, data: Map<String, String> = emptyMap()) = params.initializeOrderParams(
        OrderingItem(restaurantSlug = "1", paymentType = paymentType, paymentProvider = provider, promocode = "PIZZA20",
            orderItemsList = listOf(OrderItem("101", "Margherita", 2, mutableListOf(
                Additionals(id = "3001", count = 1, is_supplement = 1, supplement_parent_id = "2001"), Additionals(id = "1001", count = 1)))))
            .apply { paymentData.putAll(data) })

    @Test
    fun choicesGoUnderTheirModificationAndAddOnsByTheirIds() {
        val choices = listOf(mapOf("oid" to "2001", "modification_choices" to listOf(mapOf("oid" to "3001", "count" to 1))))
        // Expected trace: food "101" with count 2, modification "2001" holding choice "3001" with
        // count 1, and additions ["1001"].
        assertEquals(listOf(mapOf("oid" to "101", "count" to 2, "modifications" to choices, "additions" to listOf("1001"))),
            body("cash", CashProvider())["foods"])
    }

    @Test
    fun promocodeGoesOnlyWithAnOnlinePayment() {
        // With cash the list holds the provider entry alone, with empty params, and PIZZA20 is
        // left out even though the order carries it.
        assertEquals(listOf(mapOf("provider" to "CASH", "params" to emptyMap<String, Any?>())), body("cash", CashProvider())["stormy2"])
        // With a card the provider entry comes first, then a PROMOCODE entry whose restaurant_id
        // is the restaurantSlug "1".
        assertEquals(listOf(mapOf("provider" to "IOKA", "params" to mapOf("card_id" to "42")),
            mapOf("provider" to "PROMOCODE", "params" to mapOf("code" to "PIZZA20", "restaurant_id" to "1"))),
            body("card", IokaProvider(), mapOf("card_id" to "42"))["stormy2"])
    }
}
