/*
 * Use case that sends a request to a URL the caller gives. initializeParams stores the body map
 * and the URL; createObservableObject passes them to the repository's secureRequest, whose String
 * result becomes this use case's value.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.ordering

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.repository.ordering.OrderingDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class PostSecureRequestUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    var orderingDomainRepository: OrderingDomainRepository
) : BaseUseCase<String>(executorThread, uiThread) {

    var data: HashMap<String, Any> = HashMap()
    var url: String = ""

    fun initializeParams(data: HashMap<String, Any>, url: String) {
        this.data = data
        this.url = url
    }

    override fun createObservableObject(): Observable<String> {
        // The argument order differs from initializeParams: the repository takes the URL first and
        // then the map.
        return orderingDomainRepository.secureRequest(url, data)
    }
}
