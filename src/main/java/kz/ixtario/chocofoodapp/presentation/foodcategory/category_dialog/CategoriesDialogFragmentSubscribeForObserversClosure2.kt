package kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog

import kz.ixtario.chocofoodapp.domain.models.AddressItem

/**
 * Реализация callback для обработки изменения текущего адреса.
 * 
 * Делегирует обработку в CategoriesDialogFragment.handleCurrentAddress().
 * 
 * @param fragment Фрагмент, который обрабатывает изменение адреса
 */
internal class CategoriesDialogFragmentSubscribeForObserversClosure2(
    private val fragment: CategoriesDialogFragment
) : (AddressItem?) -> Unit {
    override fun invoke(item: AddressItem?) {
        // null is passed through, and handleCurrentAddress must handle the case where there is no
        // current address.
        fragment.handleCurrentAddress(item)
    }
}
