/*
 * Holds card pictures as a map of key to Uri and converts them to and from the xplat CardArt,
 * whose pictures are strings.
 */
package com.yandex.pay.core.data

import android.net.Uri
import com.yandex.xplat.yandex.pay.CardArt as XplatCardArt

class CardArt private constructor(private val pictures: Map<String, Uri>) {
    companion object {
        fun from(xplat: XplatCardArt): CardArt {
            // Parses each picture string into a Uri and keeps it paired with its key.
            val pictures = xplat.pictures.mapNotNull {
                val uri = Uri.parse(it.value) ?: return@mapNotNull null
                return@mapNotNull Pair(it.key, uri)
            }.toMap()
            return CardArt(pictures)
        }

        /**
         * Builds a new instance with no pictures on every access.
         */
        val empty: CardArt
            get() = CardArt(emptyMap())
    }

    internal val xplat: XplatCardArt
        get() {
            // Turns each Uri back into its string form under the same key.
            val xplatPictures =
                pictures.asIterable().associate { Pair(it.key, it.value.toString()) }
            return XplatCardArt(xplatPictures.toMutableMap())
        }
}
