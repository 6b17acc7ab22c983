/*
 * Holds a card sync response and a callback; invoking it converts the response's single card with
 * UserCard.from and reports it as success.
 */
package com.yandex.pay.core

import kotlin.Result
import com.yandex.pay.core.data.UserCard
import com.yandex.xplat.yandex.pay.SyncUserCardResponse

internal class XPlatApiSyncUserCardClosure1x1(
    private val completion: (Result<UserCard>) -> Unit,
    private val response: SyncUserCardResponse,
) : () -> Unit {

    override fun invoke() {
        completion(Result.success(UserCard.from(response.card)))
    }
}
