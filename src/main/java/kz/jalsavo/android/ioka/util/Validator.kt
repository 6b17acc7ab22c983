/*
 * Single check that a possibly null string input is acceptable.
 */
package kz.jalsavo.android.ioka.util

interface Validator {
    fun validate(input: String?): Boolean
}
