/*
 * Declares a check that turns a binding payment response into either a polling step or an error.
 */
package com.yandex.xplat.yandex.pay.polling

import com.yandex.xplat.common.Result
import com.yandex.xplat.yandex.pay.CheckBindingPaymentResponse

interface CheckBindingPaymentPolling {
    fun checkResponse(response: CheckBindingPaymentResponse): Result<PollingStep>
}
