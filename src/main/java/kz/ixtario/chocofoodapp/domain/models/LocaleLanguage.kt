package kz.ixtario.chocofoodapp.domain.models

/**
 * A row of the language list: [title] is the locale's code.
 */
data class LocaleLanguage(
    val title: String,
    val primaryText: String,
    val secondaryText: String,
    val isSelected: Boolean = false,
)
