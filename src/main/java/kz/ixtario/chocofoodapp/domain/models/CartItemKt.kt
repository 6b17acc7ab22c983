/*
 * Converts a CartItem into the Cart database entity, and the JvmName makes Java callers see this
 * function on a class named CartItemKt.
 */
@file:JvmName("CartItemKt")

package kz.ixtario.chocofoodapp.domain.models

import kz.ixtario.chocofoodapp.data.database.entities.Cart

fun CartItem.toCart():Cart{
    // Nullable strings become empty strings, while the upsell fields keep their nulls.
    // additionalsArrayList has no target here, so additions are not carried over.
    return Cart(
        cart_unique_id = this.id,
        title = this.title ?: "",
        idDish = this.idDish,
        selectedCount = this.selectedCount,
        restaurantTitle = this.restTitle ?: "",
        restaurantSlug = this.restSlug ?: "",
        price = this.price,
        discountPrice = this.disc_price,
        updateTime = this.updateTime ?: "",
        description = this.description ?: "",
        modificationId = this.modificationId,
        modificationTitle = this.modificationTitle ?: "",
        dishImage = this.dishImage,
        modificationPrice = this.modificationPrice,
        alcohol = this.is_alcohol,
        upsellCampaignName = this.upsellCampaignName,
        upsellCampaignId = this.upsellCampaignId
    )
}
