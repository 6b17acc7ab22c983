/*
 * Defines the password step of authorization, with the presenter bound to this View through
 * BasePresenter. The view has error/default pairs for the password field and the button, and an
 * enable/disable pair for the approve button. It also has lift/down for the subtitle and
 * display/dismiss pairs for the title and the license agreement. The presenter takes an
 * AuthorizationAccount, with or without a password, plus user data in which every field is
 * nullable.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import kz.ixtario.chocofoodapp.domain.models.AuthorizationAccount
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface AuthorizationAccountPasswordFragmentContract {

    interface View : BaseView {
        fun initializeDependencies()
        fun initializeEmailTitle()

        fun initiateShakeAnimation()

        fun initializePasswordError()
        fun initializePasswordDefaultState()

        fun processResetPassword()

        fun processEnteredPassword()
        fun initializeButtonError()
        fun initializeButtonDefaultState()

        fun initializeDisplayMetrics()

        fun initializeKeyboardListener()
        fun initiateDisableApproveButton()
        fun initiateEnableApproveButton()
        fun initiateDownSubtitle()
        fun initiateLiftSubtitle()
        fun displayMainTitle()
        fun dismissMainTitle()
        fun initiateLicenseAggreementTransition()
        fun dismissLicenseAggreement()
        fun displayLicenseAggreement()

        fun initiateAuthorizationSuccessTransition()
        fun initiateAuthorizationForgotPasswordTransition()
    }

    interface Presenter : BasePresenter<View> {

        /**
         * Needs both the account and a non-null password string.
         */
        fun initiateRequestConfirmAccount(account: AuthorizationAccount, password: String)
        fun initiateRequestSendFcmToken()
        fun initializePhone(phone: String)
        fun initiateRequestResetPassword(account: AuthorizationAccount)
        /**
         * Every one of the six parameters is nullable, so an implementation must handle any subset
         * being absent.
         */
        fun initializeAuthorizedData(token: String?, phone: String?, userId: Int?, username: String?, email: String?, bonusAmount: Int?)
        /**
         * Requires a non-null token, unlike initializeAuthorizedData where the token may be null.
         */
        fun initiateRequestUserProfile(token: String)
    }
}
