/*
 * Keeps every added state in insertion order and hands a chosen one to a callback.
 */
package com.renbero.msdk.ui.base.mvi

class TimeTravelMachine<S : UiState>(private val onStateSelected: (S) -> Unit) : TimeMachine<S> {

    private val states: MutableList<S> = mutableListOf()

    override fun getStates(): List<S> = states

    override fun addState(state: S) {
        states.add(state)
    }

    override fun selectState(position: Int) {
        // Position must lie within the indices of getStates(); the callback, not this class,
        // applies the selected state.
        onStateSelected.invoke(states[position])
    }

}
