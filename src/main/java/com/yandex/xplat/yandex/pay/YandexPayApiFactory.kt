/*
 * Builds a YandexPayApi for one user by wrapping the shared Network in a NetworkIntermediate with
 * two interceptors, and pairing it with a ResponseProcessor over the serializer.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONSerializer
import com.yandex.xplat.common.Network
import com.yandex.xplat.common.NetworkInterceptor
import com.yandex.xplat.common.NetworkIntermediate

class YandexPayApiFactory(private val network: Network, private val serializer: JSONSerializer) {

    /**
     * Each call builds a new interceptor list, with the auth interceptor placed before the uid
     * one; a null defaultUid is passed on unchanged.
     */
    fun createForUser(oauthToken: String, defaultUid: Int? = null) = YandexPayApi(
        NetworkIntermediate(
            network,
            mutableListOf<NetworkInterceptor>(PayMobileAuthInterceptor(oauthToken), DefaultUidAttachInterceptor(defaultUid))
        ),
        ResponseProcessor(serializer)
    )
}
