package com.renbero.msdk.core

/**
 * Get platform type
 *
 * return Platform type
 */
internal actual fun platformType(): PlatformType = PlatformType.ANDROID
