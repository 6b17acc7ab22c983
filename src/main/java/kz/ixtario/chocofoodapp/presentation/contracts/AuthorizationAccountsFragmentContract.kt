/*
 * Defines the contract for choosing among accounts, with the presenter bound to this View through
 * BasePresenter. The view has paired open/close and display/dismiss methods for the account
 * information, the account list and the loader. The presenter covers registration, sending the FCM
 * token, and storing the authorized user's data.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface AuthorizationAccountsFragmentContract {

    interface View : BaseView {
        fun initializeDependencies()
        fun initializeLayoutManader()
        fun initializeAdapter()
        fun initiateUpdateAdapter()

        fun initiateAccountPasswordTransition()

        fun initiateCheckChosenAccount()

        fun initiateRegistration()

        fun initiateOpenAccountsInformation()
        fun initiateCloseAccountsInformation()
        fun initiateLicenseAggreementTransition()
        fun initializeAccountInformationBehavior()
        fun displayLoader()

        fun displayAccounts()
        fun dismissAccounts()

        fun initiateCloseActivity()

        fun displayAuthorizationLoader()
        fun dismissAuthorizationLoader()
    }

    interface Presenter : BasePresenter<View> {

        fun initiateRequestSendFcmToken()
        fun initializePhone(phone: String)
        fun initiateRequestRegistration()
        /**
         * Takes five nullable fields and no userId, unlike the variants in the password and SMS
         * contracts that take six.
         */
        fun initializeAuthorizedData(token: String?, phone: String?, username: String?, email: String?, bonusAmount: Int?)
        /**
         * Requires a non-null token.
         */
        fun initiateRequestUserProfile(token: String)
    }
}
