/*
 * Loads the user's cards from the XPlat API, but only while the stored OAuth token counts as
 * authorized.
 */
package com.yandex.pay.core.data.repository

import com.yandex.pay.core.XPlatApi
import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.data.UserCard
import com.yandex.pay.core.storage.Storage
import com.yandex.pay.core.storage.isAuthorized

internal class UserCardsRepository(
    private val xplatApiProvider: () -> XPlatApi,
    private val authTokenStorage: Storage<OAuthToken>,
) {

    private val api: XPlatApi
        get() = xplatApiProvider()

    fun getCards(completion: (Result<List<UserCard>>) -> Unit) {
        // When not authorized it returns silently and completion is never called, so callers must
        // not wait on it.
        if (!authTokenStorage.isAuthorized()) return
        api.getUserCards(completion)
    }
}
