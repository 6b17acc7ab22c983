package kz.ixtario.chocofoodapp.presentation.utils.analitycs

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import kz.ixtario.chocofoodapp.AppController

/**
 * Sends events to Firebase Analytics under their own names and parameters.
 */
class IxtaRioFirebase : IxtaRioLogger {

    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(AppController.instance) }

    override fun logEvent(event: String, params: Bundle?, customerId: Long?) {
        firebaseAnalytics.logEvent(event, params)
    }
}
