/*
 * Lists seven toast kinds, from LOCATION and ADDRESS through CHARITY.
 */
package kz.ixtario.chocofoodapp.core.extensions

enum class ToastType {
    LOCATION, ADDRESS, DEFAULT, PAYMENT, PROMOCODE, PROFILE, CHARITY
}
