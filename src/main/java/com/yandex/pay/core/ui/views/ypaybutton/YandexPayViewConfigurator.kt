/*
 * Sets up the child views of a pay button binding for one of three size ranges and one payment
 * state. It decides which of the logo, title text, card number and avatar views are shown and what
 * each displays. render is the only entry point: it stores the state, resizes the plus text, then
 * dispatches by size to a renderer that fixes the logo constraints and hands off to a per-state
 * renderer. Each final renderer sets the visibility of all four views, so no leftover visibility
 * from an earlier render survives. Logo drawables depend on the library's configured locale and
 * the color scheme, with BY_THEME resolved against the current night mode.
 */
package com.yandex.pay.core.ui.views.ypaybutton

import android.content.Context
import android.content.res.Configuration
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.core.view.updateLayoutParams
import com.yandex.pay.core.R
import com.yandex.pay.core.YandexPayLib
import com.yandex.pay.core.YandexPayLocale
import com.yandex.pay.core.databinding.YandexpayPayButtonBinding
import com.yandex.pay.core.extensions.getCompatDrawable
import com.yandex.pay.core.extensions.getNightModeFlags
import com.yandex.pay.core.extensions.getStringWithLocale
import com.yandex.pay.core.extensions.hide
import com.yandex.pay.core.extensions.isDarkMode
import com.yandex.pay.core.extensions.show
import com.yandex.pay.core.ui.YandexPayButton
import com.yandex.pay.core.utils.CardDetailsFormatter
import com.yandex.pay.core.utils.LanguageCode
import com.yandex.pay.core.utils.getCurrentLocale

internal class YandexPayViewConfigurator(
    private val binding: YandexpayPayButtonBinding,
) {

    /**
     * Read from the binding root on every access rather than cached, so it follows whatever
     * context the root view holds.
     */
    private val context: Context
        get() = binding.root.context

    /**
     * Starts as NoPersonalized and acts as the default state for render, so a caller can change
     * only size, scheme or language without resending the state.
     */
    private var lastState: YandexPayButtonState = YandexPayButtonState.NoPersonalized

    /**
     * Shared by every card-showing renderer to build the masked card title and pick the card
     * network icon.
     */
    private val formatter = CardDetailsFormatter(CardDetailsFormatter.Context.PAY_BUTTON)

    /**
     * The state default is evaluated per call from lastState. For example, render(LARGE, DARK, RU,
     * OnlyCard) followed by render(SMALL, LIGHT, EN) keeps OnlyCard stored, and a later
     * render(MEDIUM, ...) shows the card again.
     */
    fun render(
        size: YandexPayButtonSizeRange,
        colorScheme: YandexPayButton.ColorScheme,
        languageCode: LanguageCode,
        state: YandexPayButtonState = lastState,
    ) {
        // Stored before dispatch, so the SMALL branch, which ignores the state, still remembers it
        // for later renders.
        lastState = state

        binding.ypayPlusText.changeSize(size)

        when (size) {
            YandexPayButtonSizeRange.SMALL -> renderSmall(colorScheme)
            YandexPayButtonSizeRange.MEDIUM -> renderMedium(state, colorScheme, languageCode)
            YandexPayButtonSizeRange.LARGE -> renderLarge(state, colorScheme, languageCode)
        }
    }

    /**
     * Ignores the state entirely. Constraining the logo to both the start and end of the root
     * centers it horizontally.
     */
    private fun renderSmall(colorScheme: YandexPayButton.ColorScheme) {
        binding.yandexpayLogo.updateLayoutParams<LayoutParams> {
            startToStart = binding.root.id
            endToEnd = binding.root.id
        }

        binding.yandexpayLogo.setImageDrawable(context.getCompatDrawable(yPayIcon(colorScheme)))
        binding.yandexpayLogo.show()

        binding.yandexpayPayNonePersonalizedText.hide()
        binding.yandexpayCardNumber.hide()
        binding.yandexpayAvatar.hide()
    }

    private fun renderMedium(
        state: YandexPayButtonState,
        colorScheme: YandexPayButton.ColorScheme,
        languageCode: LanguageCode,
    ) {
        // The end constraint must be cleared because renderSmall sets it. Without this, the logo
        // would stay centered after switching from SMALL.
        binding.yandexpayLogo.updateLayoutParams<LayoutParams> {
            startToStart = binding.root.id
            endToEnd = LayoutParams.UNSET
        }

        when (state) {
            is YandexPayButtonState.NoPersonalized -> renderNoPersonalized(colorScheme, languageCode)
            is YandexPayButtonState.OnlyCard -> renderOnlyCardNumber(state, colorScheme)
            is YandexPayButtonState.OnlyAvatar -> renderOnlyAvatar(state, colorScheme, languageCode)
            is YandexPayButtonState.Personalized -> renderMediumPersonalized(state, colorScheme)
        }
    }

    private fun renderLarge(
        state: YandexPayButtonState,
        colorScheme: YandexPayButton.ColorScheme,
        languageCode: LanguageCode,
    ) {
        binding.yandexpayLogo.updateLayoutParams<LayoutParams> {
            startToStart = binding.root.id
            endToEnd = LayoutParams.UNSET
        }

        // Matches the medium path except for Personalized, which gets the large layout with a
        // visible avatar.
        when (state) {
            is YandexPayButtonState.NoPersonalized -> renderNoPersonalized(colorScheme, languageCode)
            is YandexPayButtonState.OnlyCard -> renderOnlyCardNumber(state, colorScheme)
            is YandexPayButtonState.OnlyAvatar -> renderOnlyAvatar(state, colorScheme, languageCode)
            is YandexPayButtonState.Personalized -> renderLargePersonalized(state, colorScheme)
        }
    }

    /**
     * Hides the standalone logo. The icon is drawn instead as a drawable beside the localized
     * title inside the text view.
     */
    private fun renderNoPersonalized(
        colorScheme: YandexPayButton.ColorScheme,
        languageCode: LanguageCode,
    ) {
        binding.yandexpayPayNonePersonalizedText.text =
            context.getStringWithLocale(languageCode, R.string.pay_classic_button_title)
        // These are resource ids, where 0 means no drawable. Only the right side gets the logo
        // icon.
        binding.yandexpayPayNonePersonalizedText.setCompoundDrawablesWithIntrinsicBounds(
            /* left = */ 0,
            /* top = */ 0,
            /* right = */ yPayIcon(colorScheme),
            /* bottom = */ 0,
        )

        binding.yandexpayLogo.hide()
        binding.yandexpayPayNonePersonalizedText.show()
        binding.yandexpayCardNumber.hide()
        binding.yandexpayAvatar.hide()
    }

    /**
     * Builds the title from the card's last four digits. The network icon variant follows the
     * resolved dark or light scheme.
     */
    private fun renderOnlyCardNumber(state: YandexPayButtonState.OnlyCard, colorScheme: YandexPayButton.ColorScheme) {
        val title = formatter.getCardNumberTitle(context.resources, state.card.last4Digits)
        val networkIcon = formatter.getCardNetworkImage(state.card.network, isDarkColorScheme(colorScheme))
        binding.yandexpayCardNumber.text = title
        binding.yandexpayCardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(networkIcon, 0, 0, 0)

        // A bias of 1.0 pushes the card number to the end of its constraints. It has to be set
        // explicitly because renderLargePersonalized changes it to 0.5 on the same view.
        binding.yandexpayCardNumber.updateLayoutParams<LayoutParams> { horizontalBias = 1.0f }

        binding.yandexpayLogo.setImageDrawable(context.getCompatDrawable(yPayIcon(colorScheme)))
        binding.yandexpayLogo.show()

        binding.yandexpayPayNonePersonalizedText.hide()
        binding.yandexpayCardNumber.show()
        binding.yandexpayAvatar.hide()
    }

    private fun renderOnlyAvatar(
        state: YandexPayButtonState.OnlyAvatar,
        colorScheme: YandexPayButton.ColorScheme,
        languageCode: LanguageCode,
    ) {
        binding.yandexpayPayNonePersonalizedText.text =
            context.getStringWithLocale(languageCode, R.string.payment_button_title)
        // The same text view is reused by renderNoPersonalized. Clearing all compound drawables
        // removes the logo icon that may remain from that state.
        binding.yandexpayPayNonePersonalizedText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        binding.yandexpayAvatar.setImageDrawable(state.avatar)

        binding.yandexpayLogo.setImageDrawable(context.getCompatDrawable(yPayIcon(colorScheme)))
        binding.yandexpayLogo.show()

        binding.yandexpayPayNonePersonalizedText.show()
        binding.yandexpayCardNumber.hide()
        binding.yandexpayAvatar.show()
    }

    /**
     * The avatar image is assigned but the avatar view is then hidden, so the visible result
     * matches OnlyCard: card number at the end plus the logo.
     */
    private fun renderMediumPersonalized(
        state: YandexPayButtonState.Personalized,
        colorScheme: YandexPayButton.ColorScheme,
    ) {
        val title = formatter.getCardNumberTitle(context.resources, state.card.last4Digits)
        val networkIcon = formatter.getCardNetworkImage(state.card.network, isDarkColorScheme(colorScheme))
        binding.yandexpayCardNumber.text = title
        binding.yandexpayCardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(networkIcon, 0, 0, 0)

        binding.yandexpayCardNumber.updateLayoutParams<LayoutParams> { horizontalBias = 1.0f }

        binding.yandexpayLogo.setImageDrawable(context.getCompatDrawable(yPayIcon(colorScheme)))
        binding.yandexpayAvatar.setImageDrawable(state.avatar)
        binding.yandexpayLogo.show()

        binding.yandexpayPayNonePersonalizedText.hide()
        binding.yandexpayCardNumber.show()
        binding.yandexpayAvatar.hide()
    }

    private fun renderLargePersonalized(
        state: YandexPayButtonState.Personalized,
        colorScheme: YandexPayButton.ColorScheme,
    ) {
        val title = formatter.getCardNumberTitle(context.resources, state.card.last4Digits)
        val networkIcon = formatter.getCardNetworkImage(state.card.network, isDarkColorScheme(colorScheme))
        binding.yandexpayCardNumber.text = title
        binding.yandexpayCardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(networkIcon, 0, 0, 0)

        // A bias of 0.5 centers the card number between its constraints, leaving room for the
        // visible avatar.
        binding.yandexpayCardNumber.updateLayoutParams<LayoutParams> { horizontalBias = 0.5f }

        binding.yandexpayAvatar.setImageDrawable(state.avatar)

        binding.yandexpayLogo.setImageDrawable(context.getCompatDrawable(yPayIcon(colorScheme)))
        binding.yandexpayLogo.show()

        binding.yandexpayPayNonePersonalizedText.hide()
        binding.yandexpayCardNumber.show()
        binding.yandexpayAvatar.show()
    }

    /**
     * A fixed RU or EN config picks that icon set directly. SYSTEM compares the app locale's
     * language with the RU code, so any other language, such as "de", falls back to English.
     */
    private fun yPayIcon(colorScheme: YandexPayButton.ColorScheme): Int {
        return when (YandexPayLib.instance.componentsHolder.config.locale) {
            YandexPayLocale.RU -> yPayIconRu(colorScheme)
            YandexPayLocale.EN -> yPayIconEn(colorScheme)
            YandexPayLocale.SYSTEM -> {
                val appLocale = context.getCurrentLocale()
                if (appLocale.language == LanguageCode.RU.code) {
                    yPayIconRu(colorScheme)
                } else {
                    yPayIconEn(colorScheme)
                }
            }
        }
    }

    /**
     * The scheme names the button background, so LIGHT gets the dark logo and DARK the light one
     * for contrast. Under BY_THEME, only UI_MODE_NIGHT_YES selects the light logo; any other flag
     * value, including undefined, gets the dark one.
     */
    private fun yPayIconRu(colorScheme: YandexPayButton.ColorScheme): Int {
        return when (colorScheme) {
            YandexPayButton.ColorScheme.LIGHT -> R.drawable.yandexpay_ic_logo_dark_ru
            YandexPayButton.ColorScheme.DARK -> R.drawable.yandexpay_ic_logo_light_ru
            YandexPayButton.ColorScheme.BY_THEME -> {
                val uiMode = context.getNightModeFlags()
                when (uiMode) {
                    Configuration.UI_MODE_NIGHT_YES -> R.drawable.yandexpay_ic_logo_light_ru
                    else -> R.drawable.yandexpay_ic_logo_dark_ru
                }
            }
        }
    }

    /**
     * Same mapping as yPayIconRu, applied to the English drawables.
     */
    private fun yPayIconEn(colorScheme: YandexPayButton.ColorScheme): Int {
        return when (colorScheme) {
            YandexPayButton.ColorScheme.LIGHT -> R.drawable.yandexpay_ic_logo_dark_en
            YandexPayButton.ColorScheme.DARK -> R.drawable.yandexpay_ic_logo_light_en
            YandexPayButton.ColorScheme.BY_THEME -> {
                val uiMode = context.getNightModeFlags()
                when (uiMode) {
                    Configuration.UI_MODE_NIGHT_YES -> R.drawable.yandexpay_ic_logo_light_en
                    else -> R.drawable.yandexpay_ic_logo_dark_en
                }
            }
        }
    }

    /**
     * Feeds the formatter's network icon choice. BY_THEME is resolved through the resources'
     * isDarkMode helper, not through the night-mode flags used for the logos.
     */
    private fun isDarkColorScheme(colorScheme: YandexPayButton.ColorScheme): Boolean {
        return when (colorScheme) {
            YandexPayButton.ColorScheme.LIGHT -> false
            YandexPayButton.ColorScheme.DARK -> true
            YandexPayButton.ColorScheme.BY_THEME -> context.resources.isDarkMode()
        }
    }
}
