/*
 * Publishes routes on a shared flow with one extra buffer slot, so tryEmit does not suspend, and
 * records each one as lastRoute, which stateCollector reads to skip repeated navigation.
 */
package com.renbero.msdk.ui.navigation

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Hands routes to the navigation host that collects [sharedFlow] and remembers the last one.
 */
class Navigator {
    private val _sharedFlow = MutableSharedFlow<Route>(extraBufferCapacity = 1)
    val sharedFlow: SharedFlow<Route> = _sharedFlow

    var lastRoute: Route? = null
        private set

    fun navigateTo(route: Route) {
        lastRoute = route
        _sharedFlow.tryEmit(route)
    }
}
