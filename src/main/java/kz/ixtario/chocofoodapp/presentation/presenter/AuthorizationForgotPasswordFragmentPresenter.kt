/*
 * Runs the forgot-password screen. initiateRequestResetPassword disables the resend button and
 * submits the account's email to ResetPasswordUseCase, and ResetPasswordObserver reports the
 * result back to the view. The view receives processResetPassword on success and on failure alike,
 * and a failure also shows an error message. onStop detaches the view and then clears the use
 * case.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

import kotlin.Unit

import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.domain.models.AuthorizationAccount
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.ResetPasswordUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.AuthorizationForgotPasswordFragmentContract

class AuthorizationForgotPasswordFragmentPresenter @Inject constructor(getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
                                                                       saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase,
                                                                       resetPasswordUseCase: ResetPasswordUseCase,
                                                                       errorHelper: ErrorHelper) : AuthorizationForgotPasswordFragmentContract.Presenter {

    var view: AuthorizationForgotPasswordFragmentContract.View? = null


    lateinit var getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
    lateinit var saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase
    lateinit var resetPasswordUseCase: ResetPasswordUseCase
    lateinit var errorHelper: ErrorHelper


    init {
        this.getSharedPreferenceDataUseCase = getSharedPreferenceDataUseCase
        this.saveSharedPreferenceDataUseCase = saveSharedPreferenceDataUseCase
        this.resetPasswordUseCase = resetPasswordUseCase
        this.errorHelper = errorHelper
    }

    override fun initiateRequestResetPassword(account : AuthorizationAccount) {
        view?.initiateDisableResendButton()

        // A null email is sent as an empty string; the request is not skipped.
        resetPasswordUseCase.initializeParams(
                hashMapOf<String, Any>("email" to (account.email ?: ""))
        )
        resetPasswordUseCase.execute(ResetPasswordObserver())
    }

    inner class ResetPasswordObserver: DisposableObserver<Unit>() {
        override fun onComplete() {

        }

        override fun onNext(t: Unit) {
            view?.processResetPassword()
        }

        /**
         * Calls processResetPassword just as onNext does. It then shows the message that
         * errorHelper builds from the throwable and the view's context, but only if a view is
         * still attached.
         */
        override fun onError(error: Throwable) {
            view?.processResetPassword()
            view?.let {
                it.displayMessage(errorHelper.processError(error, view?.context(), null)) }
        }
    }

    override fun attach(view: AuthorizationForgotPasswordFragmentContract.View?) {
        this.view = view
    }

    /**
     * The view is dropped before disposeRequests clears resetPasswordUseCase, so a late callback
     * finds no view to update.
     */
    override fun onStop() {
        this.view = null
        disposeRequests()
    }

    override fun initializeToken() {

    }

    override fun disposeRequests() {
        // Clearing here is what onStop relies on to stop work on an outstanding reset request.
        resetPasswordUseCase.clear()
    }

    override fun initializeData() {

    }

    override fun initializeParams() {
    }
}
