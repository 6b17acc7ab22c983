/*
 * Contract for a view that shows one error string, applied through update.
 */
package com.yandex.pay.core.ui.views.interfaces

public interface IErrorTextView: UpdatingView<IErrorTextView> {
    var error: String
}
