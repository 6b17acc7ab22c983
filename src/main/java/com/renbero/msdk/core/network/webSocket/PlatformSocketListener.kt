/*
 * Declares the callbacks a platform socket reports: open, messages, failure, closing and closed.
 */
package com.renbero.msdk.core.network.webSocket

internal interface PlatformSocketListener {
    fun onOpen()
    fun onMessage(msg: String)
    fun onFailure(t: Throwable)
    fun onClosing(code: Int, reason: String)
    fun onClosed(code: Int, reason: String)
}
