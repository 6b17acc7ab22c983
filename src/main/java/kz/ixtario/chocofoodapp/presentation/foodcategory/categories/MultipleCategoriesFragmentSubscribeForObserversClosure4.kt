/*
 * Adapts the fragment into a function value: each Result of CategoriesResult passed in goes
 * straight to handleGetCategoriesEvent, with no filtering or transformation here.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categories

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.CategoriesResult

internal class MultipleCategoriesFragmentSubscribeForObserversClosure4(private val fragment: MultipleCategoriesFragment) : (Result<CategoriesResult>) -> Unit {
    override fun invoke(result: Result<CategoriesResult>) {
        fragment.handleGetCategoriesEvent(result)
    }
}
