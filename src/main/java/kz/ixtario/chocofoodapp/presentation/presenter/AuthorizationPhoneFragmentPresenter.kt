/*
 * Presents the phone entry screen. The phone input goes straight to the injected mask validation
 * use case, and its Boolean comes back unchanged. The view arrives through attach and is held only
 * until onStop.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import javax.inject.Inject

import kz.ixtario.chocofoodapp.domain.usecases.functions.phone.MaskValidationCheckUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.AuthorizationPhoneFragmentContract

class AuthorizationPhoneFragmentPresenter @Inject constructor(var maskValidationCheckUseCase: MaskValidationCheckUseCase):
    AuthorizationPhoneFragmentContract.Presenter {
    var view: AuthorizationPhoneFragmentContract.View? = null

    override fun initiateMaskValidationCheck(value: String): Boolean {
        return maskValidationCheckUseCase.initiateMaskValidationCheck(value)
    }

    override fun attach(view: AuthorizationPhoneFragmentContract.View?) {
        this.view = view
    }

    override fun initializeParams() {

    }

    override fun initializeToken() {

    }

    override fun initializeData() {

    }

    override fun disposeRequests() {

    }

    /**
     * The view is cleared before disposeRequests runs, which is empty here, so nothing reaches a
     * stopped screen until attach is called again.
     */
    override fun onStop() {
        view = null
        disposeRequests()
    }
}
