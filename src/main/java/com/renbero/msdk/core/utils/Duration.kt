/*
 * Wraps a time span as milliseconds. The private constructor forces callers through the two
 * factories, and seconds multiplies its value by 1000.
 */
package com.renbero.msdk.core.utils

/**
 * A span of time kept in milliseconds; build it with [seconds] or [millis].
 */
class Duration private constructor(val millis: Long) {
    companion object {
        fun millis(value: Long): Duration = Duration(value)
        fun seconds(value: Long): Duration = Duration(value * 1000)
    }
}
