@file:JvmName("CartKt")

package kz.ixtario.chocofoodapp.data.database.entities

import kz.ixtario.chocofoodapp.domain.models.CartItem

/**
 * Copies every column one to one into the domain CartItem, including nullable upsell fields, so a
 * new Cart column needs a matching line here or it is silently dropped.
 */
fun Cart.toCartItem(): CartItem {
    return CartItem(
        cart_unique_id = cart_unique_id,
        title = title,
        idDish = idDish,
        selectedCount = selectedCount,
        restaurantTitle = restaurantTitle,
        restaurantSlug = restaurantSlug,
        price = price,
        discountPrice = discountPrice,
        updateTime = updateTime,
        description = description,
        modificationId = modificationId,
        modificationTitle = modificationTitle,
        dishImage = dishImage,
        modificationPrice = modificationPrice,
        alcohol = alcohol,
        upsellCampaignName = upsellCampaignName,
        upsellCampaignId = upsellCampaignId
    )
}
