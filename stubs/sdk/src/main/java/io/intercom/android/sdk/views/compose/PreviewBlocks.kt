// Stand-in for the support-chat SDK's preview paragraphs (not served): a short and a long paragraph block.
package io.intercom.android.sdk.views.compose

import io.intercom.android.sdk.blocks.lib.models.Block

internal val paragraphBlock = Block("paragraph", "Hello, how can we help?")

internal val longParagraphBlock = Block("paragraph", "Tell us what happened and we will get back to you as soon as we can.")
