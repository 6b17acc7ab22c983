/*
 * Fetches address suggestions for a partial query through the suggestion repository as a
 * BaseUseCase stream. initializeParams must set part before the stream is built.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.address

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.YandexSuggestAddressesModel
import kz.ixtario.chocofoodapp.domain.repository.address.SuggestAddressesDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class SuggestAddressesUseCase @Inject constructor(
    @param:Named("executor_thread") executorThread: Scheduler,
    @param:Named("ui_thread") uiThread: Scheduler,
    private val repository: SuggestAddressesDomainRepository
) : BaseUseCase<YandexSuggestAddressesModel>(executorThread, uiThread) {
    private lateinit var part: String

    fun initializeParams(part: String) {
        this.part = part
    }

    override fun createObservableObject(): Observable<YandexSuggestAddressesModel> {
        // Only part is passed by name, so v, search_type and callback take the interface defaults
        // of 7, "tp" and an empty string.
        return repository.getSuggestAddresses(part = part)
    }
}
