/*
 * Sends a UserInfoRequest through Network and decodes the JSON payload as a Payload, handing its
 * data to onSuccess. Network errors and decoding exceptions both go to onFailure.
 */
package com.yandex.pay.core.network

import com.yandex.pay.core.models.dto.Payload
import com.yandex.pay.core.models.dto.UserInfoDto
import com.yandex.pay.core.network.requests.UserInfoRequest
import com.yandex.pay.core.network.serializers.Serializer
import com.yandex.pay.core.network.serializers.decodeFromJson

internal class YPayApiImpl(
    private val network: Network,
    private val serializer: Serializer
) : YPayApi {

    override fun getUserInfo(onSuccess: (UserInfoDto) -> Unit, onFailure: (Throwable) -> Unit) {
        val request = UserInfoRequest()

        network.executeRequest(
            request = request,
            onSuccess = {
                val data = try {
                    // Decodes into a Payload wrapping UserInfoDto and keeps only its data; any
                    // mismatch throws into the catch.
                    serializer.decodeFromJson<Payload<UserInfoDto>>(it.payload).data
                } catch (e: Exception) {
                    onFailure(e)
                    // Returning at the executeRequest label skips onSuccess, so a decode failure
                    // is reported only once.
                    return@executeRequest
                }
                onSuccess(data)
            },
            onFailure = { onFailure(it) }
        )
    }
}
