/*
 * Callback contract for code that is notified when an animation has ended.
 */
package kz.ixtario.chocofoodapp.presentation.interfaces

interface CustomAnimationListener {
    fun onAnimationEnded()
}
