/*
 * Maps a provider name string to a fresh provider instance that builds payment maps.
 */
package kz.ixtario.chocofoodapp.core.payment_provider

import kz.ixtario.chocofoodapp.core.payment_provider.impl.BonusProvider
import kz.ixtario.chocofoodapp.core.payment_provider.impl.CashProvider
import kz.ixtario.chocofoodapp.core.payment_provider.impl.CloudPaymentProvider
import kz.ixtario.chocofoodapp.core.payment_provider.impl.IokaProvider
import kz.ixtario.chocofoodapp.core.payment_provider.impl.LanraLiaProvider
import kz.ixtario.chocofoodapp.core.payment_provider.impl.RahmetProvider

object ProviderCreator {

    /**
     * Builds a new instance on every call. Matching is exact and case-sensitive, so any unlisted
     * string, including the empty default, gives null. BonusProvider is chosen by the literal
     * BONUS.
     */
    fun getOrCreate(provider: String = ""): Provider? = when (provider) {
        Provider.Type.QUASAVIA.type -> CloudPaymentProvider()
        Provider.Type.IOKA.type -> IokaProvider()
        Provider.Type.CASH.type -> CashProvider()
        Provider.Type.RAHMET.type -> RahmetProvider()
        Provider.Type.LANRALIA.type -> LanraLiaProvider()
        "BONUS" -> BonusProvider()
        else -> null
    }
}
