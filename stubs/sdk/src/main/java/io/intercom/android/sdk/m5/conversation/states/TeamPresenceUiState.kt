// Stand-in for the support-chat SDK's team presence header state (not served): keeps what it is given.
package io.intercom.android.sdk.m5.conversation.states

import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper
import io.intercom.android.sdk.models.Header
import io.intercom.android.sdk.models.OpenMessengerResponse

class TeamPresenceUiState(
    val title: String,
    val subtitles: List<Header.Expanded.Body>,
    val avatarType: OpenMessengerResponse.AvatarType,
    val avatars: List<AvatarWrapper>,
    val details: List<String>,
    val links: List<String>,
    val isBot: Boolean,
)
