/*
 * Card data for Gson; cardCrypto and cardSave serialize as card_cryptogram and card_stick.
 */
package kz.ixtario.chocofoodapp.domain.models.createorder

import com.google.gson.annotations.SerializedName

data class CardInfoBody(
    val token: String,
    @SerializedName("card_cryptogram")
    val cardCrypto: String,
    @SerializedName("card_stick")
    val cardSave: String
)
