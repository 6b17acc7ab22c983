/*
 * Implements the ordering domain repository over two injected Api instances: scalarApi handles
 * both secure-request calls and api handles everything else. Suspend methods run their request
 * inside apiCall from CoroutineCaller and hand back a Result, while the Observable methods return
 * the Api stream passed through bodies(). The class keeps no state beyond the two Api references.
 */
package kz.ixtario.chocofoodapp.data.repository.ordering

import io.reactivex.Observable
import java.util.HashMap

import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.data.error.bodies
import kz.ixtario.chocofoodapp.domain.models.CourierTrackNetworkItem
import kz.ixtario.chocofoodapp.domain.models.ETA
import kz.ixtario.chocofoodapp.domain.models.OrderCreateResponseStormyV2
import kz.ixtario.chocofoodapp.domain.models.OrderItemStatus
import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes
import kz.ixtario.chocofoodapp.domain.models.OrderingItem
import kz.ixtario.chocofoodapp.domain.models.QuasaViaStatusItem
import kz.ixtario.chocofoodapp.domain.models.SecureRequestItem
import kz.ixtario.chocofoodapp.domain.models.order.DeliveryOrder
import kz.ixtario.chocofoodapp.domain.repository.ordering.OrderingDomainRepository

class OrderingRepository(
    private val api: Api,
    private val scalarApi: Api
) : OrderingDomainRepository, CoroutineCaller {

    override suspend fun secureRequestSuspend(
        url: String,
        data: HashMap<String, Any>
    ): Result<SecureRequestItem> =
        apiCall {
            // A missing body becomes an empty string rather than null, so SecureRequestItem always
            // receives a non-null body even when the server sent none.
            scalarApi.secureRequestSuspend(
                url,
                data
            ).let { response ->
                // Pair the raw body with the URL the request actually ended up at
                SecureRequestItem(
                    response.body() ?: "",
                    response.raw().request.url.toString()
                )
            }
        }


    /**
     * orderingItem may be null and is only forwarded to apiCall as params; the request payload
     * sent to the server is data alone.
     */
    override suspend fun createOrderHermesStormyV2Suspend(
        token: String,
        data: HashMap<String, Any>,
        orderingItem: OrderingItem?
    ): Result<OrderCreateResponseStormyV2> {
        // Uses a fixed absolute URL instead of the API's base URL, so a base URL change does not
        // move this endpoint. A refusal is mapped with the order's dishes (NetworkErrorHandlers).
        return apiCall(params = orderingItem) {
            api.createOrderHermesStormyV2Suspend(
                "https://foodservice.example/api/v2/orders/",
                token,
                data
            )
        }
    }

    override suspend fun getCourierTrack(deliveryRequestId: String): Result<CourierTrackNetworkItem> {
        return apiCall {
            // The id is concatenated as is, without encoding, between fixed path segments and a
            // trailing slash; for example id abc gives a path ending in order-uuid/abc/.
            val url =
                "https://delivery.foodservice.example/api/order/order-uuid/" + deliveryRequestId + "/"
            api.getCourierTrackNetwork(url)
        }
    }

    override suspend fun getDeliveryOrder(deliveryRequestId: String): Result<DeliveryOrder> =
        apiCall {
            // Unlike getCourierTrack, the raw id goes straight to the Api method, so its URL is
            // built from that Api declaration.
            api.getDeliveryOrder(deliveryRequestId)
        }

    override suspend fun getEtaForOrder(
        token: String,
        orderCode: String
    ): Result<List<ETA>> =
        apiCall {
            api.ordersETA(token, orderCode)
        }

    /**
     * Passes a relative path, whereas createOrderHermesStormyV2Suspend passes a fixed absolute URL
     * for its create call.
     */
    override fun createOrderHermes(token: String, order: HashMap<String, Any>): Observable<OrderResponseItemHermes> =
        api.createOrderHermes("orders/order/new/", token, order).bodies()

    override fun orderStatuses(token: String, orderId: Int): Observable<ArrayList<OrderItemStatus>> =
        api.orderStatuses(token, orderId).bodies()

    override fun quasaViaAvailability(): Observable<QuasaViaStatusItem> =
        api.quasaViaAvailability().bodies()

    override fun repayOrder(token: String, data: HashMap<String, Any>): Observable<OrderResponseItemHermes> =
        api.repayOrder(token, data).bodies()

    /**
     * The URL is passed through unchanged and, as in secureRequestSuspend, the call goes to
     * scalarApi instead of api.
     */
    override fun secureRequest(url: String, data: HashMap<String, Any>): Observable<String> =
        scalarApi.secureRequest(url, data).bodies()
}
