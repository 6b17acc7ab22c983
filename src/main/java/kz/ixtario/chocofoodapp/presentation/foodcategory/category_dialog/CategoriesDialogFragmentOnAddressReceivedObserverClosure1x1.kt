package kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog

/**
 * Обрабатывает событие получения адреса: при получении пересчитывает
 * рестораны для выбранных категорий
 */
internal class CategoriesDialogFragmentOnAddressReceivedObserverClosure1x1(
    private val fragment: CategoriesDialogFragment
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(addressReceived: Boolean) {
        // Nothing happens when no categories are selected (null) or when the event reports that no
        // address was received.
        fragment.selectedCategories?.let { keys ->
            if (addressReceived) {
                // The set is copied into a list, so the view model gets a snapshot that later
                // changes to the set do not affect.
                fragment.viewModel.countRestaurantsOnStart(keys.toList())
            }
        }
    }
}
