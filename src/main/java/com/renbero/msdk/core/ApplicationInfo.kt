package com.renbero.msdk.core

/**
 * Represents info about your app
 *
 */
@Suppress("MemberVisibilityCanBePrivate")
class ApplicationInfo(
    /**
     * Current app version
     *
     * property version actual app version (like '1.0.0') or null
     */
    val version: String? = null,

    /**
     * Current app bundle id
     *
     * property bundleId actual app bundle id (like 'com.compose.login') or null
     */
    val bundleId: String? = null,

    /**
     * Current app name
     *
     * property appName actual app name (like 'TestApp') or null
     */
    val appName: String? = null,
)
