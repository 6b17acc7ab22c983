/*
 * Defines the view and presenter interfaces for one screen. The presenter is typed to this nested
 * View through BasePresenter. Both sides declare initializeVisitedState. The view builds an Intent
 * from a URL and returns plain strings from its three subscribe methods.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import android.content.Intent
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface AboutApplicationFragmentContract {

    interface View : BaseView {

        fun initializeDependencies()

        fun initializeVisitedState()

        // user
        fun initiateRateApplicationTransition()
        fun initiateLicenseTransition()

        fun initializeRateIntent(url: String): Intent

        // parse
        fun subscribeInstagram(): String
        fun subscribeFacebook(): String
        fun subscribeVK(): String

        // util
        fun subscribeIntent(url: String)
    }

    interface Presenter : BasePresenter<View> {

        // cache
        fun initializeVisitedState()
    }
}
