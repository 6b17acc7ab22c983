/*
 * Read-only view of a parsed URI, from which a UriBuilder can be obtained to produce a changed
 * copy.
 */
package com.yandex.xplat.common

interface Uri {
    val absoluteString: String
    val scheme: String
    val host: String
    val path: String
    val query: String
    val fragment: String
    val allQueryParameters: List<UriQueryParameter>
    val queryParameterNames: List<String>
    val pathSegments: List<String>
    val isFileUri: Boolean

    /**
     * Returns every value given for a name that repeats in the query.
     */
    fun getQueryParameters(name: String): List<String>

    /**
     * Nullable, so an absent parameter yields null rather than an empty string.
     */
    fun getQueryParameter(name: String): String?

    fun builder(): UriBuilder
}
