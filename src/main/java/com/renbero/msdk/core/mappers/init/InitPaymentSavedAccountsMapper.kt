/*
 * Maps a saved account from the init response to the domain type, reading the expiry and card type
 * from the nested additional card data when it is present.
 */
package com.renbero.msdk.core.mappers.init

import com.renbero.msdk.core.data.source.network.entities.init.ApiSavedAccount
import com.renbero.msdk.core.domain.entities.SdkExpiry
import com.renbero.msdk.core.domain.entities.init.SavedAccount
import com.renbero.msdk.core.mappers.Mapper

internal class InitPaymentSavedAccountsMapper : Mapper<ApiSavedAccount, SavedAccount> {

    override fun transform(from: ApiSavedAccount): SavedAccount {
        // A missing id becomes 0. A missing additional or card object leaves both card fields
        // null.
        return SavedAccount(
            id = from.id ?: 0L,
            number = from.number,
            type = from.type,
            token = from.token,
            cardExpiry = from.additional?.card?.expiry?.let { SdkExpiry(it) },
            cardType = from.additional?.card?.type
        )
    }

}
