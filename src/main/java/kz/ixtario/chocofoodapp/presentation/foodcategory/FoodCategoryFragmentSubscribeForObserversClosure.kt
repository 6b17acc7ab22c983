/*
 * Passes each loading flag it receives straight to the fragment's handleLoading, unchanged.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

internal class FoodCategoryFragmentSubscribeForObserversClosure(private val fragment: FoodCategoryFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        fragment.handleLoading(isLoading)
    }
}
