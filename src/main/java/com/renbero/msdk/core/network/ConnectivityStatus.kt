/*
 * Tracks device connectivity in a state flow. Construction registers a default-network callback
 * whose onAvailable and onLost events set CONNECTED or DISCONNECTED, and any failure during setup
 * also yields DISCONNECTED.
 */
package com.renbero.msdk.core.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

import com.renbero.msdk.core.appContext
import com.renbero.msdk.core.utils.Log

import kotlinx.coroutines.flow.MutableStateFlow

class ConnectivityStatus {

    private var connectivityManager: ConnectivityManager? = null
    /**
     * Starts at UNKNOWN and stays there after construction while an active network exists but no
     * callback has fired yet.
     */
    val networkState = MutableStateFlow(ConnectivityStatusState.UNKNOWN)

    private val networkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                Log.d("ConnectivityStatus", "Connected")
                networkState.value = ConnectivityStatusState.CONNECTED
            }

            override fun onLost(network: Network) {
                Log.d("ConnectivityStatus", "Disconnected")
                networkState.value = ConnectivityStatusState.DISCONNECTED
            }
        }

    init {
        try {
            val connectivityManager = appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
            // Registering the callback does not change the state, so a missing active network is
            // reported as DISCONNECTED right away.
            if (connectivityManager.activeNetwork == null) {
                networkState.value = ConnectivityStatusState.DISCONNECTED
                Log.d("ConnectivityStatus", "Disconnected")
            }
        } catch (e: Exception) {
            Log.d("ConnectivityStatus", "Disconnected")
            Log.w("ConnectivityStatus", e.stackTrace.toString(), exception = null)
            networkState.value = ConnectivityStatusState.DISCONNECTED
        }
    }
}
