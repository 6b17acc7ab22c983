/*
 * Extracts the confirmation code from an incoming SMS text by removing a fixed prefix and keeping
 * only the first line.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.sms

import javax.inject.Inject

class SMSConverterUseCase @Inject constructor() {
    fun initiateConvertSMS(smsMessage: String): String {
        var convertedMessage = smsMessage

        convertedMessage = convertedMessage.replace("<#> Ваш код подтверждения: ", "")
        // Keep only the first line, which holds the code
        convertedMessage = convertedMessage.split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()[0]

        return convertedMessage
    }
}
