/*
 * Returns the Fragment it captured each time it is invoked, which makes that fragment the owner
 * producer the other lazy closures rely on.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class CategoryListFragmentSpecialInlinedViewModelsDefaultClosure(private val thisViewModels: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
