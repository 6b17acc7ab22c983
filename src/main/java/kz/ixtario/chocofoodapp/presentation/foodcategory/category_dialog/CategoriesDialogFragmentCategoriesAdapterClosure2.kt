package kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog

import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

/**
 * Реализация callback для обработки кликов по иконке избранного.
 * 
 * Делегирует обработку в CategoriesDialogFragment.handleHeartClick().
 * 
 * @param fragment Фрагмент, который обрабатывает клики
 */
internal class CategoriesDialogFragmentCategoriesAdapterClosure2(
    private val fragment: CategoriesDialogFragment
) : (ComplexRestaurant, Boolean, Int) -> Unit {
    /**
     * isFavorite and position go through unchanged, so handleHeartClick decides how to toggle the
     * favourite state and which item to refresh.
     */
    override fun invoke(restaurant: ComplexRestaurant, isFavorite: Boolean, position: Int) {
        fragment.handleHeartClick(restaurant, isFavorite, position)
    }
}
