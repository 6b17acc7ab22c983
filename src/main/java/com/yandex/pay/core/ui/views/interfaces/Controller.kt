/*
 * Contract for attaching nullable data to a view and later detaching it.
 */
package com.yandex.pay.core.ui.views.interfaces

public interface Controller<Data: Any, V: View> {
    fun bind(data: Data?, view: V)
    fun unbind(view: V)
}
