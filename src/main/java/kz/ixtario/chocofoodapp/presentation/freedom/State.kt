/*
 * Enumerates two states, BONUS and INFO, with no data or behavior of their own.
 */
package kz.ixtario.chocofoodapp.presentation.freedom

enum class State {
    BONUS, INFO
}
