/*
 * Masks a card number as four bullets plus its last four characters.
 */
package kz.jalsavo.android.ioka.util

fun String.shortPanMask(): String {
    return "•••• " + this.takeLast(4)
}
