/*
 * Wraps the user repository's email update as a use case: the caller stores the request map and
 * token with initializeParams, and createObservableObject passes both to
 * userDomainRepository.updateEmail. The two named schedulers go straight to BaseUseCase.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import io.reactivex.Observable
import io.reactivex.Scheduler
import kz.ixtario.chocofoodapp.domain.models.UpdatedEmail
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase
import javax.inject.Inject
import javax.inject.Named

class UpdateEmailUseCase @Inject
constructor(@param:Named("executor_thread") executorThread: Scheduler,
            @param:Named("ui_thread") uiThread: Scheduler,
            userDomainRepository: UserDomainRepository) : BaseUseCase<UpdatedEmail>(executorThread, uiThread) {

    var userDomainRepository: UserDomainRepository
    // Starts as an empty map, so building the observable before initializeParams sends an empty
    // map and a null token.
    var data: HashMap<String, Any>
    var token: String? = null

    init {

        this.userDomainRepository = userDomainRepository
        data = HashMap()
    }

    override fun createObservableObject(): Observable<UpdatedEmail> {
        return userDomainRepository.updateEmail(data, token)
    }

    fun initializeParams(data: HashMap<String, Any>, token: String?) {
        this.data = data
        this.token = token
    }


}
