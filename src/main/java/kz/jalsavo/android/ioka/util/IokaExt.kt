/*
 * Both properties return the text before the first "_secret", which must be present.
 */
package kz.jalsavo.android.ioka.util

val String.orderId
    get() = this.substring(
        0,
        this.indexOf("_secret")
    )

val String.customerId get() = this.substring(0, this.indexOf("_secret"))
