/*
 * Converts a user-info DTO into an unresolved user profile, keeping name and uid and parsing
 * optional avatar URLs.
 */
package com.yandex.pay.core.mappers.xplat

import android.net.Uri

import com.yandex.pay.core.data.Uid
import com.yandex.pay.core.data.UserProfile
import com.yandex.pay.core.models.dto.UserInfoDto

internal class UserInfoXPlatMapper : Mapper<UserInfoDto, UserProfile.Unresolved> {
    /**
     * requireNotNull throws IllegalArgumentException when name or uid is null; a missing avatar or
     * URL only leaves that Uri null.
     */
    override fun map(model: UserInfoDto) = UserProfile.Unresolved(
        name = requireNotNull(model.name),
        uid = Uid(requireNotNull(model.uid)),
        lodpiAvatarUri = model.avatar?.lodpiUrl?.let { Uri.parse(it) },
        hidpiAvatarUri = model.avatar?.hidpiUrl?.let { Uri.parse(it) },
    )
}
