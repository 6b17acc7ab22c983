/*
 * Gathers device, locale and app facts for the request headers built in MSDKCoreSessionConfigKt.
 * appContext is null until ContextInitializer sets it, and until then getAppBundleId returns null.
 * The UserAgentData extensions use their receiver only for the app version; both language values
 * come from the system locales.
 */
package com.renbero.msdk.core

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine

/**
 * Application context, set by [ContextInitializer]
 */
var appContext: Context? = null

/**
 * A single OkHttp engine with default settings, shared by every reader of this top-level value.
 */
val defaultPlatformEngine: HttpClientEngine = OkHttpEngine(OkHttpConfig())

/**
 * Get system time
 *
 * return System time in milliseconds
 */
internal val systemTimeInMillis: Long
    get() = System.currentTimeMillis()

/**
 * Get device ID
 *
 * return Device ID
 */
internal fun getDeviceId(): String {
    // Joins the last digit of each Build field's length with Build.ID placed in the middle, so a
    // BOARD of length 13 adds '3'; the output depends only on Build values.
    return "" +
            Build.BOARD.length % 10 +
            Build.BRAND.length % 10 +
            Build.DEVICE.length % 10 +
            Build.DISPLAY.length % 10 +
            Build.HOST.length % 10 +
            Build.ID +
            Build.MANUFACTURER.length % 10 +
            Build.MODEL.length % 10 +
            Build.PRODUCT.length % 10 +
            Build.TAGS.length % 10 +
            Build.TYPE.length % 10 +
            Build.USER.length % 10
}

internal fun getAppBundleId(): String? = appContext?.packageName

internal val UserAgentData?.xUserAgent: String
    get() {
        val appVersion = this?.applicationInfo?.version
        val libVersion = BuildKonfig.version
        val platform = platformType().name
        val androidVersion = Build.VERSION.RELEASE
        val deviceModel = Build.MODEL

        // With app version '2.0' this gives 'mSDK; ANDROID; <release>; <model>; mobile SDK;
        // 1.0.1,2.0'; a null or empty version drops the comma suffix.
        return "mSDK; $platform; $androidVersion; $deviceModel; mobile SDK; $libVersion${if (!appVersion.isNullOrEmpty()) ",$appVersion" else ""}"
    }

internal val UserAgentData?.xLanguage: String
    get() = systemLocale

internal val UserAgentData?.acceptLanguage: String
    get() = acceptLanguages()

private val systemLocale: String
    get() {
        val locales: LocaleList = LocaleList.getDefault()
        // Only the language of the first default locale is used, e.g. 'en' for en-US.
        return locales.get(0).language
    }

fun acceptLanguages(): String {
    val languages: MutableList<String> = mutableListOf()
    val localeList: LocaleList = Resources.getSystem().configuration.locales

    for (i in 0 until localeList.size()) {
        // Keeps the part before the first hyphen, so en-US and en-GB both add 'en' and repeated
        // codes stay in the list.
        localeList.get(i).toLanguageTag().split("-").firstOrNull()?.let {
            languages.add(it)
        }
    }

    // Comma-joined with no quality weights, e.g. 'en,en,de'; an empty locale list yields an empty
    // string.
    return languages.joinToString(",")
}
