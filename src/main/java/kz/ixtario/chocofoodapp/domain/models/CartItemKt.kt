@file:JvmName("CartItemKt")

package kz.ixtario.chocofoodapp.domain.models

import kz.ixtario.chocofoodapp.data.database.entities.Cart

/**
 * Nullable text becomes "" for the Cart entity, while the list of additionals is never copied.
 */
fun CartItem.toCart():Cart{
    return Cart(
        id = this.id,
        title = this.title ?: "",
        idDish = this.idDish,
        selectedCount = this.selectedCount,
        restTitle = this.restTitle ?: "",
        restSlug = this.restSlug ?: "",
        price = this.price,
        disc_price = this.disc_price,
        updateTime = this.updateTime ?: "",
        description = this.description ?: "",
        modificationId = this.modificationId,
        modificationTitle = this.modificationTitle ?: "",
        dishImage = this.dishImage,
        modificationPrice = this.modificationPrice,
        isAlcohol = this.is_alcohol,
        upsellCampaignTitle = this.upsellCampaignName,
        upsellCampaignId = this.upsellCampaignId
    )
}
