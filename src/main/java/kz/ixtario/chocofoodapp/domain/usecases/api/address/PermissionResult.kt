/*
 * Two-value outcome of a permission request: granted or denied.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.address

enum class PermissionResult {
    GRANTED, DENIED
}
