/*
 * Declares remote order operations: order detail, receipts, delivery state, reviews, cancellation,
 * charity, payment status and Choco payment tokens. Most calls are suspend functions returning
 * Result. Order detail is also offered as two Flows, a suspend call and an Observable, all
 * yielding OrderDetailResponseItemV2. The RxJava methods under the existing comment return other
 * model types (OrderResponseItemHermes, OrderReceipt, ReviewCreate) than their newer counterparts.
 * Request bodies are passed as HashMap<String, Any>, so field names and value types are not
 * checked at compile time.
 */
package kz.ixtario.chocofoodapp.domain.repository.order

import io.reactivex.Observable
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.core.util.Result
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
import org.json.JSONObject

interface OrderDomainRepository {
    /**
     * Returns a Flow, so a collector receives results over time. Each emission is wrapped in
     * Result rather than being a bare detail.
     */
    fun orderDetail(
        token: String,
        orderId: Int
    ): Flow<Result<OrderDetailResponseItemV2>>

    suspend fun orderDetailSuspendV2(
        token: String,
        orderId: Int
    ): Result<OrderDetailResponseItemV2>

    /**
     * Shares the element type of orderDetail, so collectors of either Flow can use the same
     * handling.
     */
    fun orderDetailWithInterval(
        token: String,
        orderId: Int
    ): Flow<Result<OrderDetailResponseItemV2>>

    fun orderDetailV2(
        token: String,
        orderId: Int
    ): Observable<OrderDetailResponseItemV2>

    /**
     * Wraps the receipt in both Result and BaseResponse, so a caller unwraps two layers to reach
     * OrderReceiptStormyV2.
     */
    suspend fun orderReceiptStormy(
        token: String,
        orderId: Int
    ): Result<BaseResponse<OrderReceiptStormyV2>>

    /**
     * Emits Unit, so subscribers learn only of success or error, with no state payload.
     */
    fun orderDeliveryState(orderHash: String): Observable<Unit>

    suspend fun getReviewChips(rating: Int): Result<BaseResponse<List<ReviewChipItem>>>

    suspend fun getOrderCancelReasons(): Result<ArrayList<OrderCancelReason>>

    /**
     * Identifies the restaurant by ID, whereas the RxJava createReview at the end keys it by slug.
     */
    suspend fun createReviewV2(
        token: String,
        restaurantID: String,
        data: HashMap<String, Any>
    ): Result<Unit>

    suspend fun ordersReview(token: String): Result<ReviewForOrders>

    suspend fun operatorsReview(
        orderId: Int,
        token: String
    ): Result<ReviewItem.Results>

    suspend fun postInAppReviewSubmitted(
        token: String,
        data: HashMap<String, Any>
    ): Result<Unit>

    suspend fun getCharity(): Result<Charity>

    /**
     * Marked suspend although it already returns a Flow, so it must be called from a coroutine
     * before the Flow can be collected.
     */
    suspend fun getOrderPaymentStatus(
        token: String,
        orderCode: Int
    ): Flow<Result<BaseResponse<OrderPaymentStatusResponse>>>

    suspend fun getChocoAccessToken(
        token: String,
        deviceID: String
    ): Result<ChocoAccessToken>

    /**
     * Takes an idempotencyKey alongside the device id, client id and redirect URI, the usual
     * inputs of an authorization-code request.
     */
    suspend fun getChocoAuthCode(
        token: String,
        deviceID: String,
        idempotencyKey: String,
        clientID: Int,
        redirectUri: String
    ): Result<ChocoAuthCode>

    suspend fun getErrorReason(
        token: String,
        orderId: Int
    ): Result<ErrorReason>

    /**
     * Returns a raw org.json JSONObject instead of a model, so callers read fields by key.
     */
    suspend fun markOrderReview(
        token: String,
        orderCode: Int
    ): Result<JSONObject>


    suspend fun checkInAppReviewAvailability(
        token: String,
        orderId: Int
    ): Result<AppReviewAvailableResponse>

    /**
     * orderId selects the order and data carries the reason fields. The reply comes back as a
     * String inside BaseResponse, wrapped in Result.
     */
    suspend fun cancelOrderWithReason(
        token: String,
        orderId: Int,
        data: HashMap<String, Any>
    ): Result<BaseResponse<String>>

    // The MVP screens' requests (middle version)
    fun orderDetailHermes(token: String, orderId: Int): Observable<OrderResponseItemHermes>

    fun orderReceipt(token: String, orderId: Int): Observable<OrderReceipt>

    fun createReview(token: String, restaurantSlug: String, data: HashMap<String, Any>): Observable<ReviewCreate>
}
