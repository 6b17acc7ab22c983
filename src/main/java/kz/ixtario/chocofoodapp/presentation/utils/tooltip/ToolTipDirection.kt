/*
 * The four corner placements a tooltip can take.
 */
package kz.ixtario.chocofoodapp.presentation.utils.tooltip

enum class ToolTipDirection {
    TopRight, TopLeft, BottomRight, BottomLeft
}
