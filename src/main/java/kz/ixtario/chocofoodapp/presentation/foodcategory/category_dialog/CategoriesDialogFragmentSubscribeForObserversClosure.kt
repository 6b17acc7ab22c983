package kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.CategoriesResult

/**
 * Реализация callback для обработки результата загрузки категорий.
 * 
 * Делегирует обработку в CategoriesDialogFragment.handleGetCategoriesEvent().
 * 
 * @param fragment Фрагмент, который обрабатывает результат
 */
internal class CategoriesDialogFragmentSubscribeForObserversClosure(
    private val fragment: CategoriesDialogFragment
) : (Result<CategoriesResult>) -> Unit {
    override fun invoke(result: Result<CategoriesResult>) {
        // A Result arrives for every emission, and handleGetCategoriesEvent is responsible for
        // telling success from failure.
        fragment.handleGetCategoriesEvent(result)
    }
}
