// Stand-in for the support-chat SDK's message list (not served): one plain line per row, and the article block its previews show.
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.m5.conversation.states.ContentRow
import io.intercom.android.sdk.models.ReplyOption

internal val articleBlock = Block("article", "How to get started")

@Composable
internal fun MessageList(contentRows: List<ContentRow>, onReplyClicked: (ReplyOption) -> Unit) {
    Column {
        contentRows.forEach { Text(it.javaClass.simpleName) }
    }
}
