/*
 * Contract for storing additionals keyed by cart id. Each operation is offered in two styles:
 * RxJava Observable or Completable, and coroutine Flow or suspend function. Callers of either
 * style therefore share one storage.
 */
package kz.ixtario.chocofoodapp.domain.database.additionals

import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.domain.models.Additionals

interface AdditionalsDomainRepository {
    fun initiateGetAdditionals(cartId: Int): Observable<List<Additionals>>
    fun initiateGetAdditionalsFlow(cartId: Int): Flow<List<Additionals>>
    fun initiateAddAdditional(additional: List<Additionals>): Completable
    suspend fun initiateAddAdditionalSuspend(additional: List<Additionals>)
    fun initiateRemoveAdditional(cartId: Int): Completable
    suspend fun initiateRemoveAdditionalSuspend(cartId: Int)
    fun initiateClearAdditional(): Completable
    suspend fun initiateClearAdditionalSuspend()

}
