/*
 * Works like the email use case but for usernames: initializeParams stores the map and token, and
 * createObservableObject passes them to userDomainRepository.updateUsername.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import io.reactivex.Observable
import io.reactivex.Scheduler
import kz.ixtario.chocofoodapp.domain.models.UpdatedUsername
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase
import javax.inject.Inject
import javax.inject.Named

class UpdateUsernameUseCase @Inject
constructor(@param:Named("executor_thread") exectorThread: Scheduler,
            @param:Named("ui_thread") uiThread: Scheduler,
            var userDomainRepository: UserDomainRepository) : BaseUseCase<UpdatedUsername>(exectorThread, uiThread) {

    // Has no initial value, so initializeParams must run before createObservableObject, or reading
    // it throws UninitializedPropertyAccessException.
    lateinit var data: HashMap<String, Any>
    var token: String? = null

    // Keeps a reference to the caller's map, so later changes to it reach the request.
    fun initializeParams(data: HashMap<String, Any>, token: String?) {
        this.data = data
        this.token = token
    }

    override fun createObservableObject(): Observable<UpdatedUsername> {
        return userDomainRepository.updateUsername(data,token)
    }

}
