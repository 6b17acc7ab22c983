/*
 * Builds the request header map from UserAgentData, device facts and build facts. A null receiver
 * still gives every header except X-Screen-Res and UI-Version.
 */
package com.renbero.msdk.core

/**
 * Unified model of required headers
 */
internal val UserAgentData?.customHeaders: Map<String, String> get() {
    return mutableMapOf<String, String>().apply {
        this["X-User-Agent"] = xUserAgent
        // For example, width 1080 and height 2400 give '1080x2400'.
        this@customHeaders?.screenInfo?.let { screenInfo ->
            this["X-Screen-Res"] = "${screenInfo.width}x${screenInfo.height}"
        }
        this["X-Language"] = xLanguage
        this["Accept-Language"] = acceptLanguage
        this["X-App-Data"] = "MsdkCore; ${BuildKonfig.group}"
        // Falls back to the library group until appContext is set.
        this["X-Host-App-Data"] = getAppBundleId() ?: BuildKonfig.group
        this["X-Vendor-Id"] = getDeviceId() ?: ""
        this["Core-Version"] = BuildKonfig.version
        this@customHeaders?.applicationInfo?.version?.takeIf { it.isNotEmpty() }?.let {
            this["UI-Version"] = it
        }
    }
}
