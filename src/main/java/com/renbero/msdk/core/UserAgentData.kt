package com.renbero.msdk.core

/**
 * Represents data about user's hardware and apps
 *
 */
@Suppress("MemberVisibilityCanBePrivate")
class UserAgentData(
    /**
     * Current screen info
     *
     * property screenInfo actual DeviceScreenResolutionInfo or null
     */
    val screenInfo: DeviceScreenResolutionInfo? = null,

    val applicationInfo: ApplicationInfo? = null,

)
