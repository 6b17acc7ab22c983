// Stand-in for the Yandex Pay SDK's user info payload (the SDK is not served).
package com.yandex.pay.core.models.dto

import kotlinx.serialization.Serializable

@Serializable
internal class UserInfoDto(
    val name: String? = null,
    val uid: String? = null,
    val avatar: AvatarDto? = null,
)
