/*
 * Holds the nullable payment method that the reducer's ShowApsPage event supplies.
 */
package com.renbero.msdk.ui.presentation.main

import com.renbero.msdk.core.domain.entities.init.PaymentMethod

class ApsPageState(val apsMethod: PaymentMethod?)
