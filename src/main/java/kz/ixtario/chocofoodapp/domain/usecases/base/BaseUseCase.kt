/*
 * Subclasses supply the stream in createObservableObject, and execute calls it anew on every run,
 * so each call starts a fresh subscription.
 */
package kz.ixtario.chocofoodapp.domain.usecases.base

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

/**
 * Observable counterpart of [BaseDatabaseSingleUseCase]: work runs on executorThread, results
 * arrive on uiThread, and every subscription is kept so clear or dispose can cancel it.
 */
abstract class BaseUseCase<T>(
    private val executorThread: Scheduler,
    private val uiThread: Scheduler
) {

    private val compositeDisposable = CompositeDisposable()

    abstract fun createObservableObject(): Observable<T>

    fun execute(disposableObserver: DisposableObserver<T>) {
        val observable = this.createObservableObject()
            .subscribeOn(executorThread)
            .observeOn(uiThread)
        compositeDisposable.add(observable.subscribeWith(disposableObserver))
    }

    /**
     * clear cancels the running subscriptions but keeps the container usable for later execute
     * calls.
     */
    fun clear() {
        compositeDisposable.clear()
    }

    /**
     * After dispose the container is finished: RxJava disposes anything added to it later, so a
     * later execute cancels its observer at once.
     */
    fun dispose() {
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
    }
}
