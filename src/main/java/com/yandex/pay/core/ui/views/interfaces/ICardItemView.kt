/*
 * Contract for a card list row with title, subtitle, nullable drawable resource id, loading flag,
 * click handler and a trailing accessory of three kinds.
 */
package com.yandex.pay.core.ui.views.interfaces

import androidx.annotation.DrawableRes

public interface ICardItemView: UpdatingView<ICardItemView> {
    public enum class AccessoryType {
        None,
        Disclosure,
        Checkmark;
    }

    var loading: Boolean
    var accessoryType: AccessoryType
    var title: String
    var subtitle: String
    @get:DrawableRes var image: Int?
    var onClick: () -> Unit

}
