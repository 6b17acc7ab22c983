// Stand-in for the support-chat SDK's registration (its package is not served in a version that
// resolves): the user id and attributes an identified user logs in with.
package io.intercom.android.sdk.identity

import io.intercom.android.sdk.UserAttributes

/**
 * Unlike the SDK's Registration, this one has no withEmail.
 */
class Registration private constructor() {
    var userId: String? = null
        private set
    var userAttributes: UserAttributes? = null
        private set

    fun withUserId(userId: String?) = apply { this.userId = userId }

    fun withUserAttributes(userAttributes: UserAttributes?) = apply { this.userAttributes = userAttributes }

    companion object {
        @JvmStatic
        fun create() = Registration()
    }
}
