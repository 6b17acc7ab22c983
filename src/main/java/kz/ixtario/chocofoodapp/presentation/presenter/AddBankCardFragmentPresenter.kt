/*
 * Drives the add-bank-card screen. It reads the saved user token when it is built, sends a card
 * cryptogram to register the card, and then posts the bank's 3-D Secure data to the returned ACS
 * address. Each request reports back through an inner observer, which hides the progress indicator
 * and passes the result or error to the attached view. onStop detaches the view and clears both
 * use cases.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

import kz.ixtario.chocofoodapp.domain.models.BankSecureItem
import kz.ixtario.chocofoodapp.domain.usecases.api.user.AddUserBankCard
import kz.ixtario.chocofoodapp.domain.usecases.api.user.BankSecurePost
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.AddBankCardFragmentContract

import okhttp3.ResponseBody

class AddBankCardFragmentPresenter @Inject constructor(private val getSharedPreferenceUseCase:
                                                       GetSharedPreferenceDataUseCase,
                                                       private val addUserBankCard: AddUserBankCard,
                                                       private val bankSecurePost: BankSecurePost)
                                                            : AddBankCardFragmentContract.Presenter{
    /**
     * Runs the token lookup once, when the presenter is constructed.
     */
    init {
        initializeParams()
    }


    /**
     * Set only when a saved user token exists, as "Token " followed by that value. Reading it
     * otherwise throws, so addUserBankCard needs a stored token.
     */
    lateinit var token: String
    /**
     * Kept from the last secure post so BankSecurePostObserver can hand it to the view along with
     * the response.
     */
    lateinit var acsUrl: String
    lateinit var cardCryptogram: String

    private var view: AddBankCardFragmentContract.View? = null

    override fun attach(view: AddBankCardFragmentContract.View?) {
        this.view = view
    }

    override fun disposeRequests() {
        addUserBankCard.clear()
        bankSecurePost.clear()
    }

    override fun onStop() {
        // The view is cleared first, so any observer callback that still fires finds null and does
        // nothing.
        view = null
        disposeRequests()
    }

    override fun initializeParams() {
        initializeToken()
        initializeData()
    }

    override fun initializeToken() {
        getSharedPreferenceUseCase.initiateGetSavedData("user_token")?.let {
            token = "Token ${it as String}"
        }
    }

    override fun getQuasaViaApiKey(): String {
        // An absent or empty saved key falls back to the fixed literal below.
        val key = getSharedPreferenceUseCase.initiateGetSavedData("cloud_payment_api_key") as String?
        return if (key.isNullOrEmpty()) "YOUR_QUASAVIA_PUBLIC_ID" else key // default QuasaVia public id
    }

    override fun initiateExtractToken(): String {
        // Unlike token, this is the raw saved value with no "Token " prefix, or an empty string
        // when nothing is saved.
        return (getSharedPreferenceUseCase.initiateGetSavedData("user_token") as String?) ?: ""
    }

    override fun initializeData() {

    }

    override fun addUserBankCard(cardCryptogram: String) {
        this.cardCryptogram = cardCryptogram
        addUserBankCard.initializeParams(token, cardCryptogram)
        addUserBankCard.execute(AddUserBankCardObserver())
    }

    override fun securePostRequest(secureData: BankSecureItem.SecureData) {
        // All four fields must be non-null. Any null one throws NullPointerException before a
        // request is made.
        acsUrl = secureData.acsUrl!!
        val message = secureData.md!!
        val termUrl = secureData.termUrl!!
        val paReq = secureData.paReq!!
        bankSecurePost.initializeParams(acsUrl, message, termUrl, paReq)
        bankSecurePost.execute(BankSecurePostObserver())
    }

    inner class AddUserBankCardObserver: DisposableObserver<BankSecureItem>() {
        override fun onComplete() {

        }

        override fun onNext(t: BankSecureItem) {
            view?.dismissProgress()
            view?.processAddBankCard(t)
        }

        override fun onError(e: Throwable) {
            view?.dismissProgress()
            view?.processAddBankCardError()
        }
    }

    inner class BankSecurePostObserver: DisposableObserver<ResponseBody>() {
        override fun onComplete() {

        }

        override fun onNext(t: ResponseBody) {
            view?.dismissProgress()
            // string() reads the whole response body, which can be consumed only once.
            view?.processBankSecurePost(t.string(), acsUrl)
        }

        override fun onError(e: Throwable) {
            view?.dismissProgress()
            view?.processBankSecurePostError()
        }
    }
}
