// Stand-in for the support-chat SDK's client (its package is not served in a version that resolves,
// and the real one talks to its vendor's servers): records the logged-in user and the messages they
// write, and shows them on a plain chat screen (SupportChatActivity).
package io.intercom.android.sdk

import android.app.Application
import android.content.Intent
import io.intercom.android.sdk.identity.Registration

class Intercom private constructor() {

    /** The user of the last successful login, null before any. */
    var user: Registration? = null
        private set

    /** Messages written on the chat screen, per user id, oldest first. */
    private val conversations = HashMap<String, MutableList<String>>()

    /**
     * Only a null or empty user id fails, and both callbacks run at once on the calling thread,
     * where the Intercom SDK reports the result after its servers answer.
     */
    fun loginIdentifiedUser(registration: Registration, callback: IntercomStatusCallback) {
        if (registration.userId.isNullOrEmpty()) {
            callback.onFailure(IntercomError(NO_USER_ID, "A user id is needed to log in an identified user"))
            return
        }
        user = registration
        callback.onSuccess()
    }

    fun present() = openChat(null)

    fun displayMessageComposer(initialMessage: String) = openChat(initialMessage)

    fun messages(): List<String> = conversations[user?.userId.orEmpty()].orEmpty()

    internal fun send(message: String) {
        conversations.getOrPut(user?.userId.orEmpty()) { mutableListOf() }.add(message)
    }

    private fun openChat(initialMessage: String?) {
        val application = application()
        application.startActivity(
            Intent(application, SupportChatActivity::class.java)
                .putExtra(SupportChatActivity.EXTRA_INITIAL_MESSAGE, initialMessage)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** The SDK's initialize(Application, …) is never called by the app, so the process's application is looked up. */
    private fun application(): Application =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

    companion object {
        const val NO_USER_ID = 1001

        private val client = Intercom()

        @JvmStatic
        fun client(): Intercom = client
    }
}
