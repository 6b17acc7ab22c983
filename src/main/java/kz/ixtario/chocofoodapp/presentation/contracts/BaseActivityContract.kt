/*
 * Declares presenter operations for the base activity, typed on BaseActivity itself rather than a
 * BaseView: requesting and applying remote configs, extracting cart items, checking for updates,
 * checking authorization and reading the current locale.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import kz.ixtario.chocofoodapp.domain.models.RemoteConfigsItem
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter

interface BaseActivityContract {

    interface Presenter: BasePresenter<BaseActivity> {

        fun initiateRequestRemoteConfigs()

        fun initializeRemoteConfigs(remoteConfigs: RemoteConfigsItem)

        fun initializeElectiveRemoteConfigs(remoteConfigs: RemoteConfigsItem)

        fun initiateExtractCartItems()

        fun initiateCheckUpdate()

        fun initiateCheckUserAuthorized(): Boolean

        fun getCurrentLocale(): String
    }
}
