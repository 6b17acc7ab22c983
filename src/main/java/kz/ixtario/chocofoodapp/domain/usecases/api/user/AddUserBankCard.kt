/*
 * Rx use case that adds a bank card for the user. A caller sets the token and the card cryptogram,
 * then BaseUseCase runs the observable built here on the schedulers it was given.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.BankSecureItem
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class AddUserBankCard @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    private val userDomainRepository: UserDomainRepository
) : BaseUseCase<BankSecureItem>(executorThread, uiThread) {
    /**
     * Both fields must be set through initializeParams before createObservableObject runs. Reading
     * an unset lateinit var throws UninitializedPropertyAccessException.
     */
    lateinit var token: String
    lateinit var cardCryptogram: String

    fun initializeParams(token: String, cardCryptogram: String) {
        this.cardCryptogram = cardCryptogram
        this.token = token
    }

    override fun createObservableObject(): Observable<BankSecureItem> =
        userDomainRepository.addUserBankCard(token, cardCryptogram)


}
