/*
 * Declares order placement and tracking calls: creating and repaying orders, courier track,
 * delivery order and ETA lookups, and secure requests to a given URL. Suspend forms return Result,
 * while the RxJava forms after the existing comment return Observable. createOrderHermes and
 * repayOrder both yield OrderResponseItemHermes.
 */
package kz.ixtario.chocofoodapp.domain.repository.ordering

import io.reactivex.Observable
import java.util.HashMap
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.CourierTrackNetworkItem
import kz.ixtario.chocofoodapp.domain.models.ETA
import kz.ixtario.chocofoodapp.domain.models.OrderCreateResponseStormyV2
import kz.ixtario.chocofoodapp.domain.models.OrderItemStatus
import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes
import kz.ixtario.chocofoodapp.domain.models.OrderingItem
import kz.ixtario.chocofoodapp.domain.models.QuasaViaStatusItem
import kz.ixtario.chocofoodapp.domain.models.SecureRequestItem
import kz.ixtario.chocofoodapp.domain.models.order.DeliveryOrder

interface OrderingDomainRepository {
    /**
     * orderingItem defaults to null, so callers may pass only the token and request map.
     */
    suspend fun createOrderHermesStormyV2Suspend(
        token: String,
        data: HashMap<String, Any>,
        orderingItem: OrderingItem? = null
    ): Result<OrderCreateResponseStormyV2>

    /**
     * Keyed by deliveryRequestId alone, with no token, as is getDeliveryOrder.
     */
    suspend fun getCourierTrack(deliveryRequestId: String): Result<CourierTrackNetworkItem>

    suspend fun getDeliveryOrder(deliveryRequestId: String): Result<DeliveryOrder>

    suspend fun getEtaForOrder(
        token: String,
        orderCode: String
    ): Result<List<ETA>>

    /**
     * Returns a SecureRequestItem, while the RxJava secureRequest emits a raw String for the same
     * url and data inputs.
     */
    suspend fun secureRequestSuspend(
        url: String,
        data: HashMap<String, Any>
    ): Result<SecureRequestItem>

    // The MVP screens' requests (middle version)
    fun createOrderHermes(token: String, order: HashMap<String, Any>): Observable<OrderResponseItemHermes>

    fun orderStatuses(token: String, orderId: Int): Observable<ArrayList<OrderItemStatus>>

    fun quasaViaAvailability(): Observable<QuasaViaStatusItem>

    fun repayOrder(token: String, data: HashMap<String, Any>): Observable<OrderResponseItemHermes>

    fun secureRequest(url: String, data: HashMap<String, Any>): Observable<String>
}
