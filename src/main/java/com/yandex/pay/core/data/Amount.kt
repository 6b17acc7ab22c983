/*
 * Wraps an amount string in a parcelable value class, built only through from and passed to xplat
 * code unchanged.
 */
package com.yandex.pay.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class Amount private constructor(private val value: String) : Parcelable {

    internal val xplat: String
        get() = value

    companion object {

        @JvmStatic
        fun from(value: String): Amount = Amount(value)
    }
}
