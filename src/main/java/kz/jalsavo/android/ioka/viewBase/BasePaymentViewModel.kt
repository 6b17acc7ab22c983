package kz.jalsavo.android.ioka.viewBase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kz.jalsavo.android.ioka.presentation.flows.common.PaymentState

abstract class BasePaymentViewModel : ViewModel() {
    /**
     * Starts at DEFAULT so observers always receive a state; only this class and its subclasses can change it.
     */
    protected val _payState = MutableLiveData<PaymentState>(PaymentState.DEFAULT)
    val payState: LiveData<PaymentState> = _payState

    fun startPayment() {}
}
