/*
 * Checks only the receiver's type: it is true just for NetworkIsNotAvailableException, not for a
 * wrapper whose cause is one.
 */
package com.renbero.msdk.core.base.exceptions

internal fun Throwable.isNetworkUnavailableException(): Boolean {
    return this is NetworkIsNotAvailableException
}
