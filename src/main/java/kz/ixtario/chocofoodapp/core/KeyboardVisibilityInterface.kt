/*
 * Callbacks for reacting to the on-screen keyboard appearing or disappearing.
 */
package kz.ixtario.chocofoodapp.core

interface KeyboardVisibilityInterface {
    fun keyboardAppear()

    fun keyboardDisappear()
}
