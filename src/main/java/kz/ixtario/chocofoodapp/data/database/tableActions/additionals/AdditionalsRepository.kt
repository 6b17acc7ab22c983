/*
 * Adapts the additionals DAO to the domain repository interface, converting domain Additionals to
 * entity objects on the way in and back to domain objects on the way out. Each operation comes
 * twice: a coroutine form built on suspend calls and Flow, and an RxJava form returning
 * Completable or Observable. Every method hands its cartId or converted list to the matching DAO
 * method.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.additionals

import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.ixtario.chocofoodapp.data.database.dao.AdditionalDao
import kz.ixtario.chocofoodapp.data.database.entities.toAdditionals
import kz.ixtario.chocofoodapp.domain.database.additionals.AdditionalsDomainRepository
import kz.ixtario.chocofoodapp.domain.models.Additionals
import kz.ixtario.chocofoodapp.domain.models.toAdditional

class AdditionalsRepository(private val additionalDao: AdditionalDao): AdditionalsDomainRepository {

    override suspend fun initiateAddAdditionalSuspend(additional: List<Additionals>) {
        additionalDao.initiateInsertNewAdditionalSuspend(additional.map { it.toAdditional() })
    }

    override fun initiateGetAdditionalsFlow(cartId: Int): Flow<List<Additionals>> {
        // The outer map transforms each emitted list and the inner map converts every element, so
        // each emission yields a fresh list of domain objects.
        return additionalDao.initiateGetAdditionalFlow(cartId).map{ it.map { additionals ->
            additionals.toAdditionals()
        }
        }
    }

    override suspend fun initiateRemoveAdditionalSuspend(cartId: Int) {
        additionalDao.initiateRemoveAdditionalsSuspend(cartId)
    }

    override suspend fun initiateClearAdditionalSuspend() {
        additionalDao.initiateClearAdditionalsTableSuspend()
    }

    override fun initiateAddAdditional(additional: List<Additionals>): Completable {
        return additionalDao.initiateInsertNewAdditional(additional.map { it.toAdditional() })
    }

    /**
     * Uses the same two-level mapping as the Flow version, applied to each Observable emission.
     */
    override fun initiateGetAdditionals(cartId: Int): Observable<List<Additionals>> {
        return additionalDao.initiateGetAdditional(cartId).map{ it.map { additionals ->
            additionals.toAdditionals()
        } }
    }

    override fun initiateRemoveAdditional(cartId: Int): Completable {
        return additionalDao.initiateRemoveAdditionals(cartId)
    }

    override fun initiateClearAdditional(): Completable {
        return additionalDao.initiateClearAdditionalsTable()
    }

}
