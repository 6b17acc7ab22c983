/*
 * Formats an integer price with space-separated thousand groups, for example 1234567 becomes 1 234
 * 567.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.number

import java.text.DecimalFormat

object NumberFormatterHelper {

    /**
     * функция для форматирования цен
     * пример: 1000 -> 1 000
     */
    fun formatPrice(price: Int): String {
        return DecimalFormat("#,###,###").format(price.toDouble()).replace(',', ' ')
    }
}
