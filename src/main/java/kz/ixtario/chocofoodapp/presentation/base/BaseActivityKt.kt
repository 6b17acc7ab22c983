/*
 * Returns a Context whose configuration uses the given language's locale and layout direction, and
 * also makes that locale the JVM default.
 */
@file:JvmName("BaseActivityKt")

package kz.ixtario.chocofoodapp.presentation.base

import android.content.Context
import android.content.res.Configuration

import java.util.Locale

@Suppress("DEPRECATION")
fun Context.setAppLocale(language: String): Context {
    val locale = Locale(language)
    Locale.setDefault(locale)
    val configuration = resources.configuration
    configuration.setLocale(locale)
    configuration.setLayoutDirection(locale)
    return createConfigurationContext(configuration)
}
