/*
 * Buckets a button width given in pixels into SMALL, MEDIUM or LARGE by converting it to dp and
 * comparing it against two thresholds.
 */
package com.yandex.pay.core.ui.views.ypaybutton

import com.yandex.pay.core.extensions.toDp

/**
 * Defines a range of button sizes.
 */
enum class YandexPayButtonSizeRange {
    SMALL, MEDIUM, LARGE;

    companion object {
        private const val SMALL_SIZE = 240f
        private const val MEDIUM_SIZE = 300f

        fun calculate(widthInPx: Int): YandexPayButtonSizeRange {
            val sizeInDp = widthInPx.toDp
            return when {
                sizeInDp < SMALL_SIZE -> SMALL
                // Both ends are inclusive, so 240 dp and 300 dp give MEDIUM, and anything above
                // 300 dp gives LARGE.
                sizeInDp in SMALL_SIZE..MEDIUM_SIZE -> MEDIUM
                else -> LARGE
            }
        }
    }
}
