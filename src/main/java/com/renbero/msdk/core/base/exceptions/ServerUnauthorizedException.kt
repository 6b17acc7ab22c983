/*
 * Records the method whose authorisation failed; ErrorCode maps it to SERVER_UNAUTHORIZED.
 */
package com.renbero.msdk.core.base.exceptions

internal class ServerUnauthorizedException(val method: String) : Exception("Auth failure method: $method")
