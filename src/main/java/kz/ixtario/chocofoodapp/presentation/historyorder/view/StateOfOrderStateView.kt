/*
 * Lists the three visual states that OrderStateView.setState maps to circle, icon and text
 * colours.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder.view

enum class StateOfOrderStateView {
    ACTIVATED,
    ACTIVE,
    INACTIVE,
}
