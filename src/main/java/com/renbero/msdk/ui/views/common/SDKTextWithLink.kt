/*
 * Shows the text for a key as a tappable link when the shared string resource manager has a link
 * message for it, and as plain text otherwise. Link text gets a screen-reader description and a
 * test tag, and a tap opens the URL annotated at the tapped offset.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

import com.renbero.msdk.ui.PaymentActivity
import com.renbero.msdk.ui.R
import com.renbero.msdk.ui.utils.extensions.core.annotatedString

@Composable
internal fun SDKTextWithLink(
    overrideKey: String,
    style: TextStyle,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    val linkRoleContentDescription = stringResource(R.string.link_role_content_description)
    val linkMessage = PaymentActivity.stringResourceManager.getLinkMessageByKey(overrideKey)
    // Without a link message, the key itself is shown, and maxLines and overflow are not applied.
    if (linkMessage == null) {
        Text(
            text = overrideKey, style = style
        )
    } else {
        val linkedString = linkMessage.annotatedString()

        val uriHandler = LocalUriHandler.current
        ClickableText(
            text = linkedString,
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    // The localized link role follows the message text in the description.
                    contentDescription =
                        "${linkMessage.message} $linkRoleContentDescription"
                }
                .testTag("${overrideKey.uppercase()}_LINK"),
            style = style,
            overflow = overflow,
            maxLines = maxLines,
        ) {
            // Only the first "URL" annotation covering the tapped character offset is used; taps
            // outside links, or on blank targets, open nothing.
            linkedString.getStringAnnotations(tag = "URL", start = it, end = it).firstOrNull()?.let { range ->
                if (range.item.isNotBlank() && range.item.isNotEmpty()) uriHandler.openUri(range.item)
            }
        }
    }
}
