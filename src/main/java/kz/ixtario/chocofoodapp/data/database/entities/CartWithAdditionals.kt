/*
 * Room fills this pair: the embedded cart row plus every Additional whose cartId matches its
 * cart_unique_id.
 */
package kz.ixtario.chocofoodapp.data.database.entities

import androidx.room.Embedded
import androidx.room.Relation

class CartWithAdditionals {
   @Embedded
   lateinit var cart: Cart
   @Relation(entity = Additional::class, parentColumn = "cart_unique_id", entityColumn = "cartId")
   lateinit var additionals: List<Additional>
}
