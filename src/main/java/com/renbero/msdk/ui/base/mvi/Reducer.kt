package com.renbero.msdk.ui.base.mvi

import com.renbero.msdk.ui.BuildConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Base class for reducers in the MVI architecture.
 * - holds the current state
 * - records state changes in the time machine
 */
abstract class Reducer<S : UiState, E : UiEvent>(initialVal: S) {

    private val _state: MutableStateFlow<S> = MutableStateFlow(initialVal)
    val state: StateFlow<S> get() = _state
    /**
     * Selecting a recorded state pushes it straight back into the state flow.
     */
    val timeMachine: TimeMachine<S> = TimeTravelMachine(_state::tryEmit)

    init {
        // The initial state is always the first entry, so position 0 restores it.
        timeMachine.addState(initialVal)
    }

    fun sendEvent(event: E) = reduce(_state.value, event)

    fun setState(newState: S) {
        // Time-travel history only grows when the build flag is on.
        val isStateChanged = _state.tryEmit(newState)
        if (BuildConfig.IS_TIME_TRAVEL && isStateChanged) {
            timeMachine.addState(newState)
        }
    }

    /**
     * Implementations compute the next state from the old one and publish it through setState.
     */
    abstract fun reduce(oldState: S, event: E)

}
