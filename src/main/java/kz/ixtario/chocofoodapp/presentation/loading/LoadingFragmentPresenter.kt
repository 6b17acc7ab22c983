/*
 * Runs startup loading for the loading screen. An unauthorized token is fetched and saved, then
 * turned into an Authorization string. That string is used to send a notification setting,
 * download cities and fetch user history, and both lists are mirrored into the local database. The
 * token, status and historyItemList fields are shared between the presenter methods and the
 * observer callbacks that fire as results arrive. Database writes are chained through completion
 * observers, so each table is emptied before new rows go in. The presenter also saves the user id
 * from the profile when a user token exists but no id is stored, and runs a logout once, guarded
 * by a preference flag.
 */
package kz.ixtario.chocofoodapp.presentation.loading

import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.database.city.DatabaseAddCityItemsUseCase
import kz.ixtario.chocofoodapp.domain.database.city.DatabaseDeleteAllCitiesUseCase
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseAddAllHistoryItemsUseCase
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseClearHistoryUseCase
import kz.ixtario.chocofoodapp.domain.models.CityItem
import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.domain.models.UnathorizedUser
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.usecases.api.base.GetUnauthorizedUserToken
import kz.ixtario.chocofoodapp.domain.usecases.api.cities.ApiGetCities
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetUserHistoryUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendNotificationSetting
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.base.ApplicationInformationUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.LogoutUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.LoadingFragmentContract

/**
 * Only the five API use cases are cancelled in disposeRequests; the database and preference use
 * cases are not cleared there.
 */
class LoadingFragmentPresenter @Inject constructor(
    var sendNotificationSetting: SendNotificationSetting,
    var getUserHistoryUseCase: GetUserHistoryUseCase,
    var apiGetCities: ApiGetCities,
    var getUnauthorizedUserToken: GetUnauthorizedUserToken,
    var userProfileUseCase: UserProfileUseCase,
    private var databaseAddCityItemsUseCase: DatabaseAddCityItemsUseCase,
    private var databaseDeleteAllCitiesUseCase: DatabaseDeleteAllCitiesUseCase,
    var databaseAddAllHistoryItemsUseCase: DatabaseAddAllHistoryItemsUseCase,
    var databaseClearAllHistoryItemUseCase: DatabaseClearHistoryUseCase,
    var saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase,
    var getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    var logoutUseCase: LogoutUseCase
):LoadingFragmentContract.Presenter{

    /**
     * Set by attach and nulled in onStop; no presenter method here calls into the view.
     */
    var view:LoadingFragmentContract.View? = null

    override fun attach(view: LoadingFragmentContract.View?) {
        this.view = view
    }

    /**
     * Assigned only in initializeToken. sendNotificationSetting and getUserHistory read it, so
     * reading it before initializeToken throws UninitializedPropertyAccessException.
     * GetUnauthorizedTokenObserver keeps that order.
     */
    lateinit var token:String
    lateinit var status:String
    lateinit var mobileAgent:String
    /**
     * Holds the fetched history between the clear step and the insert step of the history chain.
     */
    var historyItemList = mutableListOf<HistoryItem>()

    /**
     * Sets status and mobileAgent at construction; token is left for initializeToken.
     */
    init {
        initializeParams()
    }

    /**
     * The view reference is dropped before pending requests are cancelled.
     */
    override fun onStop() {
        this.view = null
        disposeRequests()
    }

    override fun disposeRequests() {
        getUnauthorizedUserToken.clear()
        userProfileUseCase.clear()
        sendNotificationSetting.clear()
        apiGetCities.clear()
        getUserHistoryUseCase.clear()
    }

    override fun initiateSaveReviewAvailableState() {
        saveSharedPreferenceUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_IS_REVIEW_AVAILABLE,true)
    }


    override fun initializeParams() {
        initializeData()
        mobileAgent = ApplicationInformationUseCase.getApplicationInformation()
    }

    /**
     * A saved user token wins, so a saved "abc" gives "Token abc". Otherwise the unauthorized
     * token is used, so "xyz" gives "access_token xyz". If neither is saved, token ends as "".
     */
    override fun initializeToken() {
        token = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_USER_TOKEN)
            ?.let { "Token " + it as String } ?: ""
        if (token.isEmpty()){
            token = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_TOKEN_UNATHORIZED)
                ?.let { "access_token " + it as String } ?: ""
        }
    }

    override fun initializeData() {
        status = "allow"
    }

    /**
     * Sends the "allow" status that initializeData set, authorized with the current token string.
     */
    override fun sendNotificationSetting() {
        sendNotificationSetting.initializeParams(token,status )
        sendNotificationSetting.execute(SendNotificationSettingObserver())
    }

    override fun getUserHistory() {
        getUserHistoryUseCase.initializeParams(token)
        getUserHistoryUseCase.execute(GetUserHistoryObserver())
    }

    /**
     * The cities request takes no parameters, so it does not depend on token.
     */
    override fun getCities() {
        apiGetCities.execute(GetCitiesObserver())
    }

    override fun getUnauthorizedUserToken() {
        getUnauthorizedUserToken.execute(GetUnauthorizedTokenObserver())
    }

    /**
     * Requests the profile only when a user token is saved and no user id is stored. Once
     * UserProfileObserver saves the id, later calls skip the request.
     */
    override fun initiateGetUserProfile() {
        if (initiateCheckUserAuthorized()) {
            if (!initiateCheckUserId()) {
                // The "Token " prefix matches the user-token format built in initializeToken.
                val token =
                    getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_USER_TOKEN)
                if (token != null) {
                    userProfileUseCase.initializeParams("Token " + token as String)
                    userProfileUseCase.execute(UserProfileObserver())
                }
            }
        }
    }

    private fun initiateCheckUserAuthorized() : Boolean{
        val token = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_USER_TOKEN)
        return token != null
    }

    private fun initiateCheckUserId() : Boolean {
        val userId =
            getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_USER_ID)
        return userId != null
    }

    /**
     * The id is passed as a string; the ?. skips the call when AppController has no
     * amplitudeClient.
     */
    private fun initializeAmplitudeUserId(userId:Int){
        val amplitudeClient = AppController.getInstance().amplitudeClient
        amplitudeClient?.setUserId(userId.toString(),true)
    }

    /**
     * Parameters are set before the delete starts. The insert is launched from
     * DatabaseDeleteAllCitiesObserver.onComplete, so the table is replaced rather than appended
     * to. If the delete errors, no insert runs.
     */
    override fun saveCitiesTable(cities: MutableList<CityItem>) {
        databaseAddCityItemsUseCase.initializeParams(cities)
        databaseDeleteAllCitiesUseCase.execute(DatabaseDeleteAllCitiesObserver())
    }

    override fun initiateSaveRecommendedUpate(state: Boolean) {
        saveSharedPreferenceUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_RECOMMENDED_SHOWN,state)
    }

    override fun initiateSaveFirstTimeState(state: Boolean) {
        saveSharedPreferenceUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_BOOLEAN_FIRST,state)
    }

    private fun initiateSaveUserId(userId:Int) {
        saveSharedPreferenceUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_USER_ID, userId)
    }

    /**
     * Stores the list first, because the insert runs later from DatabaseClearHistoryObserver and
     * reads historyItemList at that moment.
     */
    override fun initiateUpdateHistoryItems(historyItems: MutableList<HistoryItem>) {
        historyItemList = historyItems
        initiateClearHistoryItems()
    }

    override fun initiateClearHistoryItems() {
        databaseClearAllHistoryItemUseCase.execute(DatabaseClearHistoryObserver())
    }

    /**
     * Uses whatever historyItemList holds when the clear completes, so a list assigned in between
     * is the one inserted.
     */
    override fun initiateSaveHistoryItems() {
        databaseAddAllHistoryItemsUseCase.initializeParams(historyItemList)
        databaseAddAllHistoryItemsUseCase.execute(DatabaseAddAllHistoryItemsObserver())
    }

    /**
     * A missing flag counts as false. The flag is saved before logging out, so the logout runs
     * only while the stored flag is absent or false.
     */
    override fun initiateOneTimeLogout() {
        val oneTimeCleared = (getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_AUTHORIZATION_TOKEN_CLEARED) as Boolean?)?:false
        if (!oneTimeCleared) {
            saveSharedPreferenceUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_AUTHORIZATION_TOKEN_CLEARED,true)
            logoutUseCase.initiateLogout()
        }
    }

    /**
     * The result of the notification-setting request is not used.
     */
    inner class SendNotificationSettingObserver: DisposableObserver<Unit>(){
        override fun onComplete() {
        }

        override fun onNext(t: Unit) {
        }

        override fun onError(e: Throwable) {
        }
    }

    /**
     * Each emitted list starts the clear-then-insert chain for the history table.
     */
    inner class GetUserHistoryObserver: DisposableObserver<ArrayList<HistoryItem>>(){
        override fun onNext(t: ArrayList<HistoryItem>) {
           initiateUpdateHistoryItems(t)
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {

        }
    }

    /**
     * Each emitted city list replaces the stored cities table.
     */
    inner class GetCitiesObserver: DisposableObserver<MutableList<CityItem>>(){
        override fun onNext(t: MutableList<CityItem>) {
            saveCitiesTable(t)
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
        }
    }

    /**
     * Entry point of the startup chain. The three requests below all need token. Because
     * initializeToken prefers a saved user token, the new unauthorized token is only used when no
     * user token exists.
     */
    inner class GetUnauthorizedTokenObserver: DisposableObserver<UnathorizedUser>(){
        override fun onNext(t: UnathorizedUser) {
            // The !! throws NullPointerException inside the callback if the response has no token.
            saveSharedPreferenceUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_TOKEN_UNATHORIZED,t.token!!)
            initializeToken()
            sendNotificationSetting()
            getCities()
            getUserHistory()
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
        }
    }

    /**
     * The same userId is sent to the analytics client and saved under KEY_USER_ID, which stops
     * initiateGetUserProfile from requesting it again.
     */
    inner class UserProfileObserver: DisposableObserver<UserProfile>(){
        override fun onNext(t: UserProfile) {
            initializeAmplitudeUserId(t.userId)
            initiateSaveUserId(t.userId)
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
        }
    }

    /**
     * Completion of the delete is what starts the city insert.
     */
    inner class DatabaseDeleteAllCitiesObserver: DisposableCompletableObserver(){
        override fun onComplete() {
            databaseAddCityItemsUseCase.execute(DatabaseAddCityItemsObserver())
        }

        override fun onError(e: Throwable) {
        }
    }

    inner class DatabaseAddCityItemsObserver: DisposableCompletableObserver(){
        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
        }
    }

    /**
     * Completion of the clear is what starts the history insert.
     */
    inner class DatabaseClearHistoryObserver: DisposableCompletableObserver(){
        override fun onComplete() {
            initiateSaveHistoryItems()
        }

        override fun onError(e: Throwable) {
        }
    }

    /**
     * Last step of the history chain; nothing follows the insert.
     */
    inner class DatabaseAddAllHistoryItemsObserver: DisposableCompletableObserver(){
        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
        }
    }

}
