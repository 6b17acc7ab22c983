/*
 * Returns the OkHttp builder untouched, so the client keeps whatever TLS setup the builder already
 * has.
 */
package com.yandex.xplat.common

import okhttp3.OkHttpClient

class NoOpSSLContextCreator : SSLContextCreator {
    override fun createSSLConfiguredClient(httpBuilder: OkHttpClient.Builder): OkHttpClient.Builder {
        return httpBuilder
    }
}
