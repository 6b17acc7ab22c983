/*
 * Declares a logging contract with info, warn and error severity levels.
 */
package com.yandex.xplat.common

interface Logger {
    fun info(message: String)
    fun warn(message: String)
    fun error(message: String)
}
