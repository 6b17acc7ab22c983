/*
 * Fetches the featured tutorial screens by passing a parameter map to the tutorials repository.
 * The result is an ArrayList of TutorialScreen, exposed through BaseUseCase with the injected
 * executor and UI schedulers. The map must be supplied through initializeParams before
 * createObservableObject runs.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.tutorials

import io.reactivex.Observable
import io.reactivex.Scheduler

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.TutorialScreen
import kz.ixtario.chocofoodapp.domain.repository.tutorials.TutorialsDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class GetFeaturedTutorialsUseCase
@Inject
constructor(@param:Named("executor_thread") executorThread: Scheduler, @param:Named("ui_thread") uiThread: Scheduler,
            var tutorialsRepository: TutorialsDomainRepository
) : BaseUseCase<ArrayList<TutorialScreen>>(executorThread, uiThread) {

    // lateinit with no default, so createObservableObject throws
    // UninitializedPropertyAccessException if initializeParams has not been called first.
    lateinit var data: HashMap<String, Any>

    fun initializeParams(data: HashMap<String, Any>) {
        this.data = data
    }

    override fun createObservableObject(): Observable<ArrayList<TutorialScreen>> {
        return tutorialsRepository.featuredScreens(data)
    }
}
