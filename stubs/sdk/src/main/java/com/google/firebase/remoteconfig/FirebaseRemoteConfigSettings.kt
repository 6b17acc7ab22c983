// Stand-in for Firebase Remote Config's settings (firebase-config is not served): see FirebaseRemoteConfig.kt.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(
    val minimumFetchIntervalInSeconds: Long,
    val isDeveloperModeEnabled: Boolean,
) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L
        private var developerMode = false

        /** The older API's developer mode: fetches are not throttled. */
        fun setDeveloperModeEnabled(enabled: Boolean): Builder = apply { developerMode = enabled }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds, developerMode)
    }
}
