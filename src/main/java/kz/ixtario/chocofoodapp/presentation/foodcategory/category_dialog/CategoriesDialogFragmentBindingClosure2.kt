/*
 * Exposes FragmentCategoriesBottomBinding.bind as one shared function object of type (View) ->
 * binding; the view passed in should be this layout's root.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog

import android.view.View
import kz.ixtario.chocofoodapp.databinding.FragmentCategoriesBottomBinding

/**
 * Ссылка на FragmentCategoriesBottomBinding.bind для создания binding из View
 */
internal object CategoriesDialogFragmentBindingClosure2 : (View) -> FragmentCategoriesBottomBinding {
    override fun invoke(view: View): FragmentCategoriesBottomBinding {
        return FragmentCategoriesBottomBinding.bind(view)
    }
}
