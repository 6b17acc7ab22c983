/*
 * Keeps one selected-count row per food item and reconciles it with the limits carried by a
 * CartEvent. fetchOrInsertCartItemSelectedCount reads the row, then either inserts it or rewrites
 * it clamped to the limits, and finally reads it back. The other methods are the single steps it
 * relies on.
 */
package kz.ixtario.chocofoodapp.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kz.ixtario.chocofoodapp.data.database.entities.CartItemSelectedCount
import kz.ixtario.chocofoodapp.domain.models.CartEvent

@Dao
interface CartItemSelectedCountDao {
    @Insert
    suspend fun insertCartItemSelectedCount(itemPosition: CartItemSelectedCount)

    @Query("UPDATE cart_item_selected_count SET selectedCount =:newSelectedCount WHERE cartItemId == :itemId")
    suspend fun updateSelectedCountById(itemId: Int, newSelectedCount: Int)

    @Query("DELETE FROM cart_item_selected_count")
    suspend fun dropAllCounters()

    @Query("SELECT * FROM cart_item_selected_count WHERE cartItemId == :itemId")
    suspend fun fetchSelectedCountById(itemId: Int): CartItemSelectedCount?

    suspend fun fetchOrInsertCartItemSelectedCount(cartEvent: CartEvent): CartItemSelectedCount {
        val itemId = cartEvent.foodId
        val maxLimit = cartEvent.maxLimit
        val minLimit = cartEvent.minLimit

        // Without a defaultValue the starting count is minLimit; for example, minLimit 1 and no
        // default gives 1.
        var selectedCount: Int = cartEvent.defaultValue ?: minLimit
        val cartItemSelectedCount = fetchSelectedCountById(itemId)
        if (cartItemSelectedCount == null) {
            // Both of the first two arguments receive the food id, and the starting count is
            // stored as is, without being checked against maxLimit.
            insertCartItemSelectedCount(
                CartItemSelectedCount(
                    itemId,
                    itemId,
                    selectedCount
                )
            )
        } else {
            // Clamp the stored count into the event's allowed range
            selectedCount = cartItemSelectedCount.selectedCount
            // With maxLimit 5 and minLimit 1, a stored 10 becomes 5 and a stored 0 becomes 1,
            // while a stored 3 is written back unchanged.
            if (cartItemSelectedCount.selectedCount > maxLimit) {
                selectedCount = maxLimit
            } else if (cartItemSelectedCount.selectedCount < minLimit) {
                selectedCount = minLimit
            }

            updateSelectedCountById(cartItemSelectedCount.cartItemId, selectedCount)
        }
        // The re-read cannot return null here, because the row was either inserted or found above.
        return fetchSelectedCountById(itemId)!!
    }
}
