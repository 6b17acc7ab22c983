/*
 * Keeps one process-wide CoreComponent: init builds a new one and replaces any earlier instance,
 * and get fails until init has run.
 */
package com.yandex.pay.core.di

import android.content.Context
import com.yandex.pay.core.YandexPayLibConfig

/** Not public. Manages the lifecycle of the [CoreComponent]. */
internal object CoreComponentHolder {
    /**
     * Volatile so that a component set by init on one thread is seen by get on another.
     */
    @Volatile
    private var coreComponent: CoreComponent? = null

    fun init(
        applicationContext: Context,
        config: YandexPayLibConfig,
    ): CoreComponent {
        val component = CoreComponent(applicationContext, config)
        coreComponent = component
        return component
    }

    fun get(): CoreComponent {
        return checkNotNull(coreComponent) {
            "You need to initialize Y.Pay SDK. Call YandexPayLib.initialize() before using our SDK"
        }
    }
}
