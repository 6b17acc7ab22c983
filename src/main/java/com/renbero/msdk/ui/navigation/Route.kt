/*
 * Each destination is a singleton object that carries a string path. Because they are objects,
 * comparisons such as stateCollector's check against Navigator.lastRoute come down to identity.
 */
package com.renbero.msdk.ui.navigation

/**
 * Destinations of the root and the main navigation hosts.
 */
sealed class Route(val path: String) {
    object Init : Route("init")
    object Main : Route("main")
    object Restore : Route("restore")
    object RestoreAps : Route("restoreAps")
    object Loading : Route("loading")
    object PaymentMethods : Route("paymentMethods")
    object CustomerFields : Route("customerFields")
    object ClarificationFields : Route("clarificationFields")
    object ThreeDSecurePage : Route("threeDSecurePage")
    object ApsPage : Route("apsPage")
    object SuccessResult : Route("successResult")
    object DeclineResult : Route("declineResult")
}
