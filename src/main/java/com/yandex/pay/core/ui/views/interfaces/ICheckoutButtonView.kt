/*
 * Contract for a checkout button that shows a value string, with a disabled flag, click handler
 * and one of five states.
 */
package com.yandex.pay.core.ui.views.interfaces

public interface ICheckoutButtonView: UpdatingView<ICheckoutButtonView> {
    public enum class State {
        LOADING,
        CHECKING_OUT,
        CHECKED_OUT,
        NORMAL,
        ERROR
    }

    var value: String
    var disabled: Boolean
    var onClick: () -> Unit
    var state: State
}
