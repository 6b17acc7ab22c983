/*
 * Opens a Ktor WebSocket session to a fixed URL, then publishes the connection state through a
 * StateFlow and non-empty text payloads through a SharedFlow. connect stores the session and
 * starts a collector in that session's scope. Both disconnect and the end of the incoming channel
 * go through clearSession, which sets the final state and drops the session.
 */
package com.renbero.msdk.core.network.webSocket

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.utils.Log
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.http.takeFrom
import io.ktor.websocket.WebSocketSession
import io.ktor.websocket.close
import io.ktor.websocket.send
import java.util.concurrent.CancellationException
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

class PlatformWebSocketEngine(
    private val httpClient: HttpClient,
    private val apiUrl: String
) : WebSocketEngine {

    private val _state =
        MutableStateFlow<WebSocketEngine.State>(WebSocketEngine.State.Disconnected)
    /**
     * With no replay or buffer, emit suspends until each current collector takes the message, and
     * messages that arrive with no collector are lost.
     */
    private val _messages =
        MutableSharedFlow<String>()

    private var wsSession: WebSocketSession? = null

    override val state = _state.asStateFlow()
    override val messages = _messages.asSharedFlow()

    override suspend fun connect() {
        // Any throwable from opening the session becomes an Error state rather than propagating to
        // the caller.
        val response = try {
            Response.Success(
                httpClient.webSocketSession {
                    url.takeFrom(apiUrl)
                }
            )
        } catch (e: Throwable) {
            Response.Error.General(e, e.message)
        }

        when (response) {
            is Response.Success -> {
                wsSession = response.value
                _state.value = WebSocketEngine.State.Connected
                // Must come after the wsSession assignment, because the listener reads that field.
                startListenWebSocket()
            }

            is Response.Error -> {
                _state.value = WebSocketEngine.State.Error(response.exception)
            }
        }
    }

    override suspend fun disconnect() {
        // close sends a close frame, then clearSession cancels the session scope, which also stops
        // the listener.
        wsSession?.close()
        clearSession()
    }

    override suspend fun send(message: String) {
        // With no open session, the message is dropped.
        wsSession?.send(message)
    }

    private fun startListenWebSocket() {
        wsSession?.let { session ->
            session.incoming
                .receiveAsFlow()
                // frames are decoded to text; empty messages are skipped
                .map { frame -> frame.data.decodeToString() }
                .filter { message -> message.isNotEmpty() }
                .onEach { message ->
                    Log.log.d { "Ws message: $message" }
                    _messages.emit(message)
                }
                .onCompletion { cause ->
                    if (cause is CancellationException) {
                        // Cancellation, such as from clearSession, ends in Disconnected. A null
                        // cause from normal completion also gives Disconnected, and any other
                        // cause gives Error.
                        clearSession()
                    } else {
                        clearSession(cause)
                    }
                }
                .catch { error ->
                    Log.log.d { "Ws error: $error" }
                }
                .launchIn(session)
        }
    }

    private fun clearSession(error: Throwable? = null) {
        _state.value = if (error == null) {
            WebSocketEngine.State.Disconnected
        } else {
            WebSocketEngine.State.Error(error)
        }
        wsSession?.cancel()
        wsSession = null
    }
}
