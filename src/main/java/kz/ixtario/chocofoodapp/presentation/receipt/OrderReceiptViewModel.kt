/*
 * Loads an order's receipt through the use case and exposes the raw result as LiveData, plus the
 * chosen receipt and a loading flag as StateFlows. Each getOrderReceipt call launches a coroutine
 * in viewModelScope that raises the flag, awaits the use case, publishes the result and then
 * lowers the flag.
 */
package kz.ixtario.chocofoodapp.presentation.receipt

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.OrderReceiptStormyV2
import kz.ixtario.chocofoodapp.domain.models.Receipt
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderReceiptStormyUseCase

@HiltViewModel
class OrderReceiptViewModel @Inject constructor(
    private val getOrderReceiptStormyUseCase: GetOrderReceiptStormyUseCase
): ViewModel() {

    /**
     * Starts as null; a Success with no receipts sets it back to null, while a failed load keeps
     * the previous value.
     */
    private val _orderReceipt = MutableStateFlow<Receipt?>(null)
    val orderReceipt: StateFlow<Receipt?> = _orderReceipt.asStateFlow()

    private val _isProgressBarVisible = MutableStateFlow(false)
    val isProgressBarVisible: StateFlow<Boolean> = _isProgressBarVisible.asStateFlow()

    private val _orderCheck = MutableLiveData<Result<BaseResponse<OrderReceiptStormyV2>>>()
    val orderCheck: LiveData<Result<BaseResponse<OrderReceiptStormyV2>>> = _orderCheck


    fun getOrderReceipt(orderId: Int) {
        viewModelScope.launch {
            setProgressBar(true)
            val result = getOrderReceiptStormyUseCase.invoke(orderId)
            // orderCheck receives every result, failures included, before orderReceipt is updated.
            _orderCheck.value = result
            // The screen reads orderReceipt: the order's first receipt, its sale.
            if (result is Success) _orderReceipt.value = result.data.result?.receipts?.firstOrNull()
            // Overlapping calls share one flag, so the first call to finish hides the progress bar
            // while the others are still running.
            setProgressBar(false)
        }
    }

    private fun setProgressBar(value: Boolean) {
        _isProgressBarVisible.value = value
    }
}
