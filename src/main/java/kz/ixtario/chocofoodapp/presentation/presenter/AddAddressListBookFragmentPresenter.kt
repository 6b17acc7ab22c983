/*
 * Presenter for an add-address screen that reads the saved street, address id and city title from
 * shared preferences. It caches the city list loaded by a database use case and passes that cache
 * to the selected-city override. Construction runs initializeParams, so the token and mobile agent
 * are fetched before any other call. initializeCities subscribes an inner observer that replaces
 * mCityItems on each emission, so the override uses whatever list arrived last, which is empty
 * before the first emission. onStop drops the view and clears the database use case.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.database.city.DatabaseGetAllCitiesUseCase
import kz.ixtario.chocofoodapp.domain.models.CityItem
import kz.ixtario.chocofoodapp.domain.usecases.base.GetAuthorizationToken
import kz.ixtario.chocofoodapp.domain.usecases.functions.base.ApplicationInformationUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.cities.SaveSelectedCityUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.AddAddressListBookFragmentContract

class AddAddressListBookFragmentPresenter @Inject constructor(private var getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase, private var getAuthorizationToken: GetAuthorizationToken, private var saveSelectedCityUseCase: SaveSelectedCityUseCase, private var databaseGetAllCitiesUseCase: DatabaseGetAllCitiesUseCase) : AddAddressListBookFragmentContract.Presenter {

    private var mobile_agent: String? = null
    private var token: String? = null
    private var view: AddAddressListBookFragmentContract.View? = null
    internal var mCityItems: ArrayList<CityItem> = ArrayList()


    /**
     * This block comes after the field initialisers above, so the token and agent it assigns are
     * not reset to null by them.
     */
    init {
        initializeParams()
    }

    override fun initiateExtractAddressStreet(): String? {
        return getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_STREET) as String?
    }

    override fun initiateExtractAddressId(): String? {
        return getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_ID) as String?
    }

    override fun initiateExtractCityTitle(): String {
        val cityTitle = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_CITY_TITLE)
        // A missing title becomes an empty string, keeping the return type non-null.
        return if (cityTitle != null) cityTitle as String else ""
    }

    override fun initiateOverrideSharedCity(city: String) {
        saveSelectedCityUseCase.overrideSharedCity(city, mCityItems)
    }

    override fun attach(view: AddAddressListBookFragmentContract.View?) {
        this.view = view
    }

    override fun initializeToken() {
        token = getAuthorizationToken.initializeAuthorizationToken()
    }

    override fun initializeData() {

    }

    override fun disposeRequests() {
        databaseGetAllCitiesUseCase.clear()
    }

    override fun onStop() {
        view = null
        disposeRequests()
    }

    override fun initializeParams() {
        initializeToken()
        this.mobile_agent = ApplicationInformationUseCase.getApplicationInformation()
    }

    override fun initializeCities() {
        // The observer is declared over Any, so it is cast to the list-typed observer the use case
        // takes, and each emission is cast back in onNext.
        databaseGetAllCitiesUseCase.execute(DatabaseGetAllCitiesObserver() as DisposableObserver<List<CityItem>>)
    }

    private inner class DatabaseGetAllCitiesObserver : DisposableObserver<Any>() {

        override fun onNext(cityList: Any) {
            onNext(cityList as List<CityItem>)
        }

        fun onNext(cityList: List<CityItem>) {
            // Clearing before addAll keeps the same list instance and replaces the cities rather
            // than appending duplicates on repeated emissions.
            mCityItems.clear()
            mCityItems.addAll(cityList)
        }

        override fun onError(e: Throwable) {}

        override fun onComplete() {}
    }
}
