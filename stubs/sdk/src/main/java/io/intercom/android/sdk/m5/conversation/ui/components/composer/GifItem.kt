// Stand-in for the support-chat SDK's GIF grid cell (not served): the block's text, clickable.
package io.intercom.android.sdk.m5.conversation.ui.components.composer

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.blocks.lib.models.Block

@Composable
internal fun GifItem(gif: Block, onGifClick: (Block) -> Unit) {
    Text(gif.text, Modifier.clickable { onGifClick(gif) })
}
