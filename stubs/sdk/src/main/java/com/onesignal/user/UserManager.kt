// Stand-in for OneSignal's user manager (see ../OneSignal.kt): the user's id, language and tags, in memory.
package com.onesignal.user

class UserManager internal constructor() {

    private var externalId: String? = null
    private var language: String? = null
    private val tags = HashMap<String, String>()

    @Synchronized
    internal fun login(id: String) {
        externalId = id
    }

    @Synchronized
    fun setLanguage(value: String) {
        language = value
    }

    @Synchronized
    fun addTag(key: String, value: String) {
        tags[key] = value
    }
}
