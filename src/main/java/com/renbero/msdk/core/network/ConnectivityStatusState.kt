package com.renbero.msdk.core.network

/**
 * Represents the state of network connectivity.
 */
enum class ConnectivityStatusState {
    /**
     * Initial value before the system has reported any network state.
     */
    UNKNOWN,
    DISCONNECTED,
    CONNECTED
}
