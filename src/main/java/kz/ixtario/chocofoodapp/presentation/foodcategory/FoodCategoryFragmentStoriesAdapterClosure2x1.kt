/*
 * Forwards each story position it receives to the fragment's handleStoryClickListener unchanged.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

internal class FoodCategoryFragmentStoriesAdapterClosure2x1(private val fragment: FoodCategoryFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.handleStoryClickListener(position)
    }
}
