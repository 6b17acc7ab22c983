/*
 * Holds a user profile response and a callback; invoking it builds a UserProfile from the response
 * and reports it as success.
 */
package com.yandex.pay.core

import kotlin.Result
import com.yandex.pay.core.data.UserProfile
import com.yandex.xplat.yandex.pay.UserProfileResponse

internal class XPlatApiLoadAvatarClosure1x1(
    private val completion: (Result<UserProfile.Unresolved>) -> Unit,
    private val response: UserProfileResponse,
) : () -> Unit {

    override fun invoke() {
        completion(Result.success(UserProfile.from(response)))
    }
}
