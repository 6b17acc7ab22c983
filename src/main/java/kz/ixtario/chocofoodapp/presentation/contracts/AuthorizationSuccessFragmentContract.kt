/*
 * Declares only the view side: one call to fill in the e-mail and two navigation calls,
 * implemented by a screen that also meets BaseView.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import kz.ixtario.chocofoodapp.presentation.base.BaseView

/**
 * The screen shown once an account is created: it shows the account's e-mail and leads on to the
 * app or to the licence agreement.
 */
interface AuthorizationSuccessFragmentContract {

    interface View : BaseView {

        fun initializeEmail()

        fun initiateCompleteTransition()

        fun initiateLicenseAggreementTransaction()
    }
}
