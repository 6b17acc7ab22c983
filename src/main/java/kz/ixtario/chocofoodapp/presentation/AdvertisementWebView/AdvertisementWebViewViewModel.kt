/*
 * Supplies the web view screen with the saved user token, read through a shared-preference use
 * case that Hilt injects.
 */
package kz.ixtario.chocofoodapp.presentation.AdvertisementWebView

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel

import javax.inject.Inject

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

@HiltViewModel
class AdvertisementWebViewViewModel @Inject constructor(
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase
): ViewModel() {



    /**
     * Reads the "user_token" entry and converts the result with toString; the fragment appends
     * that text verbatim as the auth query parameter.
     */
    fun getToken(): String {
        return (getSharedPreferenceUseCase.initiateGetSavedData("user_token").toString())
    }
}
