/*
 * Builds a ForceUpdate from two remote config requests, for client app ids 2 and 7, paired by zip
 * with the first as main and the second as secondary. A request that errors is replaced by an
 * empty RemoteConfigsItem, so one failing request does not fail the pair.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.base

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.ForceUpdate
import kz.ixtario.chocofoodapp.domain.models.RemoteConfigsItem
import kz.ixtario.chocofoodapp.domain.repository.base.BaseDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class GetRemoteConfigsExtendedUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    private val baseDomainRepository: BaseDomainRepository
) : BaseUseCase<ForceUpdate>(executorThread, uiThread) {

    private var clientAppId = 2
    private var electiveUpdate = 7

    override fun createObservableObject(): Observable<ForceUpdate> {
        // A failed config request falls back to an empty config
        val mainObservable = baseDomainRepository.remoteConfigs(
            clientAppId = clientAppId
        ).onErrorReturn {
            RemoteConfigsItem()
        }
        val electiveObservable = baseDomainRepository.remoteConfigs(
            clientAppId = electiveUpdate
        ).onErrorReturn {
            RemoteConfigsItem()
        }

        // zip waits until both sources have emitted; if either completes without a value, no
        // ForceUpdate is produced.
        return Observable.zip(mainObservable, electiveObservable, BiFunction<RemoteConfigsItem, RemoteConfigsItem, ForceUpdate> { main, secondary ->
            return@BiFunction ForceUpdate(main, secondary)
        })
    }
}
