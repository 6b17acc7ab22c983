/*
 * Fetches courier tracking data for an order identified by its uuid and shows it on the attached
 * view; it also moves the view to the user's saved address. The two paths are independent.
 * Tracking runs through a network use case and an observer, while the coordinates are read
 * synchronously from two saved preference values. onStop drops the view and clears the use case,
 * and the observer's safe calls ignore results that come in after that. A NetworkException with
 * code 404 is not shown; every other error is shown through errorHelper.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.data.error.NetworkException
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.models.CourierTrackNetworkItem
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.GetCourierTrackNetworkUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.TrackCourierFragmentContract

class TrackCourierFragmentPresenter @Inject constructor(var getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
                                                        var saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase,
                                                        var getCourierTrackNetworkUseCase : GetCourierTrackNetworkUseCase,
                            var errorHelper: ErrorHelper) : TrackCourierFragmentContract.Presenter {
    override fun initiateRequestTrackCourier(uuid : String) {
        // The endpoint is built by string concatenation, with the uuid as the path segment right
        // before the trailing slash.
        getCourierTrackNetworkUseCase.initializeParams("https://delivery.example/api/order/order-uuid/" + uuid + "/")
        getCourierTrackNetworkUseCase.execute(CourierTrackObserver())
    }

    override fun initializeToken() {
        //Do nothing
    }

    var view : TrackCourierFragmentContract.View? = null

    override fun initiateExtractCurrentUserCoorditanes() {
        // Both saved values must be Strings: a null or non-String value makes the cast throw
        // before the view is moved.
        val curAddressLat = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LAT) as String
        val curAddressLong = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LONG) as String
        // The coordinates are passed on as strings, so any parsing is left to the view.
        view?.initiateMoveToPosition(curAddressLat, curAddressLong, 17f)
    }

    override fun attach(view: TrackCourierFragmentContract.View?) {
        this.view = view
    }

    override fun disposeRequests() {
        getCourierTrackNetworkUseCase.clear()
    }

    override fun initializeParams() {
        //Do nothing
    }

    override fun initializeData() {
        //Do nothing
    }

    /**
     * The view is cleared before the use case, so any observer callback after this point finds a
     * null view.
     */
    override fun onStop() {
        view = null
        disposeRequests()
    }

    inner class  CourierTrackObserver : DisposableObserver<CourierTrackNetworkItem>() {
        override fun onNext(courierTrackNetworkItem: CourierTrackNetworkItem) {
            view?.processTrackCourier(courierTrackNetworkItem)
        }

        override fun onError(e: Throwable) {
            // Only a NetworkException is checked for its response code; any other Throwable is
            // always shown to the user.
            if (e is NetworkException){
                // A 404 response is not reported to the user
                if (e.code() != 404){
                    view?.displayMessage(errorHelper.processError(e, view?.context(), null))
                }
            }
            else {
                view?.displayMessage(errorHelper.processError(e, view?.context(), null))
            }
        }

        override fun onComplete() {

        }

    }

}
