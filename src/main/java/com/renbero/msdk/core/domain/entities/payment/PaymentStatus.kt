/*
 * Maps raw status strings to named statuses and folds each status into a coarser PaymentFlow
 * group. from finds the status for a string, and groupStatus then picks its group. Each status has
 * its own isFinal flag, which need not match its group's: UNKNOWN is not final, yet it groups to
 * FAIL, which is final.
 */
package com.renbero.msdk.core.domain.entities.payment

enum class PaymentStatus(val values: List<String>, val isFinal: Boolean) {
    /**
     * Two strings map to PROCESSING, so "processing" and "external processing" both resolve here.
     */
    PROCESSING(listOf("processing", "external processing"), false),
    AWAITING_REDIRECT_RESULT(listOf("awaiting redirect result"), false),
    AWAITING_3DS_RESULT(listOf("awaiting 3ds result"), false),
    AWAITING_CAPTURE(listOf("awaiting capture"), true),
    CANCELED(listOf("canceled"), true),
    SUCCESS(listOf("success"), true),
    DECLINE(listOf("decline"), true),
    AWAITING_CUSTOMER(listOf("awaiting customer"), true),
    AWAITING_CLARIFICATION(listOf("awaiting clarification"), false),
    REFUND_PROCESSING(listOf("refund processing"), true),
    REVERSAL_PROCESSING(listOf("reversal processing"), true),
    REFUND_REVERSAL_PROCESSING(listOf("refund reversal processing"), true),
    REFUNDED(listOf("refunded"), true),
    REVERSED(listOf("reversed"), true),
    PARTIALLY_REFUNDED(listOf("partially refunded"), true),
    AWAITING_CONFIRMATION(listOf("awaiting confirmation"), true),
    /**
     * UNKNOWN has no values, so from can never return it.
     */
    UNKNOWN(emptyList(), false);

    fun groupStatus(): PaymentFlow {
        // Statuses not named below, namely CANCELED and UNKNOWN, fall to the else branch and
        // become FAIL.
        return when (this) {
            SUCCESS, REFUND_PROCESSING, REVERSAL_PROCESSING,
            REFUND_REVERSAL_PROCESSING, REFUNDED,
            REVERSED, PARTIALLY_REFUNDED, AWAITING_CAPTURE, AWAITING_CONFIRMATION -> {
                PaymentFlow.SUCCESS
            }

            PROCESSING, AWAITING_REDIRECT_RESULT -> PaymentFlow.PROCESSING
            AWAITING_3DS_RESULT -> PaymentFlow.D3S
            AWAITING_CUSTOMER -> PaymentFlow.TRY_AGAIN
            DECLINE -> PaymentFlow.DECLINE

            AWAITING_CLARIFICATION -> PaymentFlow.CLARIFICATION

            else -> PaymentFlow.FAIL
        }
    }

    companion object {
        fun from(status: String): PaymentStatus? {
            entries.forEach {
                // Matching is exact and case-sensitive, so "Success" or " success" yields null;
                // the first entry in declaration order that holds the string wins.
                if (it.values.contains(status)) {
                    return it
                }
            }
            return null
        }
    }
}
