package kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog

/**
 * Реализация callback для обработки события изменения текста на кнопке.
 * 
 * Делегирует обработку в CategoriesDialogFragment.setButtonText().
 * 
 * @param fragment Фрагмент, который обрабатывает изменение текста кнопки
 */
internal class CategoriesDialogFragmentSubscribeForObserversClosure3(
    private val fragment: CategoriesDialogFragment
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // The Int goes to setButtonText unchanged.
        fragment.setButtonText(value)
    }
}
