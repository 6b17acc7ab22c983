/*
 * Base for views whose property changes take effect when update is called. T is meant to be the
 * implementing type itself.
 */
package com.yandex.pay.core.ui.views.interfaces

public interface UpdatingView<T: View>: View {
    fun update()
}
