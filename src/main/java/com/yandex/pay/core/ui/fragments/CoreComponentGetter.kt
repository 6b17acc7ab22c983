/*
 * Function object that asks the holder for the CoreComponent on each call, so the lookup happens
 * at invoke time, not when this object is built.
 */
package com.yandex.pay.core.ui.fragments

import com.yandex.pay.core.di.CoreComponent
import com.yandex.pay.core.di.CoreComponentHolder

internal class CoreComponentGetter(private val holder: CoreComponentHolder) : () -> CoreComponent {
    override fun invoke(): CoreComponent = holder.get()
}
