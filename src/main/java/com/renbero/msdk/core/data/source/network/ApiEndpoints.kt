/*
 * Builds the path of each API endpoint from the chosen API version, so every path starts with a
 * slash and that version's lowercased name. Paths are fixed when the object is built, so another
 * version needs another instance. The paths carry no host or scheme.
 */
package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.ApiVersion

class ApiEndpoints(apiVersion: ApiVersion) {
    /**
     * The enum entry name is lowercased, so for example an entry named V2 gives ver "v2" and INIT
     * "/v2/init".
     */
    private val ver = apiVersion.name.lowercase()
    val INIT: String = "/$ver/init"
    val STATUS: String = "/$ver/status"
    val CLARIFICATION: String = "/$ver/clarification"
    val CUSTOMER_ACCOUNT_REMOVE: String = "/$ver/customer/account-delete"
    val ANALYTICS_ERROR: String = "/$ver/analytics/error-event"
    val CARD_SALE: String = "/$ver/card/sale"
    val CARD_SALE_SAVED: String = "/$ver/card/sale-saved"
    val CARD_VERIFY: String = "/$ver/card/verify"
    val CARD_TOKENIZE: String = "/$ver/card/tokenize"
    val CARD_SALE_TOKEN: String = "/$ver/card/sale-token"
    val CARD_AUTH: String = "/$ver/card/auth"
    val CARD_AUTH_SAVED: String = "/$ver/card/auth-saved"
    val CARD_AUTH_TOKEN: String = "/$ver/card/auth-token"

    val GOOGLE_PAY_SALE: String = "/$ver/google-pay/sale"
    val GOOGLE_PAY_AUTH: String = "/$ver/google-pay/auth"
    val GOOGLE_PAY_VERIFY: String = "/$ver/google-pay/verify"

    val APPLE_PAY_SALE: String = "/$ver/apple-pay/sale"
    val APPLE_PAY_AUTH: String = "/$ver/apple-pay/auth"
    val APPLE_PAY_VERIFY: String = "/$ver/apple-pay/verify"

    val PROCESS_NOTIFICATION: String = "/$ver/process/notification"
}
