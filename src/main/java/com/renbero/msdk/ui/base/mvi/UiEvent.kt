package com.renbero.msdk.ui.base.mvi

/**
 * An interface used by the definition of the event that initiates state change
 * The event triggers the state change
 *
 * See [UiState], [Reducer]
 */
interface UiEvent
