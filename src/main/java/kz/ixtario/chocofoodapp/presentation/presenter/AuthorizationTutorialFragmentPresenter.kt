/*
 * Presents the authorization tutorial screen and records whether the user has seen it. The view
 * comes in through attach, and initiateAuthorizationTutorialViewed writes the flag through the
 * save use case. The injected read use case is never called, and every lifecycle hook except
 * onStop is empty.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.AuthorizationTutorialFragmentContract

class AuthorizationTutorialFragmentPresenter @Inject constructor(
        var saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase,
        var getSaveSharedPreferenceUseCase: GetSharedPreferenceDataUseCase
) : AuthorizationTutorialFragmentContract.Presenter {
    var view: AuthorizationTutorialFragmentContract.View? = null

    override fun attach(view: AuthorizationTutorialFragmentContract.View?) {
        this.view = view
    }

    /**
     * The Boolean is stored under KEY_AUTHORIZATION_TUTORIAL_VIEWED, so passing false overwrites
     * an earlier true.
     */
    override fun initiateAuthorizationTutorialViewed(state: Boolean) {
        saveSharedPreferenceDataUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_AUTHORIZATION_TUTORIAL_VIEWED, state)
    }

    /*-----------------------------------------------------STANDARD UI LIFECYCLE FUNCTION-----------------------------------------------------*/
    override fun initializeParams() {

    }

    override fun initializeToken() {

    }

    override fun initializeData() {

    }

    override fun disposeRequests() {

    }

    /**
     * Same teardown order as the other presenters: detach the view first, then call the empty
     * disposeRequests.
     */
    override fun onStop() {
        view = null
        disposeRequests()
    }
}
