package com.renbero.msdk.core

/**
 * Platform enum
 *
 */
enum class PlatformType {
    /** Android API */
    ANDROID,
    /** iOS API */
    IOS,
    /** Java API */
    JAVA
}
