/*
 * Holds a user cards response and a callback; invoking it converts each card with UserCard.from
 * and reports the list as success, so an empty response gives an empty list.
 */
package com.yandex.pay.core

import kotlin.Result
import com.yandex.pay.core.data.UserCard
import com.yandex.xplat.yandex.pay.UserCardsResponse

internal class XPlatApiGetUserCardsClosure1x1(
    private val completion: (Result<List<UserCard>>) -> Unit,
    private val response: UserCardsResponse,
) : () -> Unit {

    override fun invoke() {
        completion(Result.success(response.cards.map { UserCard.from(it) }))
    }
}
