/*
 * Base for use cases that return one result. A subclass builds a Single, and execute subscribes to
 * it on the executor scheduler and delivers the result on the UI scheduler. Every subscription is
 * kept in one CompositeDisposable shared across calls.
 */
package kz.ixtario.chocofoodapp.domain.usecases.base

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver

abstract class BaseDatabaseSingleUseCase<T>(
    private val executorThread: Scheduler,
    private val uiThread: Scheduler
) {

    private val compositeDisposable = CompositeDisposable()

    abstract fun createObservableObject(): Single<T>

    fun execute(disposableObserver: DisposableSingleObserver<T>) {
        val observable = this.createObservableObject()
            .subscribeOn(executorThread)
            .observeOn(uiThread)
        compositeDisposable.add(observable.subscribeWith(disposableObserver))
    }

    fun clear() {
        compositeDisposable.clear()
    }

    /**
     * clear cancels the current subscriptions and the use case stays usable. After dispose, RxJava
     * disposes any subscription that a later execute adds, as soon as it is added.
     */
    fun dispose() {
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
    }
}
