/*
 * Shows the user's bonus amount and bonus history. The amount comes straight from saved
 * preferences, while the history is requested over the network with the saved token. A progress
 * indicator is shown before the request and dismissed in both observer outcomes. Unlike the bank
 * cards presenter, the token is read on every request rather than held in a field, and the init
 * hooks are empty. onStop detaches the view and clears the use case.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import io.reactivex.observers.DisposableObserver

import java.util.ArrayList

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.models.BalanceUserHistoryItem
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAllBonusesUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.BonusFragmentContract

class BonusFragmentPresenter @Inject constructor(var errorHelper: ErrorHelper,
                                                 var getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
                                                 var getAllBonusesUseCase: GetAllBonusesUseCase)
    : BonusFragmentContract.Presenter {
    var view: BonusFragmentContract.View? = null

    override fun attach(view: BonusFragmentContract.View?) {
        this.view = view
    }

    override fun initializeParams() {

    }

    override fun initializeToken() {

    }

    override fun initializeData() {

    }

    override fun initiateExtractUserBonusAmount() {
        val bonusCount = getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_PROFILE_BONUS_COUNT)
        if(bonusCount != null) {
            // The saved value is cast to Int; when nothing is saved the view is not called at all,
            // so it keeps whatever it already shows.
            view?.initializeBonusAmount(bonusCount as Int)
        }
    }

    override fun initiateRequestBonuses() {
        val token = getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_USER_TOKEN)
        // Without a saved token no progress is shown and no request is made, so the view gets no
        // signal at all.
        if(token != null) {
            view?.displayProgress()
            // whole_balance set to true is passed as a request parameter, and the token gets the
            // same "Token " prefix used elsewhere.
            getAllBonusesUseCase.initializeParams("Token ${token as String}", hashMapOf<String, Any>("whole_balance" to true))
            getAllBonusesUseCase.execute(BonusesObserver())
        }
    }

    override fun disposeRequests() {
        getAllBonusesUseCase.clear()
    }

    override fun onStop() {
        view = null
        disposeRequests()
    }

    /*-----------------------------------------------------OBSERVER AREA-----------------------------------------------------*/
    //region BonusesRequest Observer
    inner class BonusesObserver: DisposableObserver<ArrayList<BalanceUserHistoryItem>>() {
        override fun onNext(t: ArrayList<BalanceUserHistoryItem>) {
            // Progress is dismissed before the list is handed over; onComplete does nothing, so
            // this and onError are the only places it is hidden.
            view?.dismissProgress()
            view?.processBonuses(t)
        }

        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            view?.dismissProgress()
            view?.displayMessage(errorHelper.processError(e, view?.context(), null))
        }
    }
    //endregion
}
