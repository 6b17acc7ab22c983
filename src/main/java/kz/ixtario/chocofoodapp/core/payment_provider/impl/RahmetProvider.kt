/*
 * Builds the payment map for the RAHMET provider, which takes no parameters.
 */
package kz.ixtario.chocofoodapp.core.payment_provider.impl

import kz.ixtario.chocofoodapp.core.payment_provider.NonCardProvider
import kz.ixtario.chocofoodapp.core.payment_provider.Provider

class RahmetProvider : NonCardProvider {
    override val providerName = Provider.Type.RAHMET.type

    /**
     * Input is ignored; each call returns {provider: RAHMET, params: {}}, the same shape as the
     * cash and balance maps.
     */
    override fun getPaymentJson(data: Map<String, String>): Map<String, Any?> {
        return buildMap<String, Any?> {
            put(
                Provider.PROVIDER_KEY,
                providerName
            )
            put(
                Provider.PARAMS_KEY,
                emptyMap<String, Any?>()
            )
        }
    }
}
