/*
 * Fixed-message exception; no ErrorCode entry names it, so ErrorCode.from yields UNKNOWN.
 */
package com.renbero.msdk.core.base.exceptions

internal class InteractorNotRunningException : Exception("Interactor not running")
