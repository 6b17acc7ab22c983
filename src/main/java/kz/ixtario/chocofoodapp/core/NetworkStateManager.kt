/*
 * Ties the centrifugoManager connection to network availability. startMonitoring registers a
 * callback for networks with internet capability. The callback connects whenever such a network
 * becomes available and disconnects only when no active network remains. stopMonitoring
 * unregisters that same callback.
 */
package kz.ixtario.chocofoodapp.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import javax.inject.Inject

class NetworkStateManager @Inject constructor(
    val context: Context,
    val centrifugoManager: CentrifugoManager
) {
    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // This can fire once per matching network, so connect may be called repeatedly.
            centrifugoManager.connect()
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Losing one network while another is still active, such as Wi-Fi dropping with mobile
            // data up, keeps the connection.
            if (connectivityManager.activeNetwork == null) {
                centrifugoManager.disconnect()
            }
        }
    }

    fun startMonitoring() {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    fun stopMonitoring() {
        // Unregistering a callback that is not registered throws, so calling stop before start, or
        // twice, is swallowed here.
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            // Игнорируем
        }
    }
}
