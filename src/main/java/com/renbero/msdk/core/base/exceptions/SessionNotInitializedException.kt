/*
 * Fixed-message exception that ErrorCode maps to SESSION_NOT_INITIALIZED.
 */
package com.renbero.msdk.core.base.exceptions

internal class SessionNotInitializedException : Exception("Session not initialized")
