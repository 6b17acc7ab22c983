/*
 * Wraps each Pay backend call in one chain: the request is sent raw through the network, then
 * flatThen passes the raw response to the ResponseProcessor with an endpoint label and a parser
 * for the matching response type. The resulting promise is handed to an analytics event's
 * traceExecution. Every method repeats this chain and differs only in event, label and parser.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.Network
import com.yandex.xplat.yandex.ButtonCashbackRequest

/**
 * Both injected objects are shared by all methods, so a change to the processor or network changes
 * every endpoint at once.
 */
class YandexPayApi(private val network: Network, private val responseProcessor: ResponseProcessor) {

    @JsName("checkout")
    fun checkout(request: PayCheckoutRequest) = YandexPayAnalytics.events.payCheckout().traceExecution(
        network.executeRaw(request).flatThen { response ->
            responseProcessor.extractResponse("Checkout", response) { PayCheckoutResponse.fromJSONItem(it) }
        }
    )

    /**
     * The string label passed to extractResponse identifies the endpoint to the processor,
     * separately from the analytics event.
     */
    @JsName("validate")
    fun validate(request: ValidateRequest) = YandexPayAnalytics.events.validate().traceExecution(
        network.executeRaw(request).flatThen { response ->
            responseProcessor.extractResponse("Validate", response) { ValidateResponse.fromJSONItem(it) }
        }
    )

    @JsName("userCards")
    fun userCards(request: UserCardsRequest) = YandexPayAnalytics.events.userCards().traceExecution(
        network.executeRaw(request).flatThen { response ->
            responseProcessor.extractResponse("UserCards", response) { UserCardsResponse.fromJSONItem(it) }
        }
    )

    @JsName("isReadyToPay")
    fun isReadyToPay(request: IsReadyToPayRequest) = YandexPayAnalytics.events.isReadyToPay().traceExecution(
        network.executeRaw(request).flatThen { response ->
            responseProcessor.extractResponse("IsReadyToPay", response) { IsReadyToPayResponse.fromJSONItem(it) }
        }
    )

    /**
     * The label here is "UserProfile", not the method name.
     */
    @JsName("loadUserProfile")
    fun loadUserProfile(request: UserProfileRequest) = YandexPayAnalytics.events.loadUserProfile().traceExecution(
        network.executeRaw(request).flatThen { response ->
            responseProcessor.extractResponse("UserProfile", response) { UserProfileResponse.fromJSONItem(it) }
        }
    )

    @JsName("syncUserCard")
    fun syncUserCard(request: SyncUserCardRequest) = YandexPayAnalytics.events.syncUserCard().traceExecution(
        network.executeRaw(request).flatThen { response ->
            responseProcessor.extractResponse("SyncUserCard", response) { SyncUserCardResponse.fromJSONItem(it) }
        }
    )

    /**
     * The request type comes from the com.yandex.xplat.yandex package, while the response parser
     * is from this package.
     */
    @JsName("buttonCashback")
    fun buttonCashback(request: ButtonCashbackRequest) = YandexPayAnalytics.events.buttonCashback().traceExecution(
        network.executeRaw(request).flatThen { response ->
            responseProcessor.extractResponse("ButtonCashback", response) { ButtonCashbackResponse.fromJSONItem(it) }
        }
    )
}
