package kz.lanralia.msdk.ui.threeDSecure

import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecureInfo

/**
 * 3-D Secure data of a payment, as the core SDK takes it.
 */
public typealias LanraLiaThreeDSecureInfo = ThreeDSecureInfo
