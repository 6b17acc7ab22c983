/*
 * Keeps a single Centrifugo websocket client for the app and routes its realtime messages to
 * registered CentrifugeSubscriber objects. Access tokens come from
 * GetCentrifugeUserUseCaseSuspend, both when the client asks for one and when the connection is
 * rebuilt after an error. Each connect subscribes to one per-user channel, and each publication is
 * parsed once to read its type and again into the matching model. Subscribers must be added with
 * addSubscriber before they can receive anything, and all callbacks to them are posted to the main
 * looper.
 */
package kz.ixtario.chocofoodapp.core

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.google.gson.Gson

import io.github.centrifugal.centrifuge.Client
import io.github.centrifugal.centrifuge.ConnectedEvent
import io.github.centrifugal.centrifuge.ConnectionTokenEvent
import io.github.centrifugal.centrifuge.ConnectionTokenGetter
import io.github.centrifugal.centrifuge.DisconnectedEvent
import io.github.centrifugal.centrifuge.ErrorEvent
import io.github.centrifugal.centrifuge.EventListener
import io.github.centrifugal.centrifuge.Options
import io.github.centrifugal.centrifuge.PublicationEvent
import io.github.centrifugal.centrifuge.SubscribedEvent
import io.github.centrifugal.centrifuge.Subscription
import io.github.centrifugal.centrifuge.SubscriptionEventListener
import io.github.centrifugal.centrifuge.TokenCallback

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import kz.ixtario.chocofoodapp.core.centrifuge.CentrifugeSubscriber
import kz.ixtario.chocofoodapp.core.centrifuge.CentrifugeSubscriptionType
import kz.ixtario.chocofoodapp.core.network.ApiServerInterceptor
import kz.ixtario.chocofoodapp.core.network.fromJsonOrNull
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugeCourierCoordinatesData
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugeData
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugeDataType
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugeDeliveryOrderData
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugeOrderData
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugePaymentData
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugeUser
import kz.ixtario.chocofoodapp.domain.usecases.api.centrifugo.GetCentrifugeUserUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.ErrorEventsHelper
import kz.ixtario.chocofoodapp.presentation.utils.extensions.getCurrentVersion

class CentrifugoManager @Inject constructor(
    val context: Context,
    val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    val getCentrifugeUserUseCaseSuspend: GetCentrifugeUserUseCaseSuspend,
    val gson: Gson,
    val errorEventsHelper: ErrorEventsHelper
) : Tagger() {

    /**
     * Built while the manager is constructed, but the token getter reads applicationScope only
     * when the client asks for a token, which happens after construction because client is lazy.
     */
    private val options = Options().apply {
        setVersion(getCurrentVersion(context))
        name = "ixtario_android"
        setTokenGetter(object : ConnectionTokenGetter() {
            override fun getConnectionToken(event: ConnectionTokenEvent, cb: TokenCallback?) {
                applicationScope.launch {
                    // A Success answers the client with the token and a Failed answers with the
                    // exception. Any other result disconnects the client and never calls the
                    // callback.
                    when (val centrifugeUserResponse = getCentrifugeUserUseCaseSuspend.invoke()) {
                        is Success -> {
                            Handler(Looper.getMainLooper()).post {
                                // A null error with a token reports success to the client. The
                                // cast throws if the use case's data is not a CentrifugeUser.
                                cb?.Done(
                                    null, (centrifugeUserResponse.data as CentrifugeUser).result.accessToken
                                )
                            }
                        }

                        is Failed -> {
                            Handler(Looper.getMainLooper()).post {
                                cb?.Done(centrifugeUserResponse.exception, null)
                            }
                        }

                        else -> {
                            Handler(Looper.getMainLooper()).post {
                                client.disconnect()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Holds the subscription made in the latest onConnected. It is cleared on disconnect and on
     * error so the next connect starts from a fresh one.
     */
    private var subscription: Subscription? = null
    /**
     * SupervisorJob keeps one failed token request from cancelling the scope, so later token
     * requests and restarts can still launch.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * A read-only set that is replaced on each add or remove, so a loop over it keeps working on
     * the set it started with. Adding the same subscriber twice has no effect.
     */
    private var subscribers = emptySet<CentrifugeSubscriber>()

    var listener = object : EventListener() {
        override fun onConnected(client: Client?, event: ConnectedEvent) {
            // A new subscription is created on every connect. The channel name ends with the saved
            // user id, or 0 when none is stored, for example "ixtario:active_orders#42".
            subscription = client?.newSubscription(
                "ixtario:active_orders#${getUserIdOrNull() ?: 0}", subscriptionListener
            )
            // Subscribing triggers onSubscribed, which tells every subscriber that the connection
            // has been recovered.
            subscription?.subscribe()
        }

        override fun onDisconnected(client: Client?, event: DisconnectedEvent?) {
            // The reason is logged only when both the event and its reason are present.
            event?.reason?.let { log.d(it) }
            removeSubscription()
        }

        override fun onError(client: Client?, event: ErrorEvent?) {
            log.e("onError ${event?.error?.message}")
            errorEventsHelper.captureError(
                message = "Centrifugo Error, ${event?.error?.message}",
                extraData = hashMapOf("Error" to "Centrifuge onError --> ${event?.error?.message}"),
                code = 3303
            )
            // The old subscription is dropped before reconnecting, so onConnected can make a new
            // one without keeping the previous one registered on the client.
            removeSubscription()
            // Fetches a new token and reconnects, so any error event leads to a full reconnect
            // attempt.
            restartCentrifuge()
        }
    }

    var subscriptionListener = object : SubscriptionEventListener() {
        // Runs after every successful subscribe, including those after a reconnect. It notifies
        // all subscribers whatever their subscription types.
        override fun onSubscribed(sub: Subscription?, event: SubscribedEvent?) {
            log.d(event?.data.toString())
            subscribers.forEach {
                it.centrifugeConnectionRecovered()
            }
        }

        override fun onPublication(sub: Subscription?, event: PublicationEvent?) {
            log.d(event?.data.toString())
            event?.data?.let { eventData ->
                val data = eventData.decodeToString()
                // The payload is parsed here only to read its type. A payload that cannot be
                // parsed, or has an unknown type, is dropped without error.
                val centrifugeType = gson.fromJsonOrNull(data, CentrifugeData::class.java)?.type
                when (centrifugeType) {
                    CentrifugeDataType.ORDER -> {
                        // ORDER and PAYMENT events first notify ALL_ORDER subscribers, then the
                        // subscribers of that specific order.
                        handleAllOrders()
                        handleOrder(eventData)
                    }
                    CentrifugeDataType.PAYMENT -> {
                        handleAllOrders()
                        handlePayment(eventData)
                    }
                    CentrifugeDataType.COURIER_COORDINATES -> {
                        handleCourierCoordinates(eventData)
                    }
                    CentrifugeDataType.DELIVERY_ORDER -> {
                        handleDeliveryOrder(eventData)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Created on first use by connect, disconnect or the token getter. This gives the client the
     * options and listener defined above.
     */
    internal val client: Client by lazy {
        Client(
            ApiServerInterceptor.rewrite("wss://centrifugo.example/connection/websocket"),
            options,
            listener
        )
    }

    /**
     * A stored value that is not an Int makes this cast throw.
     */
    private fun getUserIdOrNull() = getSharedPreferenceDataUseCase.initiateGetSavedData("user_id") as Int?

    private fun removeSubscription() {
        // Removes the subscription from the client's registry, then unsubscribes it. With no
        // subscription held, this only resets the field to null.
        subscription?.let {
            client.removeSubscription(it)
        }
        subscription?.unsubscribe()
        subscription = null
    }

    /**
     * Unlike the token getter, this sets the token directly and calls connect. Any non-Success
     * result disconnects instead.
     */
    private fun restartCentrifuge() {
        applicationScope.launch {
            when (val centrifugeUserResponse = getCentrifugeUserUseCaseSuspend.invoke()) {
                is Success -> {
                    Handler(Looper.getMainLooper()).post {
                        with(client) {
                            // Throws if the use case's data is not a CentrifugeUser.
                            setToken((centrifugeUserResponse.data as CentrifugeUser).result.accessToken)
                            connect()
                        }
                    }
                }

                else -> {
                    Handler(Looper.getMainLooper()).post {
                        client.disconnect()
                    }
                }
            }
        }
    }

    private fun handleOrder(event: ByteArray) {
        val data = event.decodeToString()
        // A subscriber gets the update only if its types include ORDER and its
        // subscriptionOrderCode equals the order code. For example, an order with code "A1"
        // reaches only ORDER subscribers whose code is "A1".
        gson.fromJsonOrNull(data, CentrifugeOrderData::class.java)?.let { order ->
            subscribers.forEach { subscriber ->
                if (subscriber.subscriptionTypes.contains(CentrifugeSubscriptionType.ORDER) &&
                    order.orderCode == subscriber.subscriptionOrderCode
                ) {
                    // Each matching subscriber gets its own posted callback, which runs after the
                    // current main-thread message.
                    Handler(Looper.getMainLooper()).post {
                        subscriber.orderStatusChanged(order)
                    }
                }
            }
        }
    }

    private fun handlePayment(event: ByteArray) {
        val data = event.decodeToString()
        // Matching is the same as in handleOrder but on the PAYMENT type. A payload that cannot be
        // parsed notifies no one.
        gson.fromJsonOrNull(data, CentrifugePaymentData::class.java)?.let { payment ->
            subscribers.forEach { subscriber ->
                if (subscriber.subscriptionTypes.contains(CentrifugeSubscriptionType.PAYMENT) &&
                    payment.orderCode == subscriber.subscriptionOrderCode
                ) {
                    Handler(Looper.getMainLooper()).post {
                        subscriber.paymentChanged(payment)
                    }
                }
            }
        }
    }

    private fun handleCourierCoordinates(event: ByteArray) {
        val data = event.decodeToString()
        // Filters on COURIER_COORDINATES and an equal order code.
        gson.fromJsonOrNull(data, CentrifugeCourierCoordinatesData::class.java)?.let { courierCoordinates ->
            subscribers.forEach { subscriber ->
                if (subscriber.subscriptionTypes.contains(CentrifugeSubscriptionType.COURIER_COORDINATES) &&
                    courierCoordinates.orderCode == subscriber.subscriptionOrderCode
                ) {
                    Handler(Looper.getMainLooper()).post {
                        subscriber.courierCoordinatesChanged(courierCoordinates)
                    }
                }
            }
        }
    }

    private fun handleDeliveryOrder(event: ByteArray) {
        val data = event.decodeToString()
        // Filters on DELIVERY_ORDER and an equal order code.
        gson.fromJsonOrNull(data, CentrifugeDeliveryOrderData::class.java)?.let { deliveryOrder ->
            subscribers.forEach { subscriber ->
                if (subscriber.subscriptionTypes.contains(CentrifugeSubscriptionType.DELIVERY_ORDER) &&
                    deliveryOrder.orderCode == subscriber.subscriptionOrderCode
                ) {
                    Handler(Looper.getMainLooper()).post {
                        subscriber.deliveryOrderChanged(deliveryOrder)
                    }
                }
            }
        }
    }

    /**
     * This applies no order-code filter, so every ALL_ORDER subscriber is told that some order
     * changed.
     */
    private fun handleAllOrders() {
        subscribers.forEach { subscriber ->
            if (subscriber.subscriptionTypes.contains(CentrifugeSubscriptionType.ALL_ORDER)) {
                Handler(Looper.getMainLooper()).post {
                    subscriber.allOrderChanged()
                }
            }
        }
    }

    /**
     * Removing a subscriber that is not registered leaves the set unchanged.
     */
    fun removeSubscriber(subscriber: CentrifugeSubscriber) {
        subscribers -= subscriber
    }

    fun addSubscriber(subscriber: CentrifugeSubscriber) {
        subscribers += subscriber
    }

    fun connect() {
        // Without an authorized user, any existing connection is closed instead of opened.
        if (!getSharedPreferenceDataUseCase.isUserAuthorized()) {
            disconnect(); return
        }
        client.connect()
    }

    fun disconnect() {
        log.d("Disconnect was called...")
        // Disconnecting fires onDisconnected, which removes the current subscription.
        client.disconnect()
    }
}
