/*
 * Reports to the tutorials repository that a tutorial screen was viewed, sending the tutorial id
 * and an extra parameter map. It emits Unit because only completion or error matters. Both values
 * are read when createObservableObject runs, so initializeParams must be called beforehand.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.tutorials

import io.reactivex.Observable
import io.reactivex.Scheduler

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Named

import kotlin.Unit

import kz.ixtario.chocofoodapp.domain.repository.tutorials.TutorialsDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class TutorialScreenViewedUseCase
@Inject
constructor(@param:Named("executor_thread") executorThread: Scheduler, @param:Named("ui_thread") uiThread: Scheduler,
            var tutorialsDomainRepository: TutorialsDomainRepository
) : BaseUseCase<Unit>(executorThread, uiThread) {

    // Both fields have defaults, so skipping initializeParams sends id 0 and an empty map instead
    // of throwing.
    var tutorialId: Int = 0
    var data: HashMap<String, Any> = HashMap()

    // Overwrites both values on each call, so one instance can be reused for several screens as
    // long as each request is rebuilt after this call.
    fun initializeParams(tutorialId: Int, data: HashMap<String, Any>) {
        this.tutorialId = tutorialId
        this.data = data
    }

    override fun createObservableObject(): Observable<Unit> {
        return tutorialsDomainRepository.tutorialScreenViewed(tutorialId, data)
    }
}
