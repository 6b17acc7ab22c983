package com.yandex.pay.core.ui.views.ypaybutton

import android.graphics.drawable.Drawable
import com.yandex.pay.core.data.LastUsedCard
import kotlin.jvm.JvmInline

/**
 * An interface denoting how the Yandex Pay Button is displayed
 */
internal sealed interface YandexPayButtonState {

    /**
     * Button is not personalized.
     */
    object NoPersonalized : YandexPayButtonState

    /**
     * Button displays only [card].
     */
    @JvmInline
    value class OnlyCard(val card: LastUsedCard) : YandexPayButtonState

    /**
     * Button displays only [avatar].
     */
    @JvmInline
    value class OnlyAvatar(val avatar: Drawable) : YandexPayButtonState

    /**
     * Button displays both [card] and [avatar].
     */
    data class Personalized(val card: LastUsedCard, val avatar: Drawable) : YandexPayButtonState
}
