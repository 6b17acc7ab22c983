/*
 * Copies the error string from a Payload onto an IErrorTextView inside view.updating. The
 * presenter holds no fields, so one instance keeps no state between views.
 */
package com.yandex.pay.core.ui.views.presenters

import com.yandex.pay.core.ui.views.interfaces.IErrorTextView
import com.yandex.pay.core.ui.views.interfaces.Presenter
import com.yandex.pay.core.ui.views.interfaces.updating

internal class ErrorTextViewPresenter: Presenter<ErrorTextViewPresenter.Payload, IErrorTextView> {

    class Payload(val error: String)

    override fun present(data: Payload, view: IErrorTextView) =
        view.updating {
            error = data.error
        }
}
