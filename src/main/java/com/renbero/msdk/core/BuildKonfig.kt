/*
 * Holds the library version and group that the request headers report.
 */
package com.renbero.msdk.core

internal object BuildKonfig {
    val version: String = "1.0.1"
    val group: String = "com.renbero.msdk.core"
}
