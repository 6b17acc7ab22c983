/*
 * Runs a search by passing a parameter map to the search repository and returning its
 * SearchPattern stream. The two named schedulers go to BaseUseCase. createObservableObject reads
 * the data field at the moment it runs, so callers set the map with initializeParams before the
 * observable is built.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.search

import io.reactivex.Observable
import io.reactivex.Scheduler

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.SearchPattern
import kz.ixtario.chocofoodapp.domain.repository.search.SearchDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

class GetSearchResultUseCase
@Inject
constructor(@param:Named("executor_thread") executorThread: Scheduler, @param:Named("ui_thread") uiThread: Scheduler,
            var getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
            var searchDomainRepository: SearchDomainRepository
) : BaseUseCase<SearchPattern>(executorThread, uiThread) {

    // Starts as an empty map, so building the observable before initializeParams passes no
    // parameters instead of failing on an uninitialized property.
    var data: HashMap<String, Any> = HashMap()

    // Stores the caller's map itself, not a copy, so the caller's later changes are visible to
    // createObservableObject.
    fun initializeParams(data: HashMap<String, Any>) {
        this.data = data
    }

    override fun createObservableObject(): Observable<SearchPattern> {
        return searchDomainRepository.searchResult(data)
    }
}
