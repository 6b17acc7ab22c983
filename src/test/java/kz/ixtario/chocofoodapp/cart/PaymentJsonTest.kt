package kz.ixtario.chocofoodapp.cart

import kz.ixtario.chocofoodapp.core.payment_provider.ProviderCreator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The payment part of the order body each provider the server may name builds from the chosen card or method. */
class PaymentJsonTest {

    private fun json(provider: String, data: Map<String, String>) = ProviderCreator.getOrCreate(provider)!!.getPaymentJson(data)

    @Test
    fun cardProvidersSendTheSavedCardOrNothingForANewOne() {
        assertEquals(mapOf("provider" to "IOKA", "params" to mapOf("card_id" to "42")), json("IOKA", mapOf("card_id" to "42")))
        assertEquals(mapOf("provider" to "IOKA", "params" to emptyMap<String, Any?>()), json("IOKA", emptyMap()))
        // The saved card id goes out as "token".
        assertEquals(mapOf("provider" to "LANRALIA", "params" to mapOf("token" to "7")), json("LANRALIA", mapOf("card_id" to "7")))
        // A cryptogram marks a new card and wins over a saved token.
        assertEquals(mapOf("provider" to "QUASAVIA", "params" to mapOf("payment_type" to "cryptogram", "card_cryptogram" to "c1")),
            json("QUASAVIA", mapOf("card_cryptogram" to "c1", "card_token" to "t1")))
        assertEquals(mapOf("provider" to "QUASAVIA", "params" to mapOf("payment_type" to "token", "card_token" to "t1")),
            json("QUASAVIA", mapOf("card_token" to "t1")))
    }

    @Test
    fun otherMethodsSendNoParamsAndUnknownNamesGiveNoProvider() {
        assertEquals(mapOf("provider" to "CASH", "params" to emptyMap<String, Any?>()), json("CASH", mapOf("card_id" to "42")))
        assertNull(ProviderCreator.getOrCreate("PAYPAL"))
    }

    @Test
    fun bonusPaymentGoesOutUnderTheBalanceProvider() {
        assertEquals(mapOf("provider" to "BALANCE", "params" to emptyMap<String, Any?>()), json("BONUS", emptyMap()))
    }
}
