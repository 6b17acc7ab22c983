/*
 * Picks the highest-sort provider whose typeF is "cards" from an optional result list and exposes
 * its code.
 */
package kz.ixtario.chocofoodapp.domain.models

data class AvailableProvider(val status: String?, val result: List<Provider>?) {

    /**
     * Null when result is null or holds no "cards" entry; equal sort values keep list order.
     */
    fun getProvider(): Provider? {
        var provider: Provider?

        provider =  result?.let { providers ->
            providers
                .filter { it.typeF == "cards"}
                .sortedByDescending{ it.sort}
                .firstOrNull()
        }

        return provider
    }
    fun getProviderCode(): String? {
        return getProvider()?.code
    }

}
