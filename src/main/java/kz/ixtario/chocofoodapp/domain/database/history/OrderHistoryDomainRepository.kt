package kz.ixtario.chocofoodapp.domain.database.history

import io.reactivex.Completable

/**
 * Each removal comes in both an Rx and a suspend form.
 */
interface OrderHistoryDomainRepository {

    fun removeAllOrderHistoryElements(): Completable

    suspend fun removeAllOrderHistoryElementsSuspend()

}
