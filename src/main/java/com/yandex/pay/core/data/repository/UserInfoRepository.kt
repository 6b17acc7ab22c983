/*
 * Supplies avatar payloads for a signed-in user: each fetch first emits the profile cached in
 * storage, then starts a network load that emits the resolved profile. The loadingAvatar flag
 * blocks overlapping fetches; it is set before both loads and cleared when the network load
 * resolves or fails.
 */
package com.yandex.pay.core.data.repository

import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.data.UserProfile
import com.yandex.pay.core.storage.Storage
import com.yandex.pay.core.storage.isNotAuthorized
import com.yandex.pay.core.ui.views.presenters.AvatarPresenter
import com.yandex.pay.core.userprofile.UserInfoLoader

internal class UserInfoRepository(
    private val loader: UserInfoLoader,
    private val authTokenStorage: Storage<OAuthToken>
) {

    internal var loadingAvatar: Boolean = false

    fun fetch(callback: (AvatarPresenter.Payload) -> Unit) {
        // While a fetch is in progress, or without authorization, the call is dropped and no
        // callback runs.
        if (loadingAvatar || authTokenStorage.isNotAuthorized()) {
            return
        }

        loadingAvatar = true
        loadFromStorage(callback)
        loadFromNetwork(callback)
    }

    private fun loadFromStorage(callback: (AvatarPresenter.Payload) -> Unit) {
        val profile = loader.loadFromStorage()
        val payload = when (profile) {
            is UserProfile.Resolved -> AvatarPresenter.Payload.Data(profile, true)
            is UserProfile.Unresolved, null -> AvatarPresenter.Payload.Loading
        }
        callback(payload)
    }

    private fun loadFromNetwork(callback: (AvatarPresenter.Payload) -> Unit) {
        loader.loadFromNetwork(object : UserInfoLoader.LoadingProgress {
            override fun onResolvedProfileLoaded(profile: UserProfile.Resolved) {
                callback(AvatarPresenter.Payload.Data(profile, isYandexPayUser = true))
                loadingAvatar = false
            }

            override fun onFailure(error: Throwable) {
                // A failure only clears the flag and the callback is not called, so the payload
                // from storage stays shown.
                loadingAvatar = false
            }
        })
    }
}
