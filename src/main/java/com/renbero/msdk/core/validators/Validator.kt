/*
 * The common contract of every field check below. Callers pass the raw entered text.
 */
package com.renbero.msdk.core.validators

/**
 * Checks one entered value.
 */
interface Validator {
    fun isValid(value: String): Boolean
}
