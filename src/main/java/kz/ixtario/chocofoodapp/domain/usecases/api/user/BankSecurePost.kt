/*
 * Rx use case that posts a bank secure form (url, md, termUrl, paReq) through the user repository
 * and yields the raw response body. Parameters are stored on the instance first, then BaseUseCase
 * builds the observable.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

import okhttp3.ResponseBody

class BankSecurePost @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    private val userDomainRepository: UserDomainRepository
) : BaseUseCase<ResponseBody>(executorThread, uiThread) {
    /**
     * Set all four fields through initializeParams before the observable is built, because any
     * unset lateinit var throws when it is read. The instance keeps these values until
     * initializeParams is called again.
     */
    lateinit var url: String
    lateinit var md: String
    lateinit var termUrl: String
    lateinit var paReq: String


    fun initializeParams(url: String, md: String, termUrl: String, paReq: String) {
        this.url = url
        this.md = md
        this.termUrl = termUrl
        this.paReq = paReq
    }

    /**
     * The arguments go to the repository in the same order they were stored.
     */
    override fun createObservableObject(): Observable<ResponseBody> =
        userDomainRepository.bankSecurePost(
            url,
            md,
            termUrl,
            paReq
        )
}
