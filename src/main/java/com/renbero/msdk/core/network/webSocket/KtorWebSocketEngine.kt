/*
 * Opens a Ktor WebSocket session to a fixed URL, reports connection status through a StateFlow and
 * passes non-empty incoming frames on as text through a SharedFlow. connect stores the session in
 * an atomic reference, marks it Connected and starts a collector in the session's own scope. send
 * and disconnect go through that reference and do nothing when no session is held. When the
 * incoming stream ends, clearSession sets the state, cancels the session and drops the reference.
 */
package com.renbero.msdk.core.network.webSocket

import co.touchlab.stately.concurrency.value
import com.renbero.msdk.core.utils.Log
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.http.takeFrom
import io.ktor.websocket.WebSocketSession
import io.ktor.websocket.close
import io.ktor.websocket.send
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

internal class KtorWebSocketEngine(
    private val httpClient: HttpClient,
    private val apiUrl: String
) : WebSocketEngine {

    /**
     * A null value means no live session.
     */
    private val wsSession = AtomicReference<WebSocketSession?>(null)
    private val _state = MutableStateFlow<WebSocketEngine.State>(WebSocketEngine.State.Disconnected)
    override val state: StateFlow<WebSocketEngine.State> = _state.asStateFlow()

    /**
     * With no replay or buffer, emit waits for the current subscribers, and a message arriving
     * with no subscriber is dropped.
     */
    private val _messages = MutableSharedFlow<String>()
    override val messages: SharedFlow<String> = _messages.asSharedFlow()

    override suspend fun connect() {
        val response: com.renbero.msdk.core.base.Response<DefaultClientWebSocketSession?> =
            try {
                com.renbero.msdk.core.base.Response.Success(
                    httpClient.webSocketSession {
                        url.takeFrom(apiUrl)
                    }
                )
            } catch (e: Throwable) {
                com.renbero.msdk.core.base.Response.Error.General(
                    e,
                    e.message
                )
            }
        when (response) {
            is com.renbero.msdk.core.base.Response.Success -> {
                // The session must be stored before listening starts, since startListenWebSocket
                // reads it back and returns early on null.
                wsSession.value = response.value
                _state.value = WebSocketEngine.State.Connected

                startListenWebSocket()
            }

            is com.renbero.msdk.core.base.Response.Error -> {
                _state.value = WebSocketEngine.State.Error(response.exception)
            }

            else -> {}
        }
    }

    override suspend fun disconnect() {
        wsSession.value?.close()
        // Sets Disconnected, then cancels the session and clears the reference.
        clearSession()
    }

    override suspend fun send(message: String) {
        wsSession.value?.send(message)
    }

    private fun startListenWebSocket() {
        val session = wsSession.value ?: return

        // Launched in the session's scope, so collection stops when the session is cancelled.
        session.incoming
            .receiveAsFlow()
            .map { it.data.decodeToString() }
            .filter { it.isNotEmpty() }
            .onEach { _messages.emit(it) }
            .onCompletion { cancellationException ->
                if (cancellationException is CancellationException) {
                    clearSession()
                } else {
                    clearSession(cancellationException)
                }
            }
            .catch { Log.log.w { "Ws error: $it" } }
            .launchIn(session)
    }

    private fun clearSession(error: Throwable? = null) {
        _state.value =
            if (error == null) WebSocketEngine.State.Disconnected else WebSocketEngine.State.Error(
                error
            )
        wsSession.value?.cancel()
        wsSession.value = null
    }
}
