/*
 * Requests a static map image as an InputStream by handing a parameter map to
 * YandexDomainRepository inside a BaseUseCase.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.address

import io.reactivex.Observable
import io.reactivex.Scheduler

import java.io.InputStream
import java.util.HashMap

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.repository.address.YandexDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class YandexStaticImageUseCase @Inject constructor(
    @param:Named("executor_thread") executorThread: Scheduler,
    @param:Named("ui_thread") uiThread: Scheduler,
    var yandexDomainRepository: YandexDomainRepository
) : BaseUseCase<InputStream>(executorThread, uiThread) {

    /**
     * Starts as an empty map, so building the stream without initializeParams passes an empty map
     * instead of throwing, unlike the lateinit fields elsewhere.
     */
    var data: HashMap<String, Any> = HashMap()

    fun initializeParams(data: HashMap<String, Any>) {
        this.data = data
    }

    override fun createObservableObject(): Observable<InputStream> {
        return yandexDomainRepository.staticImage(data)
    }

}
