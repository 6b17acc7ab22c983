/*
 * Carries the optional device, app, exception and payment details that ErrorEventInteractor copies
 * into an ErrorEvent, and every field defaults to null.
 */
package com.renbero.msdk.core.domain.interactors.analytics.error

import com.renbero.msdk.core.base.Request

@Suppress("UNCHECKED_CAST")
class ErrorEventRequest(
        val version: String? = null,
        val device: String? = null,
        val model: String? = null,
        val manufacturer: String? = null,
        val versionCode: String? = null,
        val exceptionName: String? = null,
        val exceptionDescription: String? = null,
        val projectId: Long? = null,
        val paymentId: String? = null,
        val customerId: String? = null,
        val signature: String? = null) : Request() {

    /**
     * Accepts any combination of fields, including all null.
     */
    override fun validate() = true
}
