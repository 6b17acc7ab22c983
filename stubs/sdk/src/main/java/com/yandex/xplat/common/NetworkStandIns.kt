// Stand-in for the xplat common network pieces of the Yandex Pay SDK (the SDK is not served): they keep what they are given.
package com.yandex.xplat.common

import okhttp3.Interceptor
import okhttp3.OkHttpClient

enum class NetworkMethod { GET, POST }

class NetworkConfig(
    val logging: Boolean,
    val sslContextCreator: SSLContextCreator,
    val interceptors: List<Interceptor>,
    val stethoProxy: StethoProxy?,
    val extra: Any?,
)

class EncodedRequestParameters(val params: MapJSONItem)

sealed class RequestEncoder {
    fun encodeRequest(params: MapJSONItem) = EncodedRequestParameters(params)

    class UrlRequestEncoder(val method: NetworkMethod, val serializer: JSONSerializer) : RequestEncoder()
    class JsonRequestEncoder(val serializer: JSONSerializer) : RequestEncoder()
}

/** Leaves the client's TLS settings as they are. */
class TrustAllSSLContextCreator : SSLContextCreator {
    override fun createSSLConfiguredClient(httpBuilder: OkHttpClient.Builder): OkHttpClient.Builder = httpBuilder
}

class UriQueryParameter(val name: String, val value: String)

class DefaultUri(private val uri: android.net.Uri) : Uri {
    override val absoluteString: String get() = uri.toString()
    override val scheme: String get() = uri.scheme.orEmpty()
    override val host: String get() = uri.host.orEmpty()
    override val path: String get() = uri.path.orEmpty()
    override val query: String get() = uri.query.orEmpty()
    override val fragment: String get() = uri.fragment.orEmpty()
    override val allQueryParameters: List<UriQueryParameter>
        get() = queryParameterNames.flatMap { n -> getQueryParameters(n).map { UriQueryParameter(n, it) } }
    override val queryParameterNames: List<String> get() = uri.queryParameterNames.toList()
    override val pathSegments: List<String> get() = uri.pathSegments
    override val isFileUri: Boolean get() = uri.scheme == "file"
    override fun getQueryParameters(name: String): List<String> = uri.getQueryParameters(name)
    override fun getQueryParameter(name: String): String? = uri.getQueryParameter(name)
    override fun builder(): UriBuilder = Builder(uri.buildUpon())

    private class Builder(private val b: android.net.Uri.Builder) : UriBuilder {
        override fun setAllQueryParameters(values: List<UriQueryParameter>) = apply { clearQuery(); values.forEach { appendQueryParameter(it.name, it.value) } }
        override fun clearQuery() = apply { b.clearQuery() }
        override fun appendQueryParameter(name: String, value: String) = apply { b.appendQueryParameter(name, value) }
        override fun setScheme(value: String) = apply { b.scheme(value) }
        override fun setHost(value: String) = apply { b.authority(value) }
        override fun setPath(value: String) = apply { b.path(value) }
        override fun setFragment(value: String) = apply { b.fragment(value) }
        override fun build(): Uri = DefaultUri(b.build())
    }
}
