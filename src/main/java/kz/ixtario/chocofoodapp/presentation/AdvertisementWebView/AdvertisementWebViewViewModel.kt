package kz.ixtario.chocofoodapp.presentation.AdvertisementWebView

import androidx.lifecycle.ViewModel

import javax.inject.Inject

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

class AdvertisementWebViewViewModel @Inject constructor(
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase
): ViewModel() {



    fun getToken(): String {
        return (getSharedPreferenceUseCase.initiateGetSavedData("user_token").toString())
    }
}
