/*
 * A ViewModel built through javax.inject constructor injection, which keeps the order-detail use
 * case as a private dependency.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder.trackorder

import androidx.lifecycle.ViewModel

import javax.inject.Inject

import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderDetailUseCase

class AlternativeTrackOrderViewModel @Inject constructor(
    private val getOrderDetail: GetOrderDetailUseCase
) : ViewModel() {

}
