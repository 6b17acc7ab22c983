/*
 * Hook that can modify an OkHttp client builder, with a separate init call.
 */
package com.yandex.xplat.common

import okhttp3.OkHttpClient

public interface StethoProxy {
    public fun patch(clientBuilder: OkHttpClient.Builder)
    public fun init()
}
