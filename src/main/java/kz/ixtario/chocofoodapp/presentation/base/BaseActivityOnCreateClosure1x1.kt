package kz.ixtario.chocofoodapp.presentation.base

import kz.ixtario.chocofoodapp.domain.models.CartItem

internal class BaseActivityOnCreateClosure1x1(
    private val activity: BaseActivity,
) : suspend (List<CartItem>) -> Unit {

    /**
     * Empty list clears stored cart; non-empty list overwrites it, always after the activity has
     * processed the items.
     */
    override suspend fun invoke(saveCartItems: List<CartItem>) {
        activity.processDatabaseCartItems(saveCartItems)
        if (saveCartItems.isNotEmpty()) {
            activity.presenter.saveCartUseCase.invoke(
                usecaseParams = saveCartItems
            )
        } else {
            activity.presenter.deleteUseCase.invoke()
        }
    }
}
