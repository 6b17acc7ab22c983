/*
 * Asks Google Play services to start waiting for an incoming verification SMS for this app.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.sms

import android.content.Context

import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * Starts the SMS Retriever wait for the next code message; what arrives is broadcast as
 * SMS_RETRIEVED_ACTION to SMSBroadcastReceiver, which also reports the wait's timeout.
 */
class SMSRetrieverHelper(private val context: Context) {

    fun initiateListenSMS() {
        // The returned task is not observed here.
        SmsRetriever.getClient(context).startSmsRetriever()
    }
}
