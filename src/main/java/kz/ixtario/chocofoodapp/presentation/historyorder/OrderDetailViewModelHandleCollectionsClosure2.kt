/*
 * Builds the adapter rows for a set of collections shown for one restaurant. One async content
 * request starts per collection in the given scope, and all are awaited before any row is built.
 * Each JSON result is parsed with Gson into a paging response of restaurants, foods or nested
 * collections, chosen by the collection's type. Every non-empty parsed list appends a title row
 * and then a list row to the list passed in, which is changed in place since invoke returns
 * nothing. Restaurant lists also get their favorite flags from the favorite ids use case.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import kz.ixtario.chocofoodapp.core.network.fromJsonOrNull
import kz.ixtario.chocofoodapp.domain.BasePagingResponse
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionFood
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionType
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.ListCollectionCollections
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.ListCollectionFood
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.ListCollectionRestaurant
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.TitleOfCollection

class OrderDetailViewModelHandleCollectionsClosure2(
    private val collections: List<Collection>,
    private val model: OrderDetailViewModel,
    private val differentTypes: MutableList<DelegateAdapterItem>,
    private val restId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Every request is started before the first await, so they run at the same time, and each
        // one gets the same restaurant id.
        val deferredResults = collections.map { collection ->
            scope.async { model.getCollectionContentUseCase.invoke(collection, restID = restId) }
        }
        // Results are awaited in collection order, so results[i] belongs to collections[i], which
        // the zip below relies on; an exception from any request is rethrown here and no rows are
        // added.
        val results = deferredResults.map { it.await() }

        // Every collection that has content is shown, each of its own type, in the order of
        // collections. One without content adds nothing.
        collections
            .zip(results)
            .forEach { (collection, content) ->
            val jsonString = content.result ?: return@forEach
            when (collection.typeOf) {
                CollectionType.RESTAURANT -> {
                    // The anonymous TypeToken subclass keeps the generic argument at runtime, so
                    // Gson builds ComplexRestaurant items rather than plain maps; a null from
                    // parsing skips this collection.
                    val typedResponse: BasePagingResponse<ComplexRestaurant> = model.gson.fromJsonOrNull(
                        jsonString,
                        object :
                            TypeToken<BasePagingResponse<ComplexRestaurant>>() {}.type
                    ) ?: return@forEach
                    // A null or empty list skips the collection, so a title row never appears
                    // without its list.
                    val result = typedResponse.result?.takeIf { it.isNotEmpty() } ?: return@forEach
                    // Favorites are fetched again for each restaurant collection, and a null
                    // result counts as an empty set.
                    val favoriteRestaurantIds =
                        model.getFavoriteIdsUseCase().result?.toSet() ?: emptySet()
                    // With no favorites, the flags are left as parsed rather than set to false.
                    if (favoriteRestaurantIds.isNotEmpty()) {
                        result.forEach {
                            // pk is a string; for example pk "42" with favorites {42} gives
                            // favorite = true, while a non-numeric pk becomes null and is looked
                            // up as null.
                            val restaurantId = it.restaurant.pk.toIntOrNull()
                            it.restaurant.favorite =
                                (favoriteRestaurantIds.contains(restaurantId))
                        }
                    }
                    typedResponse.result = result
                    differentTypes.add(
                        TitleOfCollection(
                            collection,
                            true
                        )
                    )
                    // The list row gets the whole paging response, not just the items, along with
                    // the collection.
                    differentTypes.add(
                        ListCollectionRestaurant(
                            typedResponse,
                            collection
                        )
                    )
                }

                // These are the same steps as for restaurants, but without favorite marking.
                CollectionType.FOOD -> {
                    val typedResponse: BasePagingResponse<CollectionFood> = model.gson.fromJsonOrNull(
                        jsonString,
                        object :
                            TypeToken<BasePagingResponse<CollectionFood>>() {}.type
                    ) ?: return@forEach
                    val result = typedResponse.result?.takeIf { it.isNotEmpty() } ?: return@forEach
                    typedResponse.result = result
                    differentTypes.add(
                        TitleOfCollection(
                            collection,
                            true
                        )
                    )
                    differentTypes.add(
                        ListCollectionFood(
                            typedResponse,
                            collection
                        )
                    )
                }

                CollectionType.COLLECTION -> {
                    // Items here are themselves collections, parsed into the same Collection type
                    // as the input.
                    val typedResponse: BasePagingResponse<Collection> = model.gson.fromJsonOrNull(
                        jsonString,
                        object :
                            TypeToken<BasePagingResponse<Collection>>() {}.type
                    ) ?: return@forEach
                    val result = typedResponse.result?.takeIf { it.isNotEmpty() } ?: return@forEach
                    typedResponse.result = result
                    differentTypes.add(
                        TitleOfCollection(
                            collection,
                            true
                        )
                    )
                    differentTypes.add(
                        ListCollectionCollections(
                            typedResponse,
                            collection
                        )
                    )
                }
            }
        }
    }
}
