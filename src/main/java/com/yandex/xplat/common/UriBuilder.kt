/*
 * Each setter returns a builder so that calls can be chained, and build produces the resulting
 * Uri.
 */
package com.yandex.xplat.common

interface UriBuilder {
    fun setAllQueryParameters(values: List<UriQueryParameter>): UriBuilder
    fun clearQuery(): UriBuilder
    fun appendQueryParameter(name: String, value: String): UriBuilder
    fun setScheme(value: String): UriBuilder
    fun setHost(value: String): UriBuilder
    fun setPath(value: String): UriBuilder
    fun setFragment(value: String): UriBuilder
    fun build(): Uri
}
