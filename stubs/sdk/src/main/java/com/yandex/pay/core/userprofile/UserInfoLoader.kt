// Stand-in for the Yandex Pay SDK's user profile loader (the SDK is not served): keeps the profile it is given.
package com.yandex.pay.core.userprofile

import com.yandex.pay.core.data.UserProfile

internal class UserInfoLoader(var profile: UserProfile? = null) {
    interface LoadingProgress {
        fun onResolvedProfileLoaded(profile: UserProfile.Resolved)
        fun onFailure(error: Throwable)
    }

    fun loadFromStorage(): UserProfile? = profile

    fun loadFromNetwork(progress: LoadingProgress) {
        val resolved = profile as? UserProfile.Resolved
        if (resolved != null) progress.onResolvedProfileLoaded(resolved) else progress.onFailure(IllegalStateException("No user profile"))
    }
}
