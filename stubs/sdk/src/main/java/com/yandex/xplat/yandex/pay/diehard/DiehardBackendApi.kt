// Stand-in for the Yandex Pay SDK's card-binding backend API (the SDK is not served): handed in by the host.
package com.yandex.xplat.yandex.pay.diehard

import com.yandex.xplat.common.XPromise
import com.yandex.xplat.yandex.pay.CheckBindingPaymentResponse
import com.yandex.xplat.yandex.pay.CheckPaymentRequest
import com.yandex.xplat.yandex.pay.NewCardBindingRequest
import com.yandex.xplat.yandex.pay.NewCardBindingResponse

interface DiehardBackendApi {
    fun newCardBinding(request: NewCardBindingRequest): XPromise<NewCardBindingResponse>
    fun checkBindingPayment(request: CheckPaymentRequest): XPromise<CheckBindingPaymentResponse>
}
