/*
 * Turns FragmentMultipleCategoryListBinding.bind into a one-argument function value, so code that
 * expects a View-to-binding function can bind an already created fragment view.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categories

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.databinding.FragmentMultipleCategoryListBinding

/**
 * One shared instance is enough because no receiver or other state is stored; the name and
 * signature strings only describe the bind method that is referenced.
 */
internal object MultipleCategoriesFragmentBindingClosure2 : FunctionReferenceImpl(
    /* arity = */ 1, FragmentMultipleCategoryListBinding::class.java as Class<*>,
    "bind",
    "bind(Landroid/view/View;)Lkz/ixtario/chocofoodapp/databinding/FragmentMultipleCategoryListBinding;",
    /* flags = */
    0
), Function1<View, Any?> {
    override fun invoke(p1: View): FragmentMultipleCategoryListBinding = FragmentMultipleCategoryListBinding.bind(p1)
}
