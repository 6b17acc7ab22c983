/*
 * Returns the fragment it was built with on each invoke, which serves as the producer of the
 * view-model store owner.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categories

import androidx.fragment.app.Fragment

class MultipleCategoriesFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
