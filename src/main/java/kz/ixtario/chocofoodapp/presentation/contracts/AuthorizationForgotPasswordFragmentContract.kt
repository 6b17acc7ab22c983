/*
 * Defines a password-reset screen contract. The view has an enable/disable pair and a timer for
 * resending. The presenter exposes a single reset request that takes an AuthorizationAccount.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import kz.ixtario.chocofoodapp.domain.models.AuthorizationAccount
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface AuthorizationForgotPasswordFragmentContract {

    interface View : BaseView {
        fun initializeDependencies()
        fun initializeEmailTitle()
        fun processResetPassword()

        fun initiateDisableResendButton()
        fun initiateEnableResendButton()

        fun initializeResendTimer()

        fun initiateReturn()
    }

    interface Presenter : BasePresenter<View> {
        fun initiateRequestResetPassword(account: AuthorizationAccount)
    }
}
