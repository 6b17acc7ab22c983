/*
 * Presenter for an about-application screen that keeps a nullable view reference and records a
 * visited flag in shared preferences. attach stores the view. onStop clears the view and then
 * calls disposeRequests, which does nothing here, like the params, token and data hooks.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import javax.inject.Inject
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.AboutApplicationFragmentContract

class AboutApplicationFragmentPresenter @Inject constructor(var saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase) : AboutApplicationFragmentContract.Presenter {

    var view: AboutApplicationFragmentContract.View? = null

    override fun initializeParams() {

    }

    override fun initializeToken() {

    }

    override fun initializeData() {

    }

    override fun disposeRequests() {

    }

    override fun initializeVisitedState() {
        // Saves true under the about-application visited key through the shared-preference use
        // case.
        saveSharedPreferenceUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_ABOUT_APPLICATION_VISITED_STATE, true)
    }

    override fun attach(view: AboutApplicationFragmentContract.View?) {
        this.view = view
    }

    override fun onStop() {
        this.view = null
        disposeRequests()
    }
}
