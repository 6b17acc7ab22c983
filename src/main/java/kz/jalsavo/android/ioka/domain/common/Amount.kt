package kz.jalsavo.android.ioka.domain.common

import java.math.BigDecimal

/**
 * A sum of money in major units (123.45) and its currency.
 */
data class Amount(val amount: BigDecimal, val currency: Currency)
