/*
 * Declares the startup screen's contract. The presenter fetches cities, user history, the profile
 * and an unauthorized-user token and saves several state flags. The view sets up data, fonts and
 * package info and then starts the next activity.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import kz.ixtario.chocofoodapp.domain.models.CityItem
import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface LoadingFragmentContract {

    interface Presenter : BasePresenter<View> {
        fun getCities()
        fun getUserHistory()
        fun getUnauthorizedUserToken()
        fun saveCitiesTable(cities: List<CityItem>)
        fun initiateOneTimeLogout()
        fun initiateGetUserProfile()
        fun initiateSaveFirstTimeState(state: Boolean)
        fun initiateSaveReviewAvailableState()
        fun initiateSaveRecommendedUpate(state: Boolean)
        fun initiateClearHistoryItems()
        /**
         * Takes a read-only List, unlike the ArrayList used by the history contracts, so
         * implementations cannot change the caller's items through this parameter.
         */
        fun initiateUpdateHistoryItems(historyItems: List<HistoryItem>)
        fun initiateSaveHistoryItems()
        fun sendNotificationSetting()
    }

    interface View : BaseView {
        fun allowTransaction(): Boolean
        fun initializeData()
        fun initializeDependencies()
        fun initializePresenter()
        fun initializePackageInfo()
        fun initializeFont()
        fun initiateStartActivity()
        fun initiateGetUnathorizedUserToken()
        fun initiateDelayedTransition()
    }

}
