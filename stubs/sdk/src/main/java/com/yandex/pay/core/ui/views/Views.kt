// Stand-in for the Yandex Pay SDK's custom views (the SDK is not served): plain frames and an image view for its layouts.
package com.yandex.pay.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

class HeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
class CardItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
class CheckoutButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
class AvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs)
class CardNumberInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

class ExpirationDateInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun gainFocus() = requestFocus()
}
