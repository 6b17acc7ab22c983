/*
 * Turns FragmentCategoryListBinding's static bind method into a one-argument function value, so an
 * already inflated root View can be handed over and come back as that binding.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.databinding.FragmentCategoryListBinding

internal object CategoryListFragmentBindingClosure2 : FunctionReferenceImpl(1, FragmentCategoryListBinding::class.java, "bind", "bind(Landroid/view/View;)Lkz/ixtario/chocofoodapp/databinding/FragmentCategoryListBinding;", 0), (View) -> Any? {
    override operator fun invoke(p1: View): FragmentCategoryListBinding = FragmentCategoryListBinding.bind(p1)
}
