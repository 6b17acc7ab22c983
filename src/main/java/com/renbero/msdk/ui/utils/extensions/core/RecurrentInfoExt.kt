/*
 * Maps the gateway's recurring-payment info to the form the UI shows it in.
 */
package com.renbero.msdk.ui.utils.extensions.core

import com.renbero.msdk.core.domain.entities.RecurrentInfo

/**
 * How a recurring payment is shown: on a schedule the customer agrees to, or one-click.
 */
enum class RecurrentTypeUI {
    /**
     * Every type other than "C" maps here, so an unknown or missing type shows as scheduled.
     */
    REGULAR,
    ONE_CLICK,
}

/**
 * Types "R" (regular) and "U" (unscheduled) run on a schedule; "C" (one-click) does not.
 */
val RecurrentInfo.typeUI: RecurrentTypeUI
    get() = if (type == "C") RecurrentTypeUI.ONE_CLICK else RecurrentTypeUI.REGULAR

/**
 * Worth showing only when it registers a recurring payment with an amount or a period.
 */
val RecurrentInfo.isShowRecurringUI: Boolean
    get() = register && (amount != null || !period.isNullOrEmpty() || !schedule.isNullOrEmpty())
