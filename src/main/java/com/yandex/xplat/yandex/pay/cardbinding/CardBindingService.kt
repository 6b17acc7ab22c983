/*
 * Binds a new card to a payer in a fixed chain of steps. The card fields are serialized to JSON
 * and encrypted with the supplied CardDataCipher. The encrypted data goes to the diehard backend
 * to create a binding. The binding id is verified through the mobile backend. The returned
 * purchase token is then polled until the 3DS challenge handler accepts a response, which yields a
 * CardBindingInfo. Each stage is wrapped in an analytics trace. The stages share the cancellation
 * token that bind creates, so cancel only has an effect after bind has been called.
 */
package com.yandex.xplat.yandex.pay.cardbinding

import com.yandex.xplat.common.JSONSerializer
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.Log
import com.yandex.xplat.common.reject
import com.yandex.xplat.yandex.pay.CardBindingServiceError
import com.yandex.xplat.yandex.pay.ChallengeCallback
import com.yandex.xplat.yandex.pay.CheckPaymentPollingConfig
import com.yandex.xplat.yandex.pay.CheckPaymentRequest
import com.yandex.xplat.yandex.pay.MobileBackendApi
import com.yandex.xplat.yandex.pay.NewCard
import com.yandex.xplat.yandex.pay.NewCardBindingRequest
import com.yandex.xplat.yandex.pay.NewCardBindingResponse
import com.yandex.xplat.yandex.pay.Payer
import com.yandex.xplat.yandex.pay.VerifyBindingRequest
import com.yandex.xplat.yandex.pay.VerifyBindingResponse
import com.yandex.xplat.yandex.pay.YandexPayAnalytics
import com.yandex.xplat.yandex.pay.diehard.DiehardBackendApi
import com.yandex.xplat.yandex.pay.polling.CancellationToken
import com.yandex.xplat.yandex.pay.polling.CheckBindingPaymentPolling
import com.yandex.xplat.yandex.pay.polling.CheckBindingPaymentPollingHandler
import com.yandex.xplat.yandex.pay.polling.PollingFixedIntervalStrategy
import com.yandex.xplat.yandex.pay.polling.PollingOptions
import com.yandex.xplat.yandex.pay.polling.startPolling

class CardBindingService(
        private val payer: Payer,
        private val serviceToken: String,
        private val serializer: JSONSerializer,
        private val cardDataCipher: CardDataCipher,
        private val mobileBackendApi: MobileBackendApi,
        private val diehardBackendApi: DiehardBackendApi,
        private val regionId: Int,
        private val pollingConfig: CheckPaymentPollingConfig = CheckPaymentPollingConfig.defaultConfig()
) {
    /**
     * Null until the first bind, so isCancelled returns false and cancel does nothing before then.
     * Every stage reads this field when it runs, not the token that existed when its chain
     * started.
     */
    private var cancellationToken: CancellationToken? = null

    /**
     * Bind new card to the payer
     *
     * @param card - card parameters
     * @param callback -  3DS challenge callback
     */
    fun bind(card: NewCard, callback: ChallengeCallback): XPromise<CardBindingInfo> {
        // A fresh token is created on every call, so a cancel from an earlier bind does not carry
        // over. Any earlier chain that is still running now reads this new token.
        cancellationToken = CancellationToken()
        // innerBind runs before traceExecution receives its promise, so immediate rejections
        // (missing token, serialization failure) are still passed to the trace.
        return YandexPayAnalytics.events.bindNewCard().traceExecution(innerBind(card, callback))
    }

    private fun innerBind(card: NewCard, callback: ChallengeCallback): XPromise<CardBindingInfo> {
        // Without an OAuth token the promise is rejected before any serialization or encryption
        // happens.
        val oauthToken = payer.oauthToken ?: return reject(CardBindingServiceError.emptyOAuthToken())

        val serializationResult = serializeCard(card)
        if (serializationResult.isError()) {
            return reject(serializationResult.getError())
        }

        // Each stage receives the previous stage's result. A rejection at any stage skips all the
        // stages after it.
        return cardDataCipher.encrypt(serializationResult.getValue())
                .flatThen { data -> newCardBinding(oauthToken, data) }
                .flatThen { bindingResponse -> verifyBinding(bindingResponse) }
                .flatThen { bindingVerification -> startPollingCardBindingInfo(bindingVerification, callback) }
    }

    /**
     * Whether binding was cancelled
     */
    fun isCancelled() = cancellationToken?.isCancelled ?: false

    fun cancel() {
        // Returns Unit when bind has never created a token.
        return cancellationToken?.cancel() ?: Unit
    }

    /**
     * Produces a Result rather than throwing. innerBind turns an error result into a rejected
     * promise.
     */
    private fun serializeCard(card: NewCard): Result<String> {
        return serializer.serialize(
                MapJSONItem()
                        .putString("cvn", card.cvn)
                        .putString("card_number", card.cardNumber)
                        .putString("expiration_year", card.expirationYear)
                        .putString("expiration_month", card.expirationMonth)
        )
    }

    /**
     * This parameter is the encryption result, not the cipher field of the same name. The request
     * takes its algorithm from hashAlgorithm and its payload from the base64 data.
     */
    private fun newCardBinding(oAuthToken: String, cardDataCipher: CardDataCipherResult): XPromise<NewCardBindingResponse> {
        // Cancellation is checked again before every network stage. A cancel between stages
        // therefore stops the chain before the next request is sent.
        if (isCancelled()) {
            return reject(CardBindingServiceError.cancelled())
        }

        val request = NewCardBindingRequest(
                oauthToken = oAuthToken,
                serviceToken = serviceToken,
                cardDataCipherAlgorithm = cardDataCipher.hashAlgorithm,
                cardDataEncrypted = cardDataCipher.dataEncryptedBase64,
                regionId = regionId
        )

        return YandexPayAnalytics.events.bindNewCardBinding().traceExecution(diehardBackendApi.newCardBinding(request))
    }

    private fun verifyBinding(cardBinding: NewCardBindingResponse): XPromise<VerifyBindingResponse> {
        if (isCancelled()) {
            return reject(CardBindingServiceError.cancelled())
        }

        // This is reported here because this stage runs only after newCardBinding has succeeded.
        YandexPayAnalytics.events.bindNewCardBindingCompleted().report()

        val request = VerifyBindingRequest(
                bindingId = cardBinding.bindingId
        )

        return YandexPayAnalytics.events.bindNewCardVerify().traceExecution(mobileBackendApi.verifyBinding(request))
    }

    private fun startPollingCardBindingInfo(bindingVerification: VerifyBindingResponse,
                                            callback: ChallengeCallback): XPromise<CardBindingInfo> {
        if (isCancelled()) {
            return reject(CardBindingServiceError.cancelled())
        }

        // Like the earlier completion event, this is reported only once verifyBinding has resolved
        // successfully.
        YandexPayAnalytics.events.bindNewCardVerifyCompleted().report()

        // The handler wraps the 3DS challenge callback and judges each polled response through
        // checkResponse.
        val checkBindingPaymentPollingHandler = CheckBindingPaymentPollingHandler(callback)

        return YandexPayAnalytics.events.bindNewCardPollingStatus()
                .traceExecution(performPolling(bindingVerification.purchaseToken, checkBindingPaymentPollingHandler))
    }

    private fun performPolling(token: String, pollingHandler: CheckBindingPaymentPolling): XPromise<CardBindingInfo> {
        if (isCancelled()) {
            return reject(CardBindingServiceError.cancelled())
        }

        // Interval and timeout come from pollingConfig. The shared cancellation token lets
        // cancel() stop an ongoing poll as well as the stages before it.
        val options = PollingOptions(
                retries = null,
                nextIntervalStrategy = PollingFixedIntervalStrategy(interval = pollingConfig.intervalMs),
                timeoutMs = pollingConfig.timeoutMs,
                cancellationToken = cancellationToken
        )

        return startPolling(
                { diehardBackendApi.checkBindingPayment(CheckPaymentRequest(purchaseToken = token)) },
                { pollingHandler.checkResponse(it) },
                options
        )
                .then { CardBindingInfo(cardId = "card-x${it.cardId}") }
                .flatCatch {
                    Log.error("Check status polling failed: ${it.message}")

                    // A "Polling cancelled" failure is mapped to the same cancelled error that the
                    // stage checks use. All other errors pass through unchanged after being
                    // logged.
                    return@flatCatch reject(
                            if (it.message == "Polling cancelled") CardBindingServiceError.cancelled() else it
                    )
                }
    }

}
