/*
 * Stores one extra choice of a cart row as a Room row and converts it to the domain Additionals
 * model through toAdditionals.
 */
package kz.ixtario.chocofoodapp.data.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import kz.ixtario.chocofoodapp.domain.models.Additionals

/**
 * Room row for one addition or modification choice of a cart row; cartId is the cart row's
 * cart_unique_id.
 */
@Entity(tableName = "additional")
data class Additional(
    @PrimaryKey(autoGenerate = true)
    val tableId: Int = 0,
    val id: String = "",
    val title: String = "",
    val price: String = "",
    val count: Int = 0,
    val isSupplement: Int = 0,
    val supplementParentId: String = "",
    val supplementParentTitle: String = "",
    val cartId: Int = 0
)

/**
 * Copies every column except tableId, so the domain object carries no row key. cartId becomes
 * parent_cart_id.
 */
fun Additional.toAdditionals(): Additionals {
    return Additionals(
        id = id,
        title = title,
        price = price,
        count = count,
        is_supplement = isSupplement,
        supplement_parent_id = supplementParentId,
        supplement_parent_title = supplementParentTitle,
        parent_cart_id = cartId
    )
}
