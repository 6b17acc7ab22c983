// Stand-in for the OneSignal push SDK (com.onesignal:OneSignal 5.x), with only the members the app calls. The real
// SDK needs its vendor's server and an app id the code does not hold (and androidx.work, not on the class path); it
// sends the user's external id, language and tags there for push targeting. Here they are kept in memory for the
// running app.
package com.onesignal

import com.onesignal.user.UserManager

object OneSignal {

    /** The current device user: tags and language set on it belong to the id given to [login], if any. */
    @JvmStatic
    val User: UserManager = UserManager()

    /** Names the current user by the app's own id. */
    @JvmStatic
    fun login(externalId: String) {
        User.login(externalId)
    }
}
