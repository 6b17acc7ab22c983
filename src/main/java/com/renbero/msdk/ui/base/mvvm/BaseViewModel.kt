/*
 * Base ViewModel for MVI screens: subclasses supply a reducer, a state flow and a time machine.
 * sendEvent forwards events to the reducer, and getLastState reads the current value of state.
 */
package com.renbero.msdk.ui.base.mvvm

import androidx.lifecycle.ViewModel
import com.renbero.msdk.ui.base.mvi.Reducer
import com.renbero.msdk.ui.base.mvi.TimeMachine
import com.renbero.msdk.ui.base.mvi.UiEvent
import com.renbero.msdk.ui.base.mvi.UiState
import kotlinx.coroutines.flow.StateFlow

abstract class BaseViewModel<S : UiState, E : UiEvent> : ViewModel() {

    internal abstract val reducer: Reducer<S, E>

    abstract val state: StateFlow<S>

    abstract val timeMachine: TimeMachine<S>

    fun getLastState() = state.value

    internal fun sendEvent(event: E) {
        reducer.sendEvent(event)
    }

}
