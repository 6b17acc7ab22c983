// Stand-in for the Yandex Pay SDK's pay button analytics values (the SDK is not served).
package com.yandex.pay.core.models.metrica

import com.yandex.pay.core.data.resources.ResourceProvider
import com.yandex.pay.core.extensions.isDarkMode
import com.yandex.pay.core.ui.YandexPayButton
import com.yandex.pay.core.ui.views.ypaybutton.YandexPayButtonSizeRange

internal enum class MetricaYPayButtonTheme(val value: String) { LIGHT("light"), DARK("dark") }

internal enum class MetricaYPayButtonType(val value: String) {
    NO_PERSONALIZED("no_personalized"), ONLY_CARD("only_card"), ONLY_AVATAR("only_avatar"), PERSONALIZED("personalized")
}

internal enum class MetricaYandexPayButtonSizeRange(val value: String) { SMALL("small"), MEDIUM("medium"), LARGE("large") }

internal fun YandexPayButton.ColorScheme.toAnalytics(resourceProvider: ResourceProvider) = when (this) {
    YandexPayButton.ColorScheme.LIGHT -> MetricaYPayButtonTheme.LIGHT
    YandexPayButton.ColorScheme.DARK -> MetricaYPayButtonTheme.DARK
    YandexPayButton.ColorScheme.BY_THEME -> if (resourceProvider.isDarkMode()) MetricaYPayButtonTheme.DARK else MetricaYPayButtonTheme.LIGHT
}

internal fun YandexPayButtonSizeRange.toAnalytics() = MetricaYandexPayButtonSizeRange.valueOf(name)
