/*
 * Loads the user's coupons for the coupons screen and records whether the screen was visited. A
 * request starts only when both a saved token and an authorized phone number exist. The token is
 * sent with a "Token " prefix and an empty parameter map. The observer passes the coupons to the
 * view, then asks it to check for emptiness, refresh its adapter and hide progress, in that order.
 * The fragment attaches and detaches the view, and all calls to it are null-safe, so results that
 * arrive after onStop are dropped.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.domain.models.Coupon
import kz.ixtario.chocofoodapp.domain.usecases.api.promotions.GetCouponsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.CouponsFragmentContract

class CouponsFragmentPresenter @Inject constructor(private val saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase,
                                                   private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
                                                   private val getCouponsUseCase: GetCouponsUseCase,
                                                   private val errorHelper: ErrorHelper): CouponsFragmentContract.Presenter{

    private var view: CouponsFragmentContract.View? = null

    override fun attach(view: CouponsFragmentContract.View?) {
        this.view = view
    }

    override fun initializeToken() {

    }

    override fun initializeData() {

    }

    override fun initializeParams() {

    }

    override fun onStop() {
        disposeRequests()
        view = null
    }

    override fun disposeRequests() {

    }

    /**
     * Progress is shown before the checks and is dismissed here when the token or phone number is
     * missing.
     */
    override fun initiateRequestCoupons() {
        view?.displayProgress()
        // Example: a stored abc123 becomes "Token abc123", and a missing value gives "". Because
        // the prefix is added before the emptiness check, a stored empty string still passes.
        val token = getSharedPreferenceDataUseCase?.initiateGetSavedData("user_token")?.let { "Token ${it as String}" } ?: ""
        // The phone number only guards the request; it is not sent with it.
        val number = getSharedPreferenceDataUseCase?.initiateGetSavedData("KEY_AUTHORIZED_PHONE_NUMBER") as String? ?: ""
        if(token.isNotEmpty() && number.isNotEmpty()){
            getCouponsUseCase.initializeParams(token, HashMap())
            getCouponsUseCase.execute(CouponsObserver())
        } else {
            view?.dismissProgress()
        }
    }

    override fun initiateSaveVisitedState(boolean: Boolean) {
        saveSharedPreferenceDataUseCase.initiateSaveSharedData("KEY_COUPONS_VISITED_STATE", boolean)
    }

    override fun initiateCheckAutorization(): Boolean {
        // Here a stored empty token means not authorized, unlike the prefixed check in
        // initiateRequestCoupons.
        val token = getSharedPreferenceDataUseCase.initiateGetSavedData("user_token") as String? ?: ""
        return token.isNotEmpty()
    }


    inner class CouponsObserver: DisposableObserver<Coupon>() {
        override fun onComplete() {

        }

        override fun onNext(data: Coupon) {
            // A response with null data skips processing, but the empty check, the adapter update
            // and the progress dismissal still run.
            data.data?.let {
                view?.processCoupons(it)
            }
            view?.initiateCheckCouponsIsEmpty()
            view?.initiateUpdateAdapter()
            view?.dismissProgress()
        }

        /**
         * On failure the empty check still runs so the screen reflects having no coupons, and the
         * message text comes from ErrorHelper.
         */
        override fun onError(e: Throwable) {
            view?.dismissProgress()
            view?.initiateCheckCouponsIsEmpty()
            view?.displayMessage(errorHelper.processError(e, null))
        }
    }
}
