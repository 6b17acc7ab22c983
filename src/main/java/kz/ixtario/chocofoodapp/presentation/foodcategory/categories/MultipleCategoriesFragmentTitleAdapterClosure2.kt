/*
 * Stateless singleton factory: every invoke builds a new TitleAdapter rather than reusing one.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categories

import kz.ixtario.chocofoodapp.presentation.adapters.TitleAdapter

internal object MultipleCategoriesFragmentTitleAdapterClosure2 : () -> TitleAdapter {
    override fun invoke(): TitleAdapter = TitleAdapter()
}
