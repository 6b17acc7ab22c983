/*
 * Builds the list items for a history screen's collection sections, to be run as a suspend block
 * on a coroutine scope. The content of every collection is requested first through the view
 * model's use case, and only then awaited. Each non-null JSON result is parsed into a paging
 * response matching its collection type. A section that parses to a non-empty list adds a title
 * and a list item to the caller's differentTypes, in the order of collections. Restaurant sections
 * also get their favorite flags set from the user's favorite ids.
 */
package kz.ixtario.chocofoodapp.presentation.history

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

/**
 * As a suspend function taking a CoroutineScope, the caller supplies the scope for the child
 * loads. The caller also owns differentTypes, which this block only appends to.
 */
internal class HistorySingleViewModelGetCollectionInnerClosure2(
    private val collections: List<Collection>,
    private val model: HistorySingleViewModel,
    private val differentTypes: MutableList<DelegateAdapterItem>,
    private val restID: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * The first map starts every async before the second map awaits any of them, so the loads
     * overlap. Awaiting inside the first map would run them one after another.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Параллельная загрузка содержимого коллекций
        val contentResults = collections.map { collection ->
            scope.async { model.getCollectionContentUseCase(collection, restID = restID) }
        }.map { it.await() }

        // Every section that came back with content is rendered, each of its own type, in the
        // order of collections.
        collections.zip(contentResults).forEach { (bigCollection, content) ->
            val responseJson = content.result ?: return@forEach
            when (bigCollection.typeOf) {
                CollectionType.RESTAURANT -> {
                    // The anonymous TypeToken subclass keeps the generic argument at runtime.
                    // Without it, Gson would not know to build ComplexRestaurant elements inside
                    // BasePagingResponse.
                    val listType = object : TypeToken<BasePagingResponse<ComplexRestaurant>>() {}.type
                    // A null from parsing, like a null or empty result list below it, skips the
                    // section so that no title is left without its list.
                    val response = model.gson.fromJsonOrNull<BasePagingResponse<ComplexRestaurant>>(
                        responseJson, listType
                    ) ?: return@forEach
                    var restaurants = response.result ?: return@forEach
                    if (restaurants.isEmpty()) return@forEach

                    // Favorites are fetched again for every restaurant section. A null result
                    // becomes an empty set.
                    val favoriteIds = model.getFavoriteIdsUseCase().result
                        ?.toSet().orEmpty()

                    // With no favorites, the parsed favorite flags are left as they came from the
                    // JSON.
                    if (favoriteIds.isNotEmpty()) {
                        restaurants = restaurants.map {
                            val restaurant = it.restaurant
                            // The string pk is compared as an Int. For example, pk "42" with 42
                            // among the favorites sets favorite to true. The restaurant objects
                            // are changed in place and the same wrappers are returned.
                            restaurant.favorite = favoriteIds.contains(restaurant.pk.toIntOrNull())
                            it
                        }
                    }
                    response.result = restaurants
                    // The title is added right before its list, so each rendered section adds
                    // exactly two adjacent items.
                    differentTypes.add(TitleOfCollection(bigCollection, true))
                    differentTypes.add(ListCollectionRestaurant(response, bigCollection))
                }
                CollectionType.FOOD -> {
                    val listType = object : TypeToken<BasePagingResponse<CollectionFood>>() {}.type
                    val response = model.gson.fromJsonOrNull<BasePagingResponse<CollectionFood>>(
                        responseJson, listType
                    ) ?: return@forEach
                    val foods = response.result ?: return@forEach
                    if (foods.isEmpty()) return@forEach
                    response.result = foods
                    differentTypes.add(TitleOfCollection(bigCollection, true))
                    differentTypes.add(ListCollectionFood(response, bigCollection))
                }
                CollectionType.COLLECTION -> {
                    val listType = object : TypeToken<BasePagingResponse<Collection>>() {}.type
                    val response = model.gson.fromJsonOrNull<BasePagingResponse<Collection>>(
                        responseJson, listType
                    ) ?: return@forEach
                    val collectionsInner = response.result ?: return@forEach
                    if (collectionsInner.isEmpty()) return@forEach
                    response.result = collectionsInner
                    differentTypes.add(TitleOfCollection(bigCollection, true))
                    differentTypes.add(ListCollectionCollections(response, bigCollection))
                }
            }
        }
    }
}
