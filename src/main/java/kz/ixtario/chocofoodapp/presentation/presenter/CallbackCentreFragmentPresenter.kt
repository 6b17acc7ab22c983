/*
 * Records, through the save use case, that the callback centre was visited by writing true under
 * KEY_CALLBACK_CENTRE_VISITED_STATE. It holds a nullable view reference from attach until onStop.
 * The data, token and parameter initializers and disposeRequests have empty bodies, so nothing
 * else runs.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.CallbackCentreFragmentContract

class CallbackCentreFragmentPresenter @Inject constructor(
    var saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase
) : CallbackCentreFragmentContract.Presenter {

    var view: CallbackCentreFragmentContract.View? = null

    override fun disposeRequests() {

    }

    /**
     * Data initializers
     */
    override fun initializeData() {

    }

    override fun initializeToken() {

    }

    override fun initializeParams() {

    }

    /**
     * Callback Centre Fragment Initializers
     */
    override fun initializeVisitedState() {
        saveSharedPreferenceUseCase.initiateSaveSharedData(
            SharedPreferencesHelper.KEY_CALLBACK_CENTRE_VISITED_STATE,
            true
        )
    }

    /**
     * Class lifecycle
     */
    override fun attach(view: CallbackCentreFragmentContract.View?) {
        this.view = view
    }

    override fun onStop() {
        // Clearing the view reference lets the fragment be released once it stops. disposeRequests
        // has nothing to cancel in this presenter.
        this.view = null
        disposeRequests()
    }
}
