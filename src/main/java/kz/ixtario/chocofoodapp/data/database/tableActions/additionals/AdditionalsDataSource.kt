/*
 * Forwards reads and writes of additionals to the DAO returned by database.getAdditionalsDao(),
 * which is fetched again on every call. Removal and lookup are keyed by a cart id, and insertion
 * takes a whole list at once. The Rx results are returned without subscribing or scheduling.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.additionals

import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import kz.ixtario.chocofoodapp.data.database.Database
import kz.ixtario.chocofoodapp.data.database.entities.Additional

class AdditionalsDataSource @Inject constructor(var database: Database){

    fun initiateInsertNewAdditional(additional: List<Additional>): Completable {
        return database.getAdditionalsDao().initiateInsertNewAdditional(additional)
    }

    fun initiateRemoveAdditionals(cartId: Int): Completable {
        return database.getAdditionalsDao().initiateRemoveAdditionals(cartId)
    }

    fun initiateGetAdditionals(cartId: Int): Observable<List<Additional>> {
        return database.getAdditionalsDao().initiateGetAdditional(cartId)
    }

    fun initiateClearAdditionalsTable(): Completable{
        return database.getAdditionalsDao().initiateClearAdditionalsTable()
    }

}
