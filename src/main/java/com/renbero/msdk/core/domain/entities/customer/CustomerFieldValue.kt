package com.renbero.msdk.core.domain.entities.customer

/**
 * A value the customer entered (or the host passed) for the customer field called [name].
 */
data class CustomerFieldValue(val name: String, val value: String)
