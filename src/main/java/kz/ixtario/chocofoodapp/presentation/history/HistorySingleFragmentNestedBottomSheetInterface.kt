/*
 * Lets the tracking screen show or hide the nested order's status text and scroll it back to the
 * top.
 */
package kz.ixtario.chocofoodapp.presentation.history

/**
 * What the tracking screen asks of the single order screen nested in its bottom sheet.
 */
interface HistorySingleFragmentNestedBottomSheetInterface {
    fun expandStatusView()
    fun shrinkStatusView()
    fun scrollToTop()
}
