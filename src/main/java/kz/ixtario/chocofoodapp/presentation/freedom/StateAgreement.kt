/*
 * Enumerates two values, AGREED and NON_AGREED, with no extra data.
 */
package kz.ixtario.chocofoodapp.presentation.freedom

enum class StateAgreement {
    AGREED, NON_AGREED
}
