package kz.ixtario.chocofoodapp.presentation.foodcategory

/**
 * Gives a no-argument callback that asks the fragment to load restaurants again.
 */
internal class FoodCategoryFragmentInitializeRestaurantAdapterClosure1x1x1(
    private val fragment: FoodCategoryFragment
) : () -> Unit {
    override fun invoke() {
        fragment.getRestaurants()
    }
}
