/*
 * Copies every ICardItemView property from another item onto the receiver, including the same
 * click lambda. It calls update only when asked and returns the receiver for chaining.
 */
@file:JvmName("ICardItemViewKt")

package com.yandex.pay.core.ui.views.interfaces

public fun ICardItemView.from(other: ICardItemView, update: Boolean): ICardItemView {
    loading = other.loading
    accessoryType = other.accessoryType
    title = other.title
    subtitle = other.subtitle
    image = other.image
    onClick = other.onClick

    if (update) {
        this.update()
    }

    return this
}
