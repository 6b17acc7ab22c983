/*
 * Runs a block against the receiver as its concrete type T, then calls update once, so a batch of
 * property changes is applied together. The reified type lets the runtime check throw when the
 * receiver is not a T.
 */
@file:JvmName("UpdatingViewKt")

package com.yandex.pay.core.ui.views.interfaces

public inline fun <reified T: View> UpdatingView<T>.updating(block: T.() -> Unit) {
    if (this !is T) {
        throw IllegalStateException("Updating can be called only on objects implementing CRTP with UpdatingView")
    }

    this.block()

    update()
}
