/*
 * Exposes FragmentFoodcategoryBinding.bind as a View-to-binding function, so code that expects
 * such a function can build the fragment's binding from its root view.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.databinding.FragmentFoodcategoryBinding

// Unbound reference to FragmentFoodcategoryBinding::bind
internal object FoodCategoryFragmentBindingClosure2 : FunctionReferenceImpl(
    1,
    FragmentFoodcategoryBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lkz/ixtario/chocofoodapp/databinding/FragmentFoodcategoryBinding;",
    0
), Function1<View, Any?> {
    /**
     * No receiver is stored, so one shared object serves every call; the view passed in should
     * come from the matching layout.
     */
    override fun invoke(p1: View): FragmentFoodcategoryBinding {
        return FragmentFoodcategoryBinding.bind(p1)
    }
}
