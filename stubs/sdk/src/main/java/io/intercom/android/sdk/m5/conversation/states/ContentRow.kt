// Stand-in for the support-chat SDK's conversation rows (not served): the row kinds the message list previews build.
package io.intercom.android.sdk.m5.conversation.states

import io.intercom.android.sdk.models.Part

sealed class ContentRow {
    class TemporaryExpectationRow(val message: String) : ContentRow()

    class TeamPresenceRow(val teamPresenceUiState: TeamPresenceUiState) : ContentRow()

    class MessageRow(val partWrapper: PartWrapper) : ContentRow() {
        class PartWrapper(
            val part: Part,
            val isLastPart: Boolean,
            val failedMessageResId: Int?,
            val isAdmin: Boolean,
            val showAvatar: Boolean,
            val appName: String,
            val isFailed: Boolean,
            val hasNextInGroup: Boolean = false,
            val sharpCornersShape: SharpCornersShape = SharpCornersShape(),
        )
    }

    class IntercomBadgeRow(val url: String) : ContentRow()
}
