/*
 * A bottom-sheet dialog that lists Kazakh and Russian, marks the saved language as selected, and
 * switches the app language when a row is tapped. The saved choice is kept as an AppLocale
 * serialized to JSON with Gson and read or written through the view model. A tap runs these steps
 * in order: apply the locale to the resources, save it, log it, refresh the selection, then give
 * the view model's send call a bounded time before the host activity is recreated and the dialog
 * dismissed.
 */
package kz.ixtario.chocofoodapp.presentation.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.DialogLanguagesBinding
import kz.ixtario.chocofoodapp.domain.models.AppLocale
import kz.ixtario.chocofoodapp.domain.models.LocaleLanguage
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper

@AndroidEntryPoint(DialogFragment::class)
class LanguagesDialogFragment : Hilt_LanguagesDialogFragment() {

    companion object {

        val TAG: String = LanguagesDialogFragment::class.java.name

        /**
         * Milliseconds given to sendUserCurrentLocale. Once this passes, the activity is recreated
         * whether or not the send finished.
         */
        const val LOCALE_SENDING_MAX_TIME = 1000L
    }

    @Inject
    lateinit var gson: Gson

    internal val viewModel: LanguagesViewModel by viewModels()

    private val binding: DialogLanguagesBinding by viewBindingWithBinder(DialogLanguagesBinding::bind)

    /**
     * The adapter reports a tapped position. onLanguageClick resolves that position against
     * currentList.
     */
    private val languagesAdapter = LanguagesAdapter { position ->
        onLanguageClick(position)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(
        R.layout.dialog_languages,
        container,
        false,
    )

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeAdapter()
        setAvailableLanguages()
        setDefaultLanguage()
    }

    /**
     * Parses the saved JSON and returns its locale code. A null parse result falls back to a value
     * that matches neither title, so no row is selected.
     */
    private fun getCurrentDefaultLocale(): String {
        val serializedLocale = viewModel.getSavedLocaleFromSharedPrefs()
        val locale: AppLocale? = gson.fromJson(serializedLocale, AppLocale::class.java)
        return locale?.locale ?: ""
    }

    private fun initializeAdapter() {
        binding.languagesRecyclerView.adapter = languagesAdapter
    }

    private fun setAvailableLanguages() {
        val availableLanguages = mutableListOf<LocaleLanguage>()
        // The first argument is the title compared against the saved locale code. It must stay
        // equal to the AppLocale.locale values built in onLanguageClick ("kk", "ru").
        val languageKazakh = LocaleLanguage(
            "kk",
            resources.getString(R.string.profile_languages_kazakh_primary_text),
            resources.getString(R.string.profile_languages_kazakh_reversed_text),
        )
        val languageRussian = LocaleLanguage(
            "ru",
            resources.getString(R.string.profile_languages_russian_primary_text),
            resources.getString(R.string.profile_languages_russian_reversed_text),
        )

        availableLanguages.apply {
            add(languageKazakh)
            add(languageRussian)
        }

        languagesAdapter.submitList(availableLanguages)
    }

    private fun setDefaultLanguage() {
        val updateLanguages = mutableListOf<LocaleLanguage>()
        val currentLanguages = languagesAdapter.currentList
        for (language in currentLanguages) {
            // Only the matching row is marked selected. Other rows are kept exactly as built.
            val updatedLanguage = if (language.title == getCurrentDefaultLocale()) {
                language.copy(isSelected = true)
            } else {
                language
            }
            updateLanguages.add(updatedLanguage)
        }
        languagesAdapter.submitList(updateLanguages)
    }

    private fun onLanguageClick(position: Int) {
        val language = languagesAdapter.currentList[position]
        // Any title other than "ru" maps to Kazakh. For example, tapping "kk" gives country "kz",
        // locale "kk" and alias "kz".
        val locale = if (language.title == "ru") {
            AppLocale(
                country = "ru",
                locale = "ru",
                alias = "ru",
            )
        } else {
            AppLocale(
                country = "kz",
                locale = "kk",
                alias = "kz",
            )
        }
        setLocale(language.title)
        val serializedLocale = gson.toJson(locale)
        viewModel.saveLocaleToSharedPrefs(serializedLocale)
        AnalyticsEventsHelper.languageSelected(locale.alias)
        val updateLanguages = mutableListOf<LocaleLanguage>()
        val currentLanguages = languagesAdapter.currentList
        for (currentLanguage in currentLanguages) {
            // Selection is recomputed from the locale just saved, not from the tapped position.
            // Tapping "ru" saves locale "ru", so only that row ends up selected, and every other
            // row is explicitly cleared.
            val updatedLanguage = if (currentLanguage.title == getCurrentDefaultLocale()) {
                currentLanguage.copy(isSelected = true)
            } else {
                currentLanguage.copy(isSelected = false)
            }
            updateLanguages.add(updatedLanguage)
        }
        languagesAdapter.submitList(updateLanguages)
        // The coroutine runs in lifecycleScope, so it is cancelled if the fragment is destroyed.
        // The scope passed to sendUserCurrentLocale is the timeout's own scope, so work launched
        // in it is cancelled once the timeout ends.
        lifecycleScope.launch {
            // Give the locale update a bounded time before the activity is recreated
            withTimeoutOrNull(LOCALE_SENDING_MAX_TIME) {
                viewModel.sendUserCurrentLocale(locale, this)
            }
            // This cast throws if the host activity is not a BaseActivity. Recreating the activity
            // makes the whole interface reload in the new language.
            with(requireActivity() as BaseActivity) {
                recreateActivity(this)
            }
            dismiss()
        }
    }

    /**
     * Sets the JVM default locale, then edits the shared resources configuration in place. Pushing
     * it through updateConfiguration makes later string lookups use the new language.
     */
    private fun setLocale(localeString: String?) {
        val locale = Locale(localeString)
        Locale.setDefault(locale)
        val configuration = resources.configuration
        configuration?.setLocale(locale)
        configuration?.setLayoutDirection(locale)
        resources.updateConfiguration(resources.configuration, resources.displayMetrics)
    }
}
