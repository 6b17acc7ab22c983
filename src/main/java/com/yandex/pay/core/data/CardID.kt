/*
 * Wraps a card identifier string in a parcelable value class built only through from.
 */
package com.yandex.pay.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class CardID private constructor(private val value: String) : Parcelable {

    companion object {

        fun from(value: String): CardID = CardID(value)
    }
}
