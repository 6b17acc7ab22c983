package com.renbero.msdk.ui

/**
 * Enum class representing the different display modes for the SDK screen.
 *
 * - **HIDE_SUCCESS_FINAL_SCREEN**: Skips the final success screen.
 * - **HIDE_DECLINE_FINAL_SCREEN**: Skips the final decline/failure screen.
 * - **DEFAULT**: Display all screens normally.
 */
internal enum class SDKScreenDisplayMode {
    /**
     * Each value hides at most one final screen; no value hides both success and decline.
     */
    HIDE_SUCCESS_FINAL_SCREEN,
    HIDE_DECLINE_FINAL_SCREEN,
    DEFAULT,
}
