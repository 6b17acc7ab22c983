// Stand-in for the Yandex Pay SDK's REST method names (the SDK is not served).
package com.yandex.pay.core.network

internal enum class RestMethod(val value: String) { GET("GET") }
