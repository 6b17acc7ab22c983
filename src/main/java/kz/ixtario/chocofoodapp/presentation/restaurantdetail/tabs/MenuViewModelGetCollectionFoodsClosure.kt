/*
 * Loads the restaurant page's food collection and publishes it as list rows. It parses rest as an
 * integer and fetches the restaurant-page collections. It then picks the first collection typed
 * FOOD, requests its content with arguments 10 and 0 plus the restaurant id, and parses the
 * returned JSON with the view model's Gson. A title, the food list and a divider are posted as one
 * Event to viewModel._collectionFood. Every failed, null or empty step returns early, so nothing
 * is posted in those cases.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import kotlinx.coroutines.CoroutineScope
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.network.fromJsonOrNull
import kz.ixtario.chocofoodapp.domain.BasePagingResponse
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionFood
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionType
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionValue
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.DividerAdapterItem
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.ListCollectionFood
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.TitleOfCollection

internal class MenuViewModelGetCollectionFoodsClosure(
    private val rest: String,
    private val viewModel: MenuViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A non-numeric rest value such as "abc" stops the load before any use case is called.
        val restId = rest.toIntOrNull() ?: return
        val collectionPage = viewModel.getCollectionsUseCase(CollectionValue.RESTAURANT_PAGE).result ?: return
        val collectionFood = collectionPage.result?.find { it.typeOf == CollectionType.FOOD } ?: return
        val result = viewModel.getCollectionContentUseCase(collectionFood, 10, 0, restId).result ?: return
        // Gson type token for the paging response
        val type = MenuViewModelGetCollectionFoodsInvokeSuspendInlinedGenericTypeClosure1x1().type
        val collectionPagingResponse = viewModel.gson.fromJsonOrNull<BasePagingResponse<CollectionFood>>(result, type) ?: return
        val data = collectionPagingResponse.result
        // A null or empty result list leaves _collectionFood unchanged.
        if (data.isNullOrEmpty()) {
            return
        }

        collectionPagingResponse.result = data
        val foods = mutableListOf<DelegateAdapterItem>()
        // Row order matters to the adapter: title first, then the list, then the divider.
        foods.add(TitleOfCollection(collectionFood, true))
        foods.add(ListCollectionFood(collectionPagingResponse, collectionFood))
        foods.add(DividerAdapterItem)
        viewModel._collectionFood.value = Event(foods)
    }
}
