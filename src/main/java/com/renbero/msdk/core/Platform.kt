package com.renbero.msdk.core

/**
 * Get platform type
 *
 * return Platform type
 */
internal fun platformType(): PlatformType = PlatformType.ANDROID
