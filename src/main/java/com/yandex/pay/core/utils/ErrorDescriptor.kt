package com.yandex.pay.core.utils

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmInline

/**
 * Technical description of a problem that occurred.
 */
@Parcelize
@JvmInline
internal value class ErrorDescriptor(val message: String?) : Parcelable
