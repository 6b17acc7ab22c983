/*
 * Builds the payment map for the BALANCE provider, which needs no parameters.
 */
package kz.ixtario.chocofoodapp.core.payment_provider.impl

import kz.ixtario.chocofoodapp.core.payment_provider.NonCardProvider
import kz.ixtario.chocofoodapp.core.payment_provider.Provider

class BonusProvider : NonCardProvider {
    override val providerName = Provider.Type.BONUS.type

    /**
     * Ignores data and always returns {provider: BALANCE, params: {}}, with params as an empty
     * map.
     */
    override fun getPaymentJson(data: Map<String, String>): Map<String, Any?> {
        val paramsMap = buildMap<String, Any?> { }
        val providerMap = buildMap<String, Any?> {
            put(Provider.PROVIDER_KEY, providerName)
            put(Provider.PARAMS_KEY, paramsMap)
        }
        return providerMap
    }
}
