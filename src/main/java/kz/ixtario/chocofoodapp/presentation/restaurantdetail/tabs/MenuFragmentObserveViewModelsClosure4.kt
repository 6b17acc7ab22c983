/*
 * Function object that forwards each Boolean value to the fragment's handleProgress.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

internal class MenuFragmentObserveViewModelsClosure4(private val fragment: MenuFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.handleProgress(value)
    }
}
