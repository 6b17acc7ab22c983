/*
 * Presenter for the order history screen: it fetches the user's orders from the server using the
 * saved token, replaces the local database copy with them, and shows what the database then
 * returns. Control runs through chained observers. A server result is kept in historyOrders, the
 * database is cleared, that list is saved, and every item is read back and passed to the view
 * along with dismissing the progress indicator. attach sets the view and onStop nulls it, so every
 * callback checks it first. Cancelling an order posts the order code with the same token.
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
import kz.ixtario.chocofoodapp.domain.usecases.api.user.CancelOrderUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetUserHistoryUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.date.SortOrdersByDateUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.HistoryFragmentContract

class HistoryFragmentPresenter @Inject constructor(
        var getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
        var saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase,
        var databaseClearAllHistoryItemUseCase: DatabaseClearHistoryUseCase,
        var databaseAddAllHistoryItemsUseCase: DatabaseAddAllHistoryItemsUseCase,
        var databaseGetAllHistoryItemUseCase: DatabaseGetAllHistoryItemUseCase,
        var getHistoryOrdersUseCase: GetUserHistoryUseCase,
        var sortOrdersByDateUseCase: SortOrdersByDateUseCase,
        var cancelOrderUseCase: CancelOrderUseCase,
        var errorHelper: ErrorHelper) : HistoryFragmentContract.Presenter {

    /**
     * Null between onStop and the next attach; callbacks that arrive in that gap do nothing to the
     * screen.
     */
    var view: HistoryFragmentContract.View? = null

    /**
     * Holds the latest server list until the database clear completes; DatabaseClearOrdersObserver
     * saves whatever this holds at that moment.
     */
    var historyOrders: ArrayList<HistoryItem> = arrayListOf()


    /**
     * When no token is saved, nothing happens and no progress is shown. The token is sent as
     * "Token <value>" and must be a String, or the cast throws.
     */
    override fun initiateRequestHistoryOrders() {
        getSharedPreferenceDataUseCase
                .initiateGetSavedData(SharedPreferencesHelper.KEY_USER_TOKEN)
                ?.let {
                    view?.displayProgress()

                    getHistoryOrdersUseCase.initializeParams("Token ${it as String}")

                    getHistoryOrdersUseCase.execute(HistoryOrdersObserver())
                }
    }

    override fun initiateRequestCancelOrder(orderCode: Int) {
        getSharedPreferenceDataUseCase
                .initiateGetSavedData(SharedPreferencesHelper.KEY_USER_TOKEN)
                ?.let {
                    // The request parameters hold the single key order_code mapped to the given
                    // code.
                    cancelOrderUseCase.initializeParams(hashMapOf<String, Any>(Pair("order_code", orderCode)), "Token ${it as String}")

                    cancelOrderUseCase.execute(CancelOrderObserver())
                }
    }

    override fun attach(view: HistoryFragmentContract.View?) {
        this.view = view
    }

    /**
     * Returns true only when a city title is saved and is non-empty; a missing value returns
     * false.
     */
    override fun initiateCheckAddress(): Boolean {
        getSharedPreferenceDataUseCase
                .initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_CITY_TITLE)
                ?.let {
                    return (it as String).length > 0
                }

        return false
    }

    override fun initiateClearHistoryOrders() {
        databaseClearAllHistoryItemUseCase.execute(DatabaseClearOrdersObserver())
    }

    override fun initiateSaveHistoryOrders(historyOrders: ArrayList<HistoryItem>) {
        databaseAddAllHistoryItemsUseCase.initializeParams(historyOrders)

        databaseAddAllHistoryItemsUseCase.execute(DatabaseAddAllHistoryItemsObserver())
    }

    override fun initiateGetHistoryOrders() {
        databaseGetAllHistoryItemUseCase.execute(DatabaseGetHistoryOrdersObserver())
    }

    override fun initiateSortOrdersByDate(historyOrders: ArrayList<HistoryItem>): ArrayList<HistoryItem> {
        return sortOrdersByDateUseCase.initiateSortOrders(historyOrders)
    }

    /**
     * Only the two network use cases are cleared here, so a database clear-save-reload chain
     * already under way keeps running.
     */
    override fun disposeRequests() {
        getHistoryOrdersUseCase.clear()
        cancelOrderUseCase.clear()
    }

    override fun onStop() {
        // The view is dropped before disposal so that any late callback finds no view to update.
        view = null

        disposeRequests()
    }

    /**
     * These contract hooks have no work in this presenter.
     */
    override fun initializeData() {}
    override fun initializeParams() {}
    override fun initializeToken() {}


    inner class HistoryOrdersObserver : DisposableObserver<ArrayList<HistoryItem>>() {
        override fun onComplete() {}

        /**
         * Each emission replaces the stored list and restarts the clear-save-reload chain.
         */
        override fun onNext(t: ArrayList<HistoryItem>) {
            historyOrders = t

            // Replace the cached history: clear, then save, then reload from the database
            initiateClearHistoryOrders()
        }

        override fun onError(e: Throwable) {
            view?.let {
                // The error is turned into a displayable message by errorHelper using the view's
                // context.
                it.displayMessage(errorHelper.processError(e, view?.context(), null))
            }
        }
    }


    inner class CancelOrderObserver : DisposableObserver<Unit>() {
        override fun onComplete() {}

        override fun onNext(t: Unit) {
            // Only signals success; the view decides how to reflect the cancellation.
            view?.processCancelOrder()
        }

        override fun onError(e: Throwable) {
            view?.let {
                it.displayMessage(errorHelper.processError(e, view?.context(), null))
            }
        }
    }


    inner class DatabaseClearOrdersObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            // Saving starts only after the clear completes, so the new list goes into an emptied
            // store.
            initiateSaveHistoryOrders(historyOrders)
        }

        /**
         * A failed clear ends the chain here; nothing is saved or reloaded.
         */
        override fun onError(e: Throwable) {}
    }


    inner class DatabaseAddAllHistoryItemsObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            // Reloading waits for the save to complete, so the read sees the newly saved items.
            initiateGetHistoryOrders()
        }

        override fun onError(e: Throwable) {}
    }


    /**
     * This is the final step of the chain: it reports what the database holds, not the raw server
     * list.
     */
    inner class DatabaseGetHistoryOrdersObserver : DisposableSingleObserver<List<HistoryItem>>() {
        override fun onSuccess(t: List<HistoryItem>) {
            view?.dismissProgress()
            // The cast requires the database to return an ArrayList; any other List type makes it
            // throw ClassCastException.
            view?.processHistoryOrders(t as ArrayList<HistoryItem>)
        }

        override fun onError(e: Throwable) {}
    }
}
