package kz.ixtario.chocofoodapp.presentation.utils.analitycs

import android.app.Application
import android.os.Bundle
import android.util.Log

/**
 * Product analytics with the signed-in user's id and user properties attached to every event.
 * No product-analytics library is part of the build, so events go to the log under this tag.
 */
class IxtaRioAmplitude(private val context: Application) : IxtaRioLogger {

    @set:JvmName("assignUserId")
    var userId: Int? = null

    private val userProperties = LinkedHashMap<String, Any?>()

    fun setUserId(userId: Int) {
        this.userId = userId
    }

    /**
     * The form of Amplitude's own client the MVP presenters call; the id is kept when it is a
     * number, and this logger has no sessions to start.
     */
    fun setUserId(userId: String, startNewSession: Boolean) {
        this.userId = userId.toIntOrNull()
    }

    fun unSetUserId() {
        userId = null
    }

    fun setUserProperty(property: Pair<String, String?>) {
        userProperties[property.first] = property.second
    }

    fun setUserPropertyBoolean(property: Pair<String, Boolean>) {
        userProperties[property.first] = property.second
    }

    override fun logEvent(event: String, params: Bundle?, customerId: Long?) {
        val values = params?.keySet()?.associateWith { params.get(it) }.orEmpty()
        Log.i(TAG, "${context.packageName} user=$userId customer=$customerId $event $values $userProperties")
    }

    companion object {
        private const val TAG = "IxtaRioAmplitude"
    }
}
