package com.renbero.msdk.ui.presentation.main

import com.renbero.msdk.ui.navigation.Navigator
import com.renbero.msdk.ui.navigation.Route

/**
 * A lambda implementation that triggers navigation from the Customer Fields screen
 * to the Payment Methods screen.
 *
 * This class wraps the call to [Navigator.navigateTo] for the [Route.PaymentMethods] destination.
 *
 * @property navigator The navigator instance used to perform the navigation transition.
 */
internal class NavigateToPaymentMethods(
    private val navigator: Navigator
) : () -> Unit {
    /**
     * Holds no state of its own. Every call forwards to the same navigator with the same fixed
     * destination.
     */
    override fun invoke() {
        navigator.navigateTo(Route.PaymentMethods)
    }
}
