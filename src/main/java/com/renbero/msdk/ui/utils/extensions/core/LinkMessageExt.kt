/*
 * Builds link text from a gateway message. The whole message is appended once, then each link's
 * text is found in it and marked.
 */
package com.renbero.msdk.ui.utils.extensions.core

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import com.renbero.msdk.core.domain.entities.init.translation.LinkMessage

/**
 * The message with each link's text underlined and carrying its URL under the "URL" tag.
 */
internal fun LinkMessage.annotatedString(): AnnotatedString = buildAnnotatedString {
    val text = message.orEmpty()
    append(text)
    links?.forEach { link ->
        val linkText = link.message ?: return@forEach
        // indexOf marks only the first occurrence, and a link text absent from the message is
        // skipped.
        val start = text.indexOf(linkText)
        if (start >= 0) {
            val end = start + linkText.length
            addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
            // A click handler reads the URL with getStringAnnotations("URL", offset, offset); a
            // missing url gives an empty annotation.
            addStringAnnotation(tag = "URL", annotation = link.url.orEmpty(), start = start, end = end)
        }
    }
}
