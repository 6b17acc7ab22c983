/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import androidx.fragment.app.Fragment

class FoodCategoryFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
