/*
 * Wraps a component in a view model so the view model store retains it.
 */
package com.yandex.pay.core.di.infra

import androidx.lifecycle.ViewModel

internal class ScopedComponentHolder<out T>(
    val component: T
) : ViewModel()
