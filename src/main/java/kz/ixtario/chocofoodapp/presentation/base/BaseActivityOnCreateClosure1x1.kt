package kz.ixtario.chocofoodapp.presentation.base

import kz.ixtario.chocofoodapp.domain.models.CartItem

internal class BaseActivityOnCreateClosure1x1(
    private val activity: BaseActivity,
) : suspend (List<CartItem>) -> Unit {
    private var started = false

    /**
     * Empty list clears stored cart, but not the first list (an empty cart found at the start
     * leaves the stored one for the cart screen to restore); non-empty list overwrites it, always
     * after the activity has processed the items.
     */
    override suspend fun invoke(saveCartItems: List<CartItem>) {
        activity.processDatabaseCartItems(saveCartItems)
        if (saveCartItems.isNotEmpty()) {
            activity.presenter.saveCartUseCase.invoke(
                usecaseParams = saveCartItems
            )
        } else if (started) {
            activity.presenter.deleteUseCase.invoke()
        }
        started = true
    }
}
