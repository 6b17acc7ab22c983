/*
 * Maps checkout payloads onto an ICheckoutButtonView. The public present switches on the sealed
 * Payload and hands each case to a private overload for that subtype. Each overload sets state,
 * disabled, value and onClick inside view.updating. Only Normal carries a price, which is
 * formatted with the currency and locale given at construction.
 */
package com.yandex.pay.core.ui.views.presenters

import com.yandex.pay.core.data.CurrencyCode
import com.yandex.pay.core.ui.views.interfaces.ICheckoutButtonView
import com.yandex.pay.core.ui.views.interfaces.Presenter
import com.yandex.pay.core.ui.views.interfaces.updating
import com.yandex.pay.core.utils.Formatter
import java.util.Currency
import java.util.Locale

internal class CheckoutButtonPresenter(
    currencyCode: CurrencyCode,
    locale: Locale
) : Presenter<CheckoutButtonPresenter.Payload, ICheckoutButtonView> {

    /**
     * Built once per presenter. Currency.getInstance throws IllegalArgumentException when
     * currencyCode.toString() is not a known ISO 4217 code, so a bad code fails at construction.
     */
    private val priceFormatter: Formatter = Formatter.PriceFormatter(
        currency = Currency.getInstance(currencyCode.toString()),
        locale = locale
    )

    sealed interface Payload {
        class Normal(val amount: String, val disabled: Boolean, val onClick: () -> Unit) : Payload
        object Loading : Payload
        object CheckoutInProgress : Payload
        object CheckedOut : Payload
        object Error : Payload
    }

    /**
     * The smart cast in each branch picks the matching private overload. A new Payload subtype
     * needs its own overload and its own branch here.
     */
    override fun present(data: Payload, view: ICheckoutButtonView) {
        when (data) {
            is Payload.Normal -> present(data, view)
            is Payload.CheckoutInProgress -> present(data, view)
            is Payload.Loading -> present(data, view)
            is Payload.CheckedOut -> present(data, view)
            is Payload.Error -> present(data, view)
        }
    }

    /**
     * Every overload assigns all four fields, so no click handler or price from an earlier payload
     * stays on the view.
     */
    private fun present(data: Payload.Normal, view: ICheckoutButtonView) =
        view.updating {
            state = ICheckoutButtonView.State.NORMAL
            disabled = data.disabled
            value = priceFormatter.format(data.amount)
            onClick = data.onClick
        }

    /**
     * Loading, CheckoutInProgress, CheckedOut and Error differ only in state. Each disables the
     * button, blanks the value and installs a no-op click handler.
     */
    private fun present(data: Payload.Loading, view: ICheckoutButtonView) =
        view.updating {
            state = ICheckoutButtonView.State.LOADING
            disabled = true
            value = ""
            onClick = {}
        }

    private fun present(data: Payload.CheckoutInProgress, view: ICheckoutButtonView) =
        view.updating {
            state = ICheckoutButtonView.State.CHECKING_OUT
            disabled = true
            value = ""
            onClick = {}
        }

    private fun present(data: Payload.CheckedOut, view: ICheckoutButtonView) =
        view.updating {
            state = ICheckoutButtonView.State.CHECKED_OUT
            disabled = true
            value = ""
            onClick = {}
        }

    private fun present(data: Payload.Error, view: ICheckoutButtonView) =
        view.updating {
            state = ICheckoutButtonView.State.ERROR
            disabled = true
            value = ""
            onClick = {}
        }
}
