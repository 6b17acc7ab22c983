/*
 * Builds the payment map for cash payment, which carries no parameters.
 */
package kz.ixtario.chocofoodapp.core.payment_provider.impl

import kz.ixtario.chocofoodapp.core.payment_provider.NonCardProvider
import kz.ixtario.chocofoodapp.core.payment_provider.Provider

class CashProvider : NonCardProvider {
    override val providerName = Provider.Type.CASH.type

    /**
     * The input is ignored; every call returns {provider: CASH, params: {}}, so the params key is
     * present even with nothing to send.
     */
    override fun getPaymentJson(data: Map<String, String>): Map<String, Any?> {
        return buildMap<String, Any?> {
            put(
                Provider.PROVIDER_KEY,
                providerName
            )
            put(
                Provider.PARAMS_KEY,
                buildMap<String, Any?> {
                }
            )
        }
    }
}
