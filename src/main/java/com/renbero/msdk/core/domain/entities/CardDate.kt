package com.renbero.msdk.core.domain.entities

/**
 * Card expiry as month and year numbers.
 */
class CardDate(val month: Int, val year: Int)
