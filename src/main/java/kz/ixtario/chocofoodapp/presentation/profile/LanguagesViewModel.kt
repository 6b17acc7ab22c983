/*
 * Keeps the app locale for the languages screen: it reads and writes a string under the
 * "key_app_locale" preference key through injected use cases, and sends a chosen AppLocale to the
 * user API.
 */
package kz.ixtario.chocofoodapp.presentation.profile

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kz.ixtario.chocofoodapp.domain.models.AppLocale
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendUserCurrentLocaleUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase

@HiltViewModel
class LanguagesViewModel @Inject constructor(
    private val saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase,
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
    private val sendUserCurrentLocaleUseCase: SendUserCurrentLocaleUseCase
) : ViewModel() {

    /**
     * Runs in the caller's scope, not viewModelScope, so the request lasts only as long as that
     * scope; withTimeout cancels it after 1500 ms, which launch treats as cancellation rather than
     * failure.
     */
    fun sendUserCurrentLocale(selectedLanguage: AppLocale, scope: CoroutineScope) {
        scope.launch {
            withTimeout(1500) {
                sendUserCurrentLocaleUseCase(selectedLanguage)
            }
        }
    }

    /**
     * Gives an empty string when nothing is stored or the stored value is not a String.
     */
    fun getSavedLocaleFromSharedPrefs(): String {
        return getSharedPreferenceUseCase.initiateGetSavedData(key = "key_app_locale") as? String
            ?: ""
    }

    /**
     * Uses the same key that getSavedLocaleFromSharedPrefs reads.
     */
    fun saveLocaleToSharedPrefs(locale: String) {
        saveSharedPreferenceUseCase.initiateSaveSharedData(key = "key_app_locale", value = locale)
    }
}
