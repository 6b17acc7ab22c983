/*
 * Exposes the promotions repository's coupons stream through BaseUseCase with executor and UI
 * schedulers; initializeParams stores the token and request map that the observable reads.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.promotions

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.Coupon
import kz.ixtario.chocofoodapp.domain.repository.promotions.PromotionsDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class GetCouponsUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    private val promotionsRepository: PromotionsDomainRepository
) : BaseUseCase<Coupon>(executorThread, uiThread) {

    private var data: HashMap<String, Any> = hashMapOf()
    private var token = ""

    /**
     * Call this before createObservableObject runs, otherwise the default empty token and map are
     * sent.
     */
    fun initializeParams(token: String, data: HashMap<String, Any>) {
        this.token = token
        this.data = data
    }

    override fun createObservableObject(): Observable<Coupon> = promotionsRepository.coupons(token, data)
}
