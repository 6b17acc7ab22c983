/*
 * Keeps the name of the method that was not found; ErrorCode maps it to SERVER_METHOD_NOT_FOUND.
 */
package com.renbero.msdk.core.base.exceptions

internal class ServerMethodNotFoundException(val method: String) : Exception("Not found method: $method")
