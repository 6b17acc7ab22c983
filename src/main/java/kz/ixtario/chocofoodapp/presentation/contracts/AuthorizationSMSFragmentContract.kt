/*
 * Defines the SMS-code step of authorization, with the presenter bound to this View through
 * BasePresenter. The view starts and stops an SMS receiver and a timer, and reads the entered code
 * as a String. It toggles paired display/dismiss states for resend, progress, the incorrect-code
 * status and the loader. The presenter requests a code for a phone, verifies a phone and code
 * pair, fetches accounts and the profile, and stores authorized data in which every field is
 * nullable.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import java.util.ArrayList
import kz.ixtario.chocofoodapp.domain.models.AuthorizationAccount
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface AuthorizationSMSFragmentContract {
    interface View : BaseView {
        fun initializeDependencies()

        fun initializeSubtitlePhoneDescription()

        /**
         * The receiver has separate start and stop methods, so each start needs a matching stop.
         */
        fun startSMSReceiver()

        fun stopSMSReceiver()

        fun initializeSMSListener()

        fun initiateRequestCode()

        fun initiateReturnWithResult()

        /**
         * Returns the code as a String for the presenter's verify call.
         */
        fun initiateExtractCode(): String

        fun initiateApprovePhone()

        /**
         * The timer also has a start/stop pair, alongside the resend button's enable/disable pair.
         */
        fun initiateStartTimer()

        fun initiateStopTimer()

        fun disableResendButton()

        fun enableResendButton()

        fun processCorrectCode()

        fun displayIncorrectCodeStatus()

        fun dismissIncorrectCodeStatus()

        fun displayResendButton()

        fun dismissResendButton()

        fun displayResendProgress()

        fun dismissResendProgress()

        fun displayResendTimer()

        fun dismissResendTimer()

        fun displayApproveProgress()

        fun dismissApproveProgress()

        fun initializeDisplayMetrics()

        fun initializeKeyboardListener()

        fun displayAuthorizationLoader()

        fun dismissAuthorizationLoader()

        fun displayMainTitle()
        fun dismissMainTitle()

        /**
         * Receives a mutable ArrayList of accounts to pass to the accounts step.
         */
        fun initiateAuthorizationAccountsTransition(authorizationAccounts: ArrayList<AuthorizationAccount>)

        fun initiateDisableApproveButton()
        fun initiateEnableApproveButton()

        fun initiateLiftViews()
        fun initiateDownViews()

        fun initiateFirebaseAuthEvents()
    }

    interface Presenter : BasePresenter<View> {

        fun initiateRequestRegistration()
        fun initiateRequestSMSCode(phone: String)
        fun initiateRequestAccounts()
        fun initiateRequestSendFcmToken()
        /**
         * Takes the phone and the code together as non-null strings.
         */
        fun initiateVerifyPhone(phone: String, code: String)
        /**
         * All six parameters are nullable, including userId.
         */
        fun initializeAuthorizedData(token: String?, phone: String?, userId: Int?, username: String?, email: String?, bonusAmount: Int?)
        fun initiateRequestUserProfile(token: String)
    }
}
