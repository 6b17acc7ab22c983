/*
 * Pages through one collection's contents from the API for a Paging list, requesting SIZE items
 * per page. Each load first reads the current stored address to build query parameters, then
 * fetches the raw JSON page. It reads the preset type from that JSON and decodes the items as
 * restaurants, foods or nested collections to match. Restaurants get a favorite flag from a second
 * call when a token is given, and nested collections take this collection's title. Every item is
 * then stamped with the parsed title before an analytics event fires and the page is returned.
 */
package kz.ixtario.chocofoodapp.data.repository.restaurant.restaurantpagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.core.network.fromJsonOrNull
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.data.database.dao.AddressDao
import kz.ixtario.chocofoodapp.domain.BasePagingResponse
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionContent
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionFood
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionType
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class CollectionPagingSource(
    private val api: Api,
    private val collection: Collection,
    private val addressDao: AddressDao,
    private val gson: Gson,
    private val token: String? = null,
    private val restID: Int?
) : PagingSource<Int, CollectionContent>(), CoroutineCaller {

    /**
     * Finds the page nearest the anchor and derives that page's own key from a neighbor key:
     * prevKey 2 gives 3. On the first page prevKey is null, so nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, CollectionContent>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CollectionContent> {
        // A null key means the first load, so numbering starts at 1.
        val page = params.key ?: 1
        val parameters = initializeParameters(page)
        val result = apiCall {
            api.getCollectionContent(
                token,
                collection.id,
                parameters
            )
        }
        // A Failed result passes its exception on to LoadResult.Error, and any other non-success
        // result becomes an error with the app's loading warning text.
        return if (result is Success) {
            val parsedCollection = parseCollection(result.data)
            // The type parsed from the response, not the constructor's collection, decides how the
            // payload is decoded. A null, unparsable or empty result list becomes an empty list.
            val rest = when (parsedCollection.typeOf) {
                CollectionType.RESTAURANT -> {
                    (
                            (gson.fromJsonOrNull<BasePagingResponse<ComplexRestaurant>>(
                                result.data, object : TypeToken<BasePagingResponse<ComplexRestaurant>>() {}.type
                            ))?.result?.takeIf { it.isNotEmpty() } ?: listOf()
                            ).also { restaurants ->
                                // Favorites are only known for a signed-in user
                                if (token.isNullOrEmpty().not()) {
                                    // If this call gives no result, the id set is empty and every
                                    // restaurant is marked not favorite. Each pk is compared as an
                                    // Int, so a non-numeric pk never matches.
                                    val favoriteIds = (apiCall { api.getFavoriteIds(token) }).result?.toSet() ?: setOf()
                                    restaurants.forEach { complexRestaurant ->
                                        complexRestaurant.restaurant.favorite =
                                            complexRestaurant.restaurant.pk.toIntOrNull() in favoriteIds
                                    }
                                }
                            }
                }
                CollectionType.FOOD -> {
                    (gson.fromJsonOrNull<BasePagingResponse<CollectionFood>>(
                        result.data,
                        object : TypeToken<BasePagingResponse<CollectionFood>>() {}.type
                    ))?.result?.takeIf { it.isNotEmpty() } ?: listOf()
                }
                CollectionType.COLLECTION -> {
                    (
                            (gson.fromJsonOrNull<BasePagingResponse<Collection>>(
                                result.data,
                                object : TypeToken<BasePagingResponse<Collection>>() {}.type
                            ))?.result?.takeIf { it.isNotEmpty() } ?: listOf()
                            ).also { collections ->
                                parsedCollection.megaCollection = collection.title ?: ""
                                // Nested collections take this collection's title as their
                                // megaCollection, or an empty string when it has no title.
                                collections.forEach { nestedCollection ->
                                    nestedCollection.megaCollection = collection.title ?: ""
                                }
                            }
                }
            }
            rest.forEach {
                it.collectionTitle = parsedCollection.title ?: ""
            }
            AnalyticsEventsHelper.compilationView(parsedCollection, rest, page)
            // Page 1 has no previous key. Only a full page offers a next key: with SIZE 10, ten
            // items on page 3 give nextKey 4, while seven items end paging.
            LoadResult.Page(
                data = rest,
                prevKey = if (page == 1) null else (page - 1),
                nextKey = if (rest.size == SIZE) (page + 1) else null
            )
        } else
            if (result is Failed) LoadResult.Error(result.exception) else LoadResult.Error(
                Throwable(
                    AppController.errors.dataIsLoadingWarning
                )
            )

    }
    /**
     * Expects the JSON root to be an object with string fields preset_type_of, title and slug, and
     * a missing field throws. Type matching ignores case, and an unknown type falls back to
     * COLLECTION.
     */
    private fun parseCollection(json: JsonElement): Collection {
        val type = CollectionType.values().find { collectionType ->
            collectionType.type.lowercase() == json.asJsonObject["preset_type_of"].asString.lowercase()
        } ?: CollectionType.COLLECTION
        val megaTitle = json.asJsonObject["title"].asString
        return Collection(
            id = collection.id,
            typeOf = type,
            slug = json.asJsonObject["slug"].asString,
            title = megaTitle,
            megaCollection = megaTitle,
        )
    }

    /**
     * Longitude and latitude are sent as empty strings when no current address is stored, and
     * restaurant_id is added only when restID is set.
     */
    private suspend fun initializeParameters(page: Int): Map<String, String> {
        val address = addressDao.getCurrentAddress()
        return buildMap {
            put("limit", SIZE.toString())
            put("page", page.toString())
            put("platform", "android")
            put("longitude", address?.longitude?.toString() ?: String.empty())
            put("latitude", address?.latitude?.toString() ?: String.empty())
            if (restID != null) put("restaurant_id", restID.toString())
        }
    }

    companion object : Tagger()
}
