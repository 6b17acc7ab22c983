/*
 * Rebuilds the dish a cart item came from, with the additions and modification choices the user
 * picked, and publishes it to the view model's LiveData. The restaurant is loaded by the item's
 * slug on the IO dispatcher, the dish is found by id, and counts from the cart item's additionals
 * are copied onto its additions and choices. Null is published when the slug is missing, the load
 * fails or no dish matches the id.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.CartItem

internal class CartFragmentViewModelFindFoodByCartItemClosure(
    private val cartItem: CartItem,
    private val viewModel: CartFragmentViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (cartItem.restSlug == null) {
            viewModel._foodFromCartItemResultLiveData.value = null
            return
        }
        when (val result = withContext(Dispatchers.IO) {
            viewModel.getRestaurantExtendedSuspend(cartItem.restSlug!!)
        }) {
            is Success -> {
                // The maps hold the dish's own addition and choice objects, so the counts set
                // through them change the dish itself.
                val foods = result.data.foodTypes.flatMap { it.foods }
                val food = foods.find { it.oid == cartItem.idDish }
                val additionsById = food?.additions?.associateBy { it.oid }
                val modificationsById =
                    food?.modifications?.associate { it.oid to it.modificationChoices.associateBy { it.oid } }
                cartItem.additionalsArrayList.forEach {
                    // Supplement entries are modification choices, looked up under their parent
                    // modification id; other entries are additions, which are also marked checked.
                    if (it.is_supplement != 1) {
                        additionsById?.get(it.id)?.apply {
                            isCheckedItem = true
                            count = it.count
                        }
                    } else {
                        modificationsById?.get(it.supplement_parent_id)?.get(it.id)?.apply {
                            count = it.count
                        }
                    }
                }
                food?.run {
                    // Lists are rebuilt from the map values, so two entries with the same id leave
                    // only the last one.
                    additions = ArrayList(additionsById?.values ?: emptyList())
                    modifications.forEach {
                        it.modificationChoices = ArrayList(modificationsById?.get(it.oid)?.values ?: emptyList())
                    }
                }
                viewModel._foodFromCartItemResultLiveData.value = food
            }
            else -> viewModel._foodFromCartItemResultLiveData.value = null
        }
    }
}
