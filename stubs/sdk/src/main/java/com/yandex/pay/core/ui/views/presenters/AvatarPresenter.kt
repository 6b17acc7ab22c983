// Stand-in for the Yandex Pay SDK's avatar presenter payloads (the SDK is not served).
package com.yandex.pay.core.ui.views.presenters

import com.yandex.pay.core.data.UserProfile

internal class AvatarPresenter {
    sealed interface Payload {
        object Loading : Payload
        class Data(val profile: UserProfile.Resolved, val isYandexPayUser: Boolean) : Payload
    }
}
