/*
 * Maps a stored Cart row to the domain CartItem, copying each field across one-to-one. The JvmName
 * keeps the Java facade class named CartKt instead of the default CartKtKt derived from this
 * file's name.
 */
@file:JvmName("CartKt")

package kz.ixtario.chocofoodapp.data.database.entities

import kz.ixtario.chocofoodapp.domain.models.CartItem

fun Cart.toCartItem(): CartItem {
    // The generated row key cart_unique_id becomes the item's id.
    return CartItem(
        id = cart_unique_id,
        title = title,
        idDish = idDish,
        selectedCount = selectedCount,
        restTitle = restaurantTitle,
        restSlug = restaurantSlug,
        price = price,
        disc_price = discountPrice,
        updateTime = updateTime,
        description = description,
        modificationId = modificationId,
        modificationTitle = modificationTitle,
        dishImage = dishImage,
        modificationPrice = modificationPrice,
        is_alcohol = alcohol,
        upsellCampaignName = upsellCampaignName,
        upsellCampaignId = upsellCampaignId
    )
}
