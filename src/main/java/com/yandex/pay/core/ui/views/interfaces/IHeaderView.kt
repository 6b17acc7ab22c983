/*
 * Header contract with a back-button callback, root flag and a read-only avatar view.
 */
package com.yandex.pay.core.ui.views.interfaces

public interface IHeaderView: UpdatingView<IHeaderView> {
    var onBackButtonClick: () -> Unit
    var root: Boolean
    val avatar: IAvatarView
}
