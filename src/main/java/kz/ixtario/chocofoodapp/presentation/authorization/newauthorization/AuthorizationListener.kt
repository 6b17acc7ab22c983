/*
 * Callback pair telling a caller that authorization finished or was dismissed.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.newauthorization

interface AuthorizationListener {
    fun authorizationCompleted()
    fun authorizationClosed()
}
