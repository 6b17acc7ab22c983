/*
 * Turns a list of food maps into cart-event holders. It reads the saved user token, sends the
 * foods to the foods repository, and, on success, looks up or creates a stored selected-count
 * record for each returned event, with those lookups running at the same time. Each event is then
 * merged with its record into a sorted set. When the response has no events, all stored counters
 * are dropped instead. Repository failures and loading states are passed through unchanged.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.foods

import java.util.concurrent.ConcurrentSkipListSet

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Loading
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.data.database.dao.CartItemSelectedCountDao
import kz.ixtario.chocofoodapp.data.database.entities.CartItemSelectedCount
import kz.ixtario.chocofoodapp.domain.models.DataHolderCartEvent
import kz.ixtario.chocofoodapp.domain.repository.foods.FoodsDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

class GetCartEventsDataHoldersUseCase @Inject constructor(
    private val foodsDomainRepository: FoodsDomainRepository,
    private val cartItemSelectedCountDao: CartItemSelectedCountDao,
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase
) {
    suspend operator fun invoke(foods: ArrayList<HashMap<String, Any>>): Result<List<DataHolderCartEvent>> {
        // The saved value is cast to String and prefixed with "Token "; when nothing is saved, the
        // request is sent with an empty token.
        val token = getSharedPreferenceUseCase.initiateGetSavedData("user_token")?.let { "Token ${it as String}" } ?: ""
        return withContext(Dispatchers.IO) {
            when (val res = foodsDomainRepository.cartEvent(token, foods)) {
                is Success -> {
                    // The skip-list set keeps holders in their natural ordering, so holders that
                    // compare equal collapse into one entry.
                    val cartEventDataHolderSet = ConcurrentSkipListSet<DataHolderCartEvent>()
                    // coroutineScope returns only after every async lookup finishes; if one lookup
                    // throws, the others are cancelled and the exception propagates.
                    coroutineScope {
                        // Keyed by foodId, so a repeated foodId replaces the earlier deferred in
                        // the map, though that earlier lookup still runs.
                        val concurrentDeferredMap = HashMap<Int, Deferred<CartItemSelectedCount?>>()
                        if (res.data.isEmpty()) {
                            cartItemSelectedCountDao.dropAllCounters()
                        } else {
                            res.data.forEach { cartEvent ->
                                concurrentDeferredMap[cartEvent.foodId] = async {
                                    cartItemSelectedCountDao.fetchOrInsertCartItemSelectedCount(cartEvent)
                                }
                            }
                        }
                        // Awaiting happens in response order, after every lookup has been started,
                        // so the database work overlaps instead of running one call at a time.
                        res.data.forEach { cartEvent ->
                            val deferred = concurrentDeferredMap[cartEvent.foodId]
                            // With no stored record, the holder falls back to foodId as its key
                            // and minLimit as its count; for example, minLimit 1 gives
                            // selectedCount 1.
                            val cartItemSelectedCount = deferred?.await()
                            cartEventDataHolderSet.add(
                                DataHolderCartEvent(
                                    foodId = cartEvent.foodId,
                                    title = cartEvent.title,
                                    disclaimer = cartEvent.disclaimer,
                                    imageURL = cartEvent.imageURL,
                                    minLimit = cartEvent.minLimit,
                                    maxLimit = cartEvent.maxLimit,
                                    price = cartEvent.price,
                                    tags = cartEvent.tags,
                                    tagTypes = cartEvent.tagTypes,
                                    position = cartEvent.position,
                                    cartItemDBKey = cartItemSelectedCount?.cartItemId ?: cartEvent.foodId,
                                    selectedCount = cartItemSelectedCount?.selectedCount ?: cartEvent.minLimit
                                )
                            )
                        }
                    }
                    // Every cart event from the response must have produced exactly one data holder
                    if (cartEventDataHolderSet.size == res.data.size) Success(cartEventDataHolderSet.toList()) else {
                        // For example, three events where two holders compare equal leave a set of
                        // size 2, which is not 3, so Failed is returned.
                        Failed(Throwable("Concurrency problems, not all cart events were rightly processed"))
                    }
                }
                is Failed -> Failed(res.exception)
                is Loading -> Loading
            }
        }
    }
}
