/*
 * Loads a static map image for the address saved in shared preferences, and stores the extra
 * address details the user enters. initiateRequestYandexStaticImage reads the saved coordinates,
 * shows progress, builds the query parameters and runs the image use case with an inner observer.
 * That observer either decodes the returned stream into a bitmap for the view or turns the error
 * into a message. attach sets the view, and onStop nulls it and clears the image use case, so
 * results only reach a view attached in between.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import android.graphics.BitmapFactory

import io.reactivex.observers.DisposableObserver

import java.io.InputStream

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.usecases.api.address.YandexStaticImageUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.EditAddressFragmentContract

class EditAddressFragmentPresenter @Inject constructor(
    var saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase,
    var getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
    var getYandexStaticImageUseCase: YandexStaticImageUseCase,
    var errorHelper: ErrorHelper
) : EditAddressFragmentContract.Presenter {

    var view: EditAddressFragmentContract.View? = null

    override fun disposeRequests() {
        getYandexStaticImageUseCase.apply {
            clear()
        }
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
     * Edit Address Fragment Initializers
     */
    override fun initiateRequestYandexStaticImage() {
        // Both coordinates are cast to String, so they must be saved before this call. A missing
        // value makes the cast throw here.
        val latitude = getSharedPreferenceUseCase.initiateGetSavedData(
            SharedPreferencesHelper.KEY_ADDRESS_LAT
        ) as String
        val longitude = getSharedPreferenceUseCase.initiateGetSavedData(
            SharedPreferencesHelper.KEY_ADDRESS_LONG
        ) as String

        view?.displayProgress()

        val yandexStaticImageParams = hashMapOf<String, Any>()
        yandexStaticImageParams["l"] = "map"
        yandexStaticImageParams["z"] = 16
        yandexStaticImageParams["size"] = "650,450"
        // Longitude comes before latitude: lat 43.25 and long 76.95 give ll=76.95,43.25. pt places
        // a pm2rdm marker at that same point.
        yandexStaticImageParams["ll"] = "$longitude,$latitude"
        yandexStaticImageParams["pt"] = "$longitude,$latitude,pm2rdm"

        getYandexStaticImageUseCase.initializeParams(yandexStaticImageParams)
        // A new observer is built for each request. onStop clears this use case through
        // disposeRequests.
        getYandexStaticImageUseCase.execute(YandexStaticImageObserver())
    }

    override fun initiateExtractAddress() {
        // Street and house are joined with a comma: street Main and house 10 give "Main, 10". With
        // neither saved, the view gets an empty string.
        var address = ""
        val street = getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_STREET)
        if (street != null) address = "$address${street as String}"

        val house = getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_HOUSE)
        if (house != null) {
            address = "$address, ${house as String}"
        }

        view?.initializeBasicAddress(address)
    }

    /**
     * Entrance, floor and apartment are each stored exactly as given under their own key, with no
     * checks.
     */
    override fun initiateSaveEntrance(entrance: String) {
        saveSharedPreferenceDataUseCase.initiateSaveSharedData(
            SharedPreferencesHelper.KEY_ADDRESS_ENTRANCE,
            entrance
        )
    }

    override fun initiateSaveFloor(floor: String) {
        saveSharedPreferenceDataUseCase.initiateSaveSharedData(
            SharedPreferencesHelper.KEY_ADDRESS_FLOOR,
            floor
        )
    }

    override fun initiateSaveApartment(apartment: String) {
        saveSharedPreferenceDataUseCase.initiateSaveSharedData(
            SharedPreferencesHelper.KEY_ADDRESS_FLAT,
            apartment
        )
    }

    override fun initiateSaveModerateAddress() {
        saveSharedPreferenceDataUseCase.initiateSaveSharedData(
            SharedPreferencesHelper.KEY_MODERATE_ADDRESS,
            true
        )
    }

    /**
     * Class lifecycle
     */
    override fun attach(view: EditAddressFragmentContract.View?) {
        this.view = view
    }

    override fun onStop() {
        view = null
        disposeRequests()
    }

    /**
     * Yandex static image observer
     */
    inner class YandexStaticImageObserver : DisposableObserver<InputStream>() {
        override fun onComplete() {

        }

        /**
         * If the stream is not a decodable image, decodeStream returns null, and that null is
         * passed on to processStaticImage.
         */
        override fun onNext(staticImage: InputStream) {
            view?.dismissProgress()
            view?.apply {
                val bitmap = BitmapFactory.decodeStream(staticImage)
                processStaticImage(bitmap)
            }
        }

        /**
         * Progress is hidden first. errorHelper then builds the display text from the throwable
         * and the view's context.
         */
        override fun onError(error: Throwable) {
            view?.dismissProgress()
            view?.apply {
                displayMessage(errorHelper.processError(error, view?.context(), null))
            }
        }
    }
}
