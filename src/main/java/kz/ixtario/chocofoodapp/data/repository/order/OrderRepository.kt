/*
 * Adapts the order, review, receipt, payment and Choco token calls of Api to the
 * OrderDomainRepository contract in three styles. Suspend methods pass a lambda to apiCall from
 * CoroutineCaller and return its Result. Flow methods emit apiCall results from a cold flow
 * builder, so each collection makes new requests. Observable methods return Api's stream after a
 * map or bodies() step, with no Result wrapping. The class holds no mutable state: calls share
 * only api and refreshIntervalMs.
 */
package kz.ixtario.chocofoodapp.data.repository.order

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.data.error.bodies
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.AppReviewAvailableResponse
import kz.ixtario.chocofoodapp.domain.models.Charity
import kz.ixtario.chocofoodapp.domain.models.ErrorReason
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.domain.models.OrderPaymentStatusResponse
import kz.ixtario.chocofoodapp.domain.models.OrderReceipt
import kz.ixtario.chocofoodapp.domain.models.OrderReceiptStormyV2
import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes
import kz.ixtario.chocofoodapp.domain.models.ReviewCreate
import kz.ixtario.chocofoodapp.domain.models.ReviewForOrders
import kz.ixtario.chocofoodapp.domain.models.ReviewItem
import kz.ixtario.chocofoodapp.domain.models.order.OrderCancelReason
import kz.ixtario.chocofoodapp.domain.models.payment.ChocoAccessToken
import kz.ixtario.chocofoodapp.domain.models.payment.ChocoAuthCode
import kz.ixtario.chocofoodapp.domain.models.review.ReviewChipItem
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository

import org.json.JSONObject

/**
 * refreshIntervalMs is read only by orderDetailWithInterval; the default of 15000 ms gives a
 * 15-second pause between polls.
 */
class OrderRepository(
    internal val api: Api,
    private val refreshIntervalMs: Long = 15000L
) : OrderDomainRepository, CoroutineCaller {

    /**
     * The flow is cold: each collection makes one request, emits exactly one Result and completes,
     * so collecting twice calls the API twice.
     */
    override fun orderDetail(token: String, orderId: Int): Flow<Result<OrderDetailResponseItemV2>> = flow {
        emit(apiCall(apiCall = OrderRepositoryOrderDetailOrderDetailClosure1x1(this@OrderRepository, token, orderId)))
    }

    override fun orderDetailWithInterval(
        token: String,
        orderId: Int
    ): Flow<Result<OrderDetailResponseItemV2>> = flow {
        // Polls the order detail until the collector is cancelled.
        while (true) {
            emit(apiCall(apiCall = OrderRepositoryOrderDetailWithIntervalOrderDetailClosure1x1(this@OrderRepository, token, orderId)))
            // The delay comes after emit, so the first result arrives without waiting. Emit
            // suspends until the collector has taken the value, so the real period is 15 seconds
            // plus the collector's handling time. With the default interval, a collector that
            // takes 2 seconds per value sees requests about 17 seconds apart. The delay is also
            // where cancelling the collector ends the loop.
            delay(refreshIntervalMs)
        }
    }

    override suspend fun createReviewV2(token: String, restaurantID: String, data: HashMap<String, Any>): Result<Unit> =
        apiCall { api.createReviewV2(token, restaurantID, data) }

    /**
     * Failures here reach the subscriber through the Observable's error channel, not through a
     * Result as in the suspend methods.
     */
    override fun orderDeliveryState(orderHash: String): Observable<Unit> = api.orderDeliveryState(orderHash)
        .map { OrderRepositoryOrderDeliveryStateClosure.invoke(it) }

    override fun orderDetailV2(token: String, orderId: Int): Observable<OrderDetailResponseItemV2> = api.orderDetailV2(token, orderId)
        .map { OrderRepositoryOrderDetailV2Closure.invoke(it) }

    /**
     * Unlike orderDetailV2 above, this variant suspends and returns one Result instead of a
     * stream.
     */
    override suspend fun orderDetailSuspendV2(
        token: String,
        orderId: Int
    ): Result<OrderDetailResponseItemV2> = apiCall {
        api.orderDetailSuspendV2(token, orderId)
    }

    override suspend fun ordersReview(token: String): Result<ReviewForOrders> =
        apiCall {
            api.ordersReview(token)
        }

    override suspend fun markOrderReview(token: String, orderCode: Int): Result<JSONObject> =
        apiCall {
            api.markOrderReview(token, orderCode)
        }

    override suspend fun getOrderPaymentStatus(
        token: String,
        orderCode: Int
    ): Flow<Result<BaseResponse<OrderPaymentStatusResponse>>> = flow {
        // The suspend modifier does not start the request: the flow builder defers it until the
        // returned Flow is collected, and each collection makes a fresh status request.
        emit(apiCall(apiCall = OrderRepositoryGetOrderPaymentStatusOrderPaymentStatusClosure2x1(this@OrderRepository, token, orderCode)))
    }

    override suspend fun orderReceiptStormy(
        token: String,
        orderId: Int
    ): Result<BaseResponse<OrderReceiptStormyV2>> =
        apiCall {
            api.orderReceiptStormy(token, orderId)
        }

    /**
     * The parameters arrive as (orderId, token) but are passed to Api as (token, orderId), so
     * callers must keep this method's order.
     */
    override suspend fun operatorsReview(orderId: Int, token: String): Result<ReviewItem.Results> =
        apiCall {
            api.operatorsReview(token, orderId)
        }

    override suspend fun checkInAppReviewAvailability(
        token: String,
        orderCode: Int
    ): Result<AppReviewAvailableResponse> = apiCall {
        api.appReviewAvailability(token, orderCode)
    }

    override suspend fun postInAppReviewSubmitted(
        token: String,
        data: HashMap<String, Any>
    ): Result<Unit> = apiCall {
        api.appReviewSubmmited(token, data)
    }

    override suspend fun getOrderCancelReasons(): Result<ArrayList<OrderCancelReason>> = apiCall {
        api.getOrderCancelReasons()
    }

    override suspend fun cancelOrderWithReason(
        token: String,
        orderId: Int,
        data: HashMap<String, Any>
    ): Result<BaseResponse<String>> = apiCall {
        api.cancelOrder(token, orderId, data)
    }

    /**
     * Only orderId is forwarded to Api here; token is not passed on.
     */
    override suspend fun getErrorReason(token: String, orderId: Int): Result<ErrorReason> = apiCall {
        api.getErrorReason(orderId)
    }

    override suspend fun getReviewChips(rating: Int): Result<BaseResponse<List<ReviewChipItem>>> = apiCall {
        api.getChips(rating)
    }

    override suspend fun getCharity(): Result<Charity> = apiCall {
        api.getCharity()
    }

    override suspend fun getChocoAccessToken(token: String, deviceID: String): Result<ChocoAccessToken> = apiCall {
        // deviceID goes into the request as the single "fingerprint" entry of a new map.
        api.getChocoAccessToken(token, hashMapOf("fingerprint" to deviceID))
    }

    override suspend fun getChocoAuthCode(
        token: String,
        deviceID: String,
        idempotencyKey: String,
        clientID: Int,
        redirectUri: String
    ): Result<ChocoAuthCode> = apiCall {
        // deviceID and idempotencyKey are passed by position, so their order must match the first
        // two parameters of api.getChocoAuthCode. The remaining arguments are passed by name.
        api.getChocoAuthCode(
            deviceID, idempotencyKey, auth = token, chocoClientId = clientID, redirectUri = redirectUri,
        )
    }

    /**
     * These three methods use bodies() from the data.error package instead of the map step used by
     * orderDeliveryState and orderDetailV2.
     */
    override fun orderDetailHermes(token: String, orderId: Int): Observable<OrderResponseItemHermes> =
        api.orderDetail(token, orderId).bodies()

    override fun orderReceipt(token: String, orderId: Int): Observable<OrderReceipt> =
        api.orderReceipt(token, orderId).bodies()

    override fun createReview(token: String, restaurantSlug: String, data: HashMap<String, Any>): Observable<ReviewCreate> =
        api.createReview(token, restaurantSlug, data).bodies()
}
