/*
 * Presenter for an orders review screen that posts a review, refetches the user's order history
 * from the API and replaces the local database copy with it. A successful review starts a chain.
 * CreateReviewObserver requests the history, HistoryItemsObserver stores it in historyItems and
 * clears the database, and DatabaseClearHistoryObserver saves the stored list, after which the
 * view is told the save is done. Separately, initiateGetHistoryItems reads the local copy, but
 * only while the review-available flag is true. The view is attached through attach and dropped in
 * onStop, and every callback reaches it through safe calls, so results arriving after stop change
 * nothing on screen.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseAddAllHistoryItemsUseCase
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseClearHistoryUseCase
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseGetAllHistoryItemUseCase
import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.domain.models.ReviewCreate
import kz.ixtario.chocofoodapp.domain.usecases.api.order.PostCreateOrderReviewUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetUserHistoryUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.date.CheckRateApplicationDateUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.OrdersReviewFragmentContract

class OrdersReviewFragmentPresenter @Inject constructor(
    var databaseClearAllHistoryItemUseCase: DatabaseClearHistoryUseCase,
    var databaseAddAllHistoryItemsUseCase: DatabaseAddAllHistoryItemsUseCase,
    var databaseGetAllHistoryItemUseCase: DatabaseGetAllHistoryItemUseCase,
    var checkRateApplicationDateUseCase: CheckRateApplicationDateUseCase,
    var getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
    var saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase,
    var getAllHistoryItemUseCase: GetUserHistoryUseCase,
    var createOrderReviewUseCase: PostCreateOrderReviewUseCase,
    var errorHelper: ErrorHelper
): OrdersReviewFragmentContract.Presenter {

    /**
     * Set by attach and nulled by onStop; kept nullable so late observer callbacks become no-ops
     * instead of touching a stopped view.
     */
    var view: OrdersReviewFragmentContract.View? = null
    var currentHistoryItem: HistoryItem? = null

    /**
     * Holds the latest list returned by the API; it must be assigned before
     * initiateSaveHistoryItems runs, because that method passes this list as the insert
     * parameters.
     */
    var historyItems: ArrayList<HistoryItem> = ArrayList()

    override fun initializeParams() {
    }

    override fun initializeToken() {
    }

    override fun initializeData() {
    }

    override fun attach(view: OrdersReviewFragmentContract.View?) {
        this.view = view
    }

    override fun initiateClearHistoryItems() {
        // Clearing is the first database step; its completion triggers the save, so old rows are
        // removed before the fresh list is written.
        databaseClearAllHistoryItemUseCase.execute(DatabaseClearHistoryObserver())
    }

    override fun initiateCheckRateApplicationDate(): Boolean {
       return checkRateApplicationDateUseCase.initiateCheckDisplayRateDialog()
    }

    override fun initiateGetHistoryItems() {
        currentHistoryItem = null
        // The stored value is cast to Boolean; a missing value yields null and skips the load, and
        // false also skips it, so local history is shown only after the flag was saved as true.
        getSharedPreferenceUseCase?.initiateGetSavedData(SharedPreferencesHelper.KEY_IS_REVIEW_AVAILABLE)?.let {
            if (it as Boolean) {
                databaseGetAllHistoryItemUseCase.execute(
                    DatabaseGetAllHistoryItemsObserver()
                )
            }
        }
    }

    override fun initiateSaveHistoryItems() {
        databaseAddAllHistoryItemsUseCase.initializeParams(
            historyItems
        )
        databaseAddAllHistoryItemsUseCase.execute(
            DatabaseAddAllHistoryItemsObserver()
        )
    }

    override fun initiateSaveReviewAvailableState(state: Boolean) {
        saveSharedPreferenceDataUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_IS_REVIEW_AVAILABLE, state)
    }

    /**
     * Shows progress, then posts the review only if a user token is saved.
     */
    override fun initiateRequestCreateReview(restaurantSlug: String, rating: Int, review: String, orderId: Int) {
        view?.displayProgress()
        getSharedPreferenceUseCase.initiateGetSavedData(
            SharedPreferencesHelper.KEY_USER_TOKEN)?.let {
            // The token is sent as "Token <value>", and the review body maps rating, text and the
            // order id to their field names.
            createOrderReviewUseCase.initializeParams(
                "Token ${it as String}",
                restaurantSlug,
                hashMapOf(
                    "rating" to rating,
                    "text" to review,
                    "order" to orderId
                )
            )
            createOrderReviewUseCase.execute(CreateReviewObserver())
        }
    }

    /**
     * Fetches the remote history with the same "Token " prefixed value; without a saved token no
     * request is made.
     */
    override fun initiateRequestHistoryItems() {
        getSharedPreferenceUseCase.initiateGetSavedData(
            SharedPreferencesHelper.KEY_USER_TOKEN
        )?.let {
            getAllHistoryItemUseCase.initializeParams(
                "Token ${it as String}"
            )
            getAllHistoryItemUseCase.execute(HistoryItemsObserver())
        }
    }

    /**
     * Clears only the two network use cases; the database use cases are not cleared here.
     */
    override fun disposeRequests() {
        getAllHistoryItemUseCase.clear()
        createOrderReviewUseCase.clear()
    }

    override fun onStop() {
        view = null
        disposeRequests()
    }

    inner class DatabaseClearHistoryObserver: DisposableCompletableObserver() {

        override fun onComplete() {
           // Runs the insert only after the clear completes, so the table ends up holding exactly
           // the fetched list.
           initiateSaveHistoryItems()
        }

        override fun onError(e: Throwable) {
        }
    }

    inner class DatabaseAddAllHistoryItemsObserver: DisposableCompletableObserver() {

        override fun onComplete() {
             view?.processSavedHistoryItems()
        }

        override fun onError(e: Throwable) {
        }
    }

    inner class DatabaseGetAllHistoryItemsObserver: DisposableSingleObserver<List<HistoryItem>>() {
        override fun onSuccess(t: List<HistoryItem>) {
            // The cast relies on the delivered list being an ArrayList at runtime.
            view?.processHistoryItems(
                t as ArrayList<HistoryItem>
            )
        }

        override fun onError(e: Throwable) {
        }
    }

    inner class CreateReviewObserver: DisposableObserver<ReviewCreate>() {

        override fun onNext(t: ReviewCreate) {
         view?.dismissProgress()
            // The rate-application dialog is offered only when the date check returns true.
            // History is then refreshed either way.
            if (initiateCheckRateApplicationDate()) {
               view?.displayRateApplicationDialog()
            }
         initiateRequestHistoryItems()
        }

        override fun onError(e: Throwable) {
         view?.dismissProgress()
         view?.initializeStatus()
        // The message shown is whatever errorHelper derives from the throwable and the view's
        // context.
        view?.displayMessage(
            errorHelper.processError(
                e,
                view?.context(),
                null))
        }

        override fun onComplete() {
        }
    }

    inner class HistoryItemsObserver: DisposableObserver<ArrayList<HistoryItem>>() {

        override fun onNext(t: ArrayList<HistoryItem>) {
            view?.dismissProgress()
            view?.initiateRestoreRatingView()
            view?.initializeStatus()
            // Replaces the previous list rather than appending, then starts the clear-then-save
            // sequence.
            historyItems = t
            initiateClearHistoryItems()
        }

        override fun onError(e: Throwable) {
            view?.dismissProgress()
            view?.initializeStatus()
            // A failed fetch leaves the database and historyItems untouched.
            view?.displayMessage(errorHelper.processError(e, view?.context(), null))
        }

        override fun onComplete() {
        }

    }
}
