package com.renbero.msdk.core.base

/**
 * The base type for requests that must pass a check before they are sent.
 */
abstract class Request {

    /**
     * Returns true if this [Request] is valid.
     */
    internal abstract fun validate(): Boolean
}
