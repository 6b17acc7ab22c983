/*
 * trustAll chooses TrustAllSSLContextCreator; otherwise it returns the pass-through
 * NoOpSSLContextCreator.
 */
package com.yandex.xplat.common

public fun createSSLContentCreator(trustAll: Boolean): SSLContextCreator {
    if (trustAll)
        return TrustAllSSLContextCreator()
    return NoOpSSLContextCreator()
}
