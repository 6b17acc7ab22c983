/*
 * Builds the PROMOCODE payment map by forwarding the caller's data as its parameters.
 */
package kz.ixtario.chocofoodapp.core.payment_provider.impl

import kz.ixtario.chocofoodapp.core.payment_provider.NonCardProvider
import kz.ixtario.chocofoodapp.core.payment_provider.Provider

class PromoProvider : NonCardProvider {
    override val providerName = Provider.Type.PROMOCODE.type

    /**
     * params is the input map itself, so every key the caller supplies passes through unchanged.
     */
    override fun getPaymentJson(data: Map<String, String>): Map<String, Any?> {
        return buildMap<String, Any?> {
            put(
                Provider.PROVIDER_KEY,
                providerName
            )
            put(
                Provider.PARAMS_KEY,
                data
            )
        }
    }
}
