/*
 * Contract for one WebSocket link: callers connect, send text and disconnect, while observing
 * state changes and incoming text messages as flows.
 */
package com.renbero.msdk.core.network.webSocket

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Wrapper over a WebSocket connection
 */
interface WebSocketEngine {

    suspend fun connect()

    suspend fun disconnect()

    suspend fun send(message: String)

    val state: StateFlow<State>

    val messages: SharedFlow<String>

    sealed class State {
        object Disconnected : State()
        object Connected : State()
        class Error(val cause: Throwable) : State()
    }
}
