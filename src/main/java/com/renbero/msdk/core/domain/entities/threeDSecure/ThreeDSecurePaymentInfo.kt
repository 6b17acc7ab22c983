/*
 * Carries optional 3-D Secure payment details and turns the non-empty ones into prefixed
 * "key:value" strings for a risk signature. The getters return each value unchanged.
 * getParamsForPaymentRiskSignature builds the list in a fixed order and adds the prefixed
 * gift-card entries last.
 */
package com.renbero.msdk.core.domain.entities.threeDSecure

open class ThreeDSecurePaymentInfo(
    private val reorder: String? = null,
    private val preorderPurchase: String? = null,
    private val preorderDate: String? = null,
    private val challengeIndicator: String? = null,
    private val challengeWindow: String? = null,
    private val giftCard: ThreeDSecureGiftCardInfo? = null
) {
    fun getReorder(): String? {
        return reorder
    }

    fun getPreorderPurchase(): String? {
        return preorderPurchase
    }

    fun getPreorderDate(): String? {
        return preorderDate
    }

    fun getChallengeIndicator(): String? {
        return challengeIndicator
    }

    fun getChallengeWindow(): String? {
        return challengeWindow
    }

    fun getGiftCard(): ThreeDSecureGiftCardInfo? {
        return giftCard
    }

    /**
     * Null or empty fields are skipped and the rest follow declaration order; e.g. reorder "01"
     * with challengeWindow "05" and all else null gives ["payment:reorder:01",
     * "payment:challenge_window:05"].
     */
    fun getParamsForPaymentRiskSignature(): List<String> {
        val params = mutableListOf<String>()
        if (!reorder.isNullOrEmpty()) params.add("payment:reorder:$reorder")
        if (!preorderPurchase.isNullOrEmpty()) params.add("payment:preorder_purchase:$preorderPurchase")
        if (!preorderDate.isNullOrEmpty()) params.add("payment:preorder_date:$preorderDate")
        if (!challengeIndicator.isNullOrEmpty()) params.add("payment:challenge_indicator:$challengeIndicator")
        if (!challengeWindow.isNullOrEmpty()) params.add("payment:challenge_window:$challengeWindow")
        if (giftCard != null) {
            // If the gift card's list is null, nothing is added; otherwise each of its entries
            // gains the payment:gift_card: prefix.
            giftCard.getParamsForSignature()?.forEach { param ->
                params.add("payment:gift_card:$param")
            }
        }
        return params
    }

    companion object {
        /**
         * All fields are null here, so this instance's signature list is empty.
         */
        fun default_(): ThreeDSecurePaymentInfo {
            return ThreeDSecurePaymentInfo()
        }
    }
}
