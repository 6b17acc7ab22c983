/*
 * Contract for recording UI states and restoring one by its position.
 */
package com.renbero.msdk.ui.base.mvi

interface TimeMachine<S : UiState> {

    fun addState(state: S)
    fun selectState(position: Int)
    fun getStates(): List<S>

}
