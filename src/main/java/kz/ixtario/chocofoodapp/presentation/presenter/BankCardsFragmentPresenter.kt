/*
 * Loads and deletes the user's saved bank cards for the bank cards screen. The stored user token
 * is read once when the presenter is built and kept with a "Token " prefix. Both request methods
 * hand it to their use case and execute it with an inner observer, which reports to whatever view
 * is attached when the result arrives. A successful delete calls the view's
 * initiateGetBankCardItems instead of changing the list locally, and onStop detaches the view and
 * clears both use cases.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import io.reactivex.observers.DisposableObserver

import java.util.ArrayList

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.models.BankCardItem
import kz.ixtario.chocofoodapp.domain.usecases.api.user.DeleteUserBankCard
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetUserBankCards
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.BankCardsFragmentContract

class BankCardsFragmentPresenter @Inject constructor(var getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
                                                     var getUserBankCards: GetUserBankCards,
                                                     var deleteUserBankCard: DeleteUserBankCard)
    : BankCardsFragmentContract.Presenter {

    /**
     * Assigned only when a saved token exists, and both request methods read it, so it must be
     * assigned before either runs.
     */
    lateinit var token: String
    var view: BankCardsFragmentContract.View? = null
    var errorHelperProcessor = ErrorHelper()

    /**
     * Runs at construction, so the token reflects the preferences at injection time; a token saved
     * later is picked up only if initializeToken is called again.
     */
    init {
        initializeParams()
    }

    override fun attach(view: BankCardsFragmentContract.View?) {
        this.view = view
    }

    override fun initializeToken() {
        val retrievedToken = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_USER_TOKEN)
        if(retrievedToken != null) {
            // A saved value abc becomes "Token abc", the string both use cases receive.
            this.token = "Token ${retrievedToken as String}"
        }
    }

    override fun initializeData() {

    }

    /**
     * Clearing both use cases stops pending load and delete results from reaching the observers
     * after onStop.
     */
    override fun disposeRequests() {
        getUserBankCards.clear()
        deleteUserBankCard.clear()
    }

    override fun initializeParams() {
        initializeToken()
    }

    override fun onStop() {
        view = null
        disposeRequests()
    }

    /*-----------------------------------------------------GET USER BANK CARDS AREA-----------------------------------------------------*/
    override fun getUserBankCards() {
        getUserBankCards.initializeParams(token)
        getUserBankCards.execute(GetUserBankCardsObserver())
    }

    /*-----------------------------------------------------DELETE USER BANK CARDS AREA-----------------------------------------------------*/
    override fun deleteUserBankCard(cardDeleteId: String) {
        deleteUserBankCard.initializeParams(token, cardDeleteId)
        deleteUserBankCard.execute(DeleteUserBankCardObserver())
    }


    inner class GetUserBankCardsObserver: DisposableObserver<ArrayList<BankCardItem>>() {
        override fun onComplete() {

        }

        override fun onNext(t: ArrayList<BankCardItem>) {
            view?.processBankCardItems(t)
        }

        override fun onError(e: Throwable) {
            // With a safe call, the arguments are not evaluated when the view is already detached,
            // so processError is skipped entirely in that case.
            view?.processBankCardError(errorHelperProcessor.processError(e, view?.context(), null))
        }

    }

    inner class DeleteUserBankCardObserver: DisposableObserver<Unit>() {
        override fun onComplete() {

        }

        override fun onNext(t: Unit) {
            // The delete result carries no data; the observer only uses it as the signal to have
            // the view request the card list again.
            view?.initiateGetBankCardItems()
        }

        override fun onError(e: Throwable) {
            view?.processBankCardError(errorHelperProcessor.processError(e, view?.context(), null))
        }

    }
}
