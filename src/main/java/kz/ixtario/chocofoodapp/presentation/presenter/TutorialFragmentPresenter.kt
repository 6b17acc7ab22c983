/*
 * Reports to the backend that a tutorial screen was viewed, sending the tutorial id together with
 * the app's device id. attach stores the view and onStop clears it, but no method here calls into
 * the view. The request's outcome goes to an observer whose callbacks are all empty.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.domain.usecases.api.tutorials.TutorialScreenViewedUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.TutorialFragmentContract

class TutorialFragmentPresenter @Inject constructor(var getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
                                                    var tutorialScreenViewedUseCase: TutorialScreenViewedUseCase) : TutorialFragmentContract.Presenter {
    override fun initializeToken() {
        //Do nothing
    }

    var view : TutorialFragmentContract.View? = null
    override fun attach(view: TutorialFragmentContract.View?) {
        this.view = view
    }

    override fun onStop() {
        view = null
        disposeRequests()
    }

    override fun disposeRequests() {
        //Do nothing
    }

    override fun initializeParams() {
        //Do nothing
    }

    override fun initializeData() {
        //Do nothing
    }

    override fun initiateRequestTutorialViewed(tutorialId: Int) {
        // The body map has a single entry keyed device_id, read from the AppController singleton
        // at the time of the call.
        tutorialScreenViewedUseCase.initializeParams(tutorialId, hashMapOf<String, Any>("device_id" to (AppController.instance.deviceID)))
        tutorialScreenViewedUseCase.execute(TutorialScreenViewedObserver())
    }

    /**
     * All three callbacks are empty, so success, completion and failure leave the UI unchanged and
     * no error message is shown.
     */
    inner class TutorialScreenViewedObserver : DisposableObserver<Unit>(){
        override fun onComplete() {

        }

        override fun onNext(t: Unit) {

        }

        override fun onError(e: Throwable) {

        }

    }

}
