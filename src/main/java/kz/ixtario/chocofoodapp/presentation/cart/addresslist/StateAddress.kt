/*
 * Enumerates two address states, EDIT and NEW.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist

enum class StateAddress {
    EDIT,
    NEW
}
