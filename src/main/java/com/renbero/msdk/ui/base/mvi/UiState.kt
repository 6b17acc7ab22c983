package com.renbero.msdk.ui.base.mvi

/**
 * An interface used by the UI state definition
 * UI state is the last state of the view and contains all necessary data to represent the state of it
 * The [Reducer] prepares and stores this [UiState]
 *
 * See [UiEvent], [Reducer]
 */
interface UiState
