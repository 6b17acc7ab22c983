package com.renbero.msdk.core.domain.entities.clarification

/**
 * A value the customer entered for the clarification field called [name].
 */
data class ClarificationFieldValue(val name: String, val value: String)
