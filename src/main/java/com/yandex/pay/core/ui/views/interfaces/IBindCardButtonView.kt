/*
 * Contract for a bind-card button with a title, disabled flag, click handler and one of four
 * states.
 */
package com.yandex.pay.core.ui.views.interfaces

public interface IBindCardButtonView: UpdatingView<IBindCardButtonView> {
    public enum class State {
        PROGRESS,
        DONE,
        NORMAL,
        ERROR
    }

    var title: String
    var disabled: Boolean
    var onClick: () -> Unit
    var state: State
}
