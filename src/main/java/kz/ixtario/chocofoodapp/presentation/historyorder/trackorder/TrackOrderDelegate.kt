/*
 * A callback contract whose implementer receives a half and a collapse height pair and an order
 * detail object.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder.trackorder

import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2

interface TrackOrderDelegate {
    fun changeStateHeight(halfHeight : Int, collapseHeight : Int)
    fun setOrderDetailData(orderDetail : OrderDetailResponseItemV2)
}
