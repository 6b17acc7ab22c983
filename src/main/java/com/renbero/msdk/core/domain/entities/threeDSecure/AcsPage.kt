/*
 * Holds page content or error details, and returnUrl defaults to acs?.termUrl, so it is null when
 * acs is absent.
 */
package com.renbero.msdk.core.domain.entities.threeDSecure

internal class AcsPage(
    val content: String? = null,
    val error: Throwable? = null,
    val errorMessage: String? = null,
    val acs: Acs? = null,
    val returnUrl: String? = acs?.termUrl,
)
