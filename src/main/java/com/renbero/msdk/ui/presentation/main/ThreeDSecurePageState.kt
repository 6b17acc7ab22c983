package com.renbero.msdk.ui.presentation.main

import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePage

/**
 * The 3-D Secure page to show and whether it comes from a cascading payment.
 */
class ThreeDSecurePageState(val threeDSecurePage: ThreeDSecurePage, val isCascading: Boolean)
