// Stand-in for the Yandex Pay SDK's small view and lazy helpers (the SDK is not served).
package com.yandex.pay.core.extensions

import android.view.View

internal fun View.hide() { visibility = View.GONE }
internal fun View.show() { visibility = View.VISIBLE }
internal fun View.setVisible(visible: Boolean) = if (visible) show() else hide()

internal fun <T> lazyUnsafe(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

val Number.toDp: Float get() = getToDp()
