/*
 * Offers two ways to load one order's details. The Flow form reads the saved token itself and
 * returns the repository's Flow. The Rx form keeps token and order ID in mutable fields, so
 * initializeParams must run before execute. Each subscription is collected in a
 * CompositeDisposable that clear disposes.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.order

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetOrderDetailUseCase @Inject constructor(
    private val orderDomainRepository: OrderDomainRepository,
    private val getSharedPref: GetSharedPreferenceDataUseCase,
) {
    /**
     * Not suspending: the token is read once, when the Flow is built, and a missing token becomes
     * an empty string.
     */
    operator fun invoke(orderId: Int): Flow<Result<OrderDetailResponseItemV2>> {
        val token = getSharedPref.initiateGetSavedData("user_token")?.let {
            "Token $it"
        } ?: String.empty()

        return orderDomainRepository.orderDetail(token, orderId)
    }

    /**
     * The MVP presenters' Rx form: initializeParams, then execute with an observer; clear cancels
     * what is still running.
     */
    private val disposables = CompositeDisposable()
    /**
     * Shared state for the Rx form. It holds an empty token and order 0 until initializeParams
     * sets them.
     */
    private var rxToken = ""
    private var rxOrderId = 0

    fun initializeParams(token: String, orderId: Int) {
        rxToken = token
        rxOrderId = orderId
    }

    /**
     * The request is subscribed on the IO scheduler, and the observer receives its results on the
     * Android main thread.
     */
    fun execute(observer: DisposableObserver<OrderResponseItemHermes>) {
        disposables.add(
            orderDomainRepository.orderDetailHermes(rxToken, rxOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer)
        )
    }

    /**
     * CompositeDisposable.clear disposes running subscriptions but leaves the container usable, so
     * execute may be called again afterward.
     */
    fun clear() = disposables.clear()
}
