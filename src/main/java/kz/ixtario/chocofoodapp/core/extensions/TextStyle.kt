/*
 * Names thirteen text styles in display, headline, title, body and caption groups.
 */
package kz.ixtario.chocofoodapp.core.extensions

enum class TextStyle {
    DisplayLarge, DisplayMedium, DisplaySmall,
    HeadlineLarge, HeadlineMedium, HeadlineSmall,
    TitleLarge, TitleMedium, TitleSmall,
    BodyLarge, BodyLink, BodySmall,
    CaptionRegular
}
