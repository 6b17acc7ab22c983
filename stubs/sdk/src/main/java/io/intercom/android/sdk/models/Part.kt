// Stand-in for the support-chat SDK's conversation part (not served): keeps its sender kind, blocks, style, replies and participant.
package io.intercom.android.sdk.models

import io.intercom.android.sdk.blocks.lib.models.Block

class Part private constructor(
    val participantIsAdmin: Boolean,
    val blocks: List<Block>,
    val style: String,
    val replyOptions: List<ReplyOption>,
) {
    var participant: Participant? = null
        private set

    fun setParticipant(participant: Participant) {
        this.participant = participant
    }

    class Builder {
        private var participantIsAdmin = false
        private var blocks = emptyList<Block>()
        private var style = ""
        private var replyOptions = emptyList<ReplyOption.Builder>()

        fun withParticipantIsAdmin(participantIsAdmin: Boolean) = apply { this.participantIsAdmin = participantIsAdmin }

        fun withBlocks(blocks: List<Block>) = apply { this.blocks = blocks }

        fun withStyle(style: String) = apply { this.style = style }

        fun withReplyOptions(replyOptions: List<ReplyOption.Builder>) = apply { this.replyOptions = replyOptions }

        fun build() = Part(participantIsAdmin, blocks, style, replyOptions.map { it.build() })
    }
}
