/*
 * When androidx.startup runs this initializer, it saves the application context into appContext so
 * header code can read the package name; it needs no other initializer to run first.
 */
package com.renbero.msdk.core

import android.content.Context
import androidx.startup.Initializer

/**
 * Initializer
 */
internal class ContextInitializer : Initializer<Context> {
    override fun create(context: Context): Context {
        val applicationContext = context.applicationContext
        appContext = applicationContext
        return applicationContext
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
