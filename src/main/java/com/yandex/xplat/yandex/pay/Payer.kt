/*
 * Holds a payer's OAuth token and uid, either of which may be null.
 */
package com.yandex.xplat.yandex.pay

open class Payer(
    val oauthToken: String?,
    val uid: String?
) {
}
