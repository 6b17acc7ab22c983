/*
 * Callback through which SMSBroadcastReceiver delivers an extracted code or reports a timeout.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.sms

interface OTPReceiveInterface {

    fun onOTPReceived(otp: String)

    fun onOTPTimeOut()

}
