/*
 * Contract for hiding and showing a fab, implemented by the code that owns it.
 */
package kz.ixtario.chocofoodapp.presentation.interfaces

interface FabVisibilityInterface {
    fun dismissFab()
    fun displayFab()
}
