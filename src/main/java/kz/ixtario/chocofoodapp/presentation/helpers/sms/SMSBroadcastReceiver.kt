/*
 * Handles SMS Retriever broadcasts, turns a retrieved message into a code through
 * SMSConverterUseCase, and passes that code or a timeout to the attached OTPReceiveInterface. A
 * listener is attached with initializeOTPInterface and removed with unsubscribe. Broadcasts that
 * arrive while no listener is attached are still received, but their results are dropped.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import kz.ixtario.chocofoodapp.domain.usecases.functions.sms.SMSConverterUseCase

class SMSBroadcastReceiver(private val smsConverterUseCase: SMSConverterUseCase) : BroadcastReceiver() {

    /**
     * Holds at most one listener, and a later initializeOTPInterface call replaces the earlier
     * one.
     */
    private var onOTPReceiveInterface: OTPReceiveInterface? = null

    fun initializeOTPInterface(onOTPReceiveInterface: OTPReceiveInterface) {
        this.onOTPReceiveInterface = onOTPReceiveInterface
    }

    fun unsubscribe() {
        onOTPReceiveInterface = null
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Broadcasts with any other action, or a null intent, are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            // Status codes other than SUCCESS and TIMEOUT produce no callback.
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // With no listener attached, the null-checked call skips evaluating its
                    // argument, so the message is not even converted.
                    onOTPReceiveInterface?.onOTPReceived(
                        smsConverterUseCase.initiateConvertSMS(
                            intent.extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                        )
                    )
                }
                /**
                 * время истекло
                 */
                CommonStatusCodes.TIMEOUT -> {
                    onOTPReceiveInterface?.onOTPTimeOut()
                }
            }
        }
    }
}
