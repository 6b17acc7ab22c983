/*
 * Function object that returns the same fragment it was constructed with on every call.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog

import androidx.fragment.app.Fragment

/**
 * Провайдер Fragment для ViewModelLazy
 */
class CategoriesDialogFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
