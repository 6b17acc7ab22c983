/*
 * Chosen through newInstance; only SEPARATE shows the single order screen's own toolbar.
 */
package kz.ixtario.chocofoodapp.presentation.history

/**
 * How the single order screen is shown: as a screen of its own, or nested in the live tracking
 * screen's bottom sheet.
 */
enum class HistorySinglePresentationType {
    SEPARATE,
    NESTED,
}
