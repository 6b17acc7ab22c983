/*
 * Lets a screen answer whether a back press is currently available.
 */
package kz.ixtario.chocofoodapp.presentation.utils.views

interface NotBackPressable {
    fun onBackPressAvailable(): Boolean
}
