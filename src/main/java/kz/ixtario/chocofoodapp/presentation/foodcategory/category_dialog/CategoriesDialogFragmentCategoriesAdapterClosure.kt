package kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog

import kz.ixtario.chocofoodapp.domain.models.CategoryWithCount

/**
 * Реализация callback для обработки кликов по категориям.
 * 
 * Делегирует обработку в CategoriesDialogFragment.handleClick().
 * 
 * @param fragment Фрагмент, который обрабатывает клики
 */
internal class CategoriesDialogFragmentCategoriesAdapterClosure(
    private val fragment: CategoriesDialogFragment
) : (CategoryWithCount, Int) -> Unit {
    /**
     * The position is passed on exactly as the adapter reports it, without checking it against the
     * current list.
     */
    override fun invoke(category: CategoryWithCount, position: Int) {
        fragment.handleClick(category, position)
    }
}
