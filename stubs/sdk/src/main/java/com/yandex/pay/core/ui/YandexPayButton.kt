// Stand-in for the Yandex Pay SDK's pay button (the SDK is not served): a plain frame that only names its colour schemes.
package com.yandex.pay.core.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class YandexPayButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    enum class ColorScheme { LIGHT, DARK, BY_THEME }
}
