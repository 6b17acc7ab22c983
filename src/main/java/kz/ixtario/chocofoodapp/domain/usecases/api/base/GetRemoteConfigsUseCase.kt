/*
 * Fetches the remote config for one client app id as an observable, passing the injected executor
 * and UI schedulers to BaseUseCase.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.base

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.RemoteConfigsItem
import kz.ixtario.chocofoodapp.domain.repository.base.BaseDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class GetRemoteConfigsUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    private val baseDomainRepository: BaseDomainRepository
) : BaseUseCase<RemoteConfigsItem>(executorThread, uiThread) {

    /**
     * Defaults to 2 until initializeParams sets another id; set it before createObservableObject
     * runs, since the id is read only then.
     */
    private var clientAppId = 2

    fun initializeParams(id: Int) {
        clientAppId = id
    }

    override fun createObservableObject(): Observable<RemoteConfigsItem> {
        return baseDomainRepository.remoteConfigs(
            clientAppId = clientAppId
        )
    }
}
