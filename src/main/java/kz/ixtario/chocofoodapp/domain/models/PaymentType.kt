/*
 * Lists payment methods, each paired with the string compared against an order's paymentType.
 */
package kz.ixtario.chocofoodapp.domain.models

enum class PaymentType(val value: String) {
    CASH("cash"),
    BONUS("balance"),
    CARD("card"),
    RAHMET("rahmet"),
    KASPI("kaspi"),
    EMPTY("")
}
