/*
 * Holds the current payment session id, which YPayMetricaImpl reads on each log call; it equals a
 * fixed marker string until startSession and again after closeSession.
 */
package com.yandex.pay.core.events

import com.yandex.pay.core.data.Merchant
import kotlin.random.Random

/**
 * Manages user session during payment progress.
 */
internal class SessionHolder(private val merchantDetails: Merchant) {

    @Volatile
    var sessionId: String = OUT_FROM_SESSION
        private set

    fun startSession() {
        // The id is a plain concatenation: for example, merchant id "m1" and time 42 give "m142"
        // followed by 13 random letters or digits.
        sessionId = merchantDetails.id.value + System.currentTimeMillis() + generateRandomPostfix()
    }

    fun closeSession() {
        sessionId = OUT_FROM_SESSION
    }

    private fun generateRandomPostfix(): String {
        val allowedChars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        return (1..POSTFIX_SIZE)
            .map { allowedChars.random(Random.Default) }
            .joinToString("")
    }

    private companion object {
        const val OUT_FROM_SESSION = "out_from_session"
        const val POSTFIX_SIZE = 13
    }
}
