/*
 * Contract for rendering non-null data into a view in one call.
 */
package com.yandex.pay.core.ui.views.interfaces

public interface Presenter<Data: Any, V: View> {
    fun present(data: Data, view: V)
}
