/*
 * Base for use cases that only signal completion or error. A subclass builds a Completable, and
 * execute runs it on the executor scheduler and reports on the UI scheduler.
 */
package kz.ixtario.chocofoodapp.domain.usecases.base

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver

abstract class BaseDatabaseUseCase(
    private val executorThread: Scheduler,
    private val uiThread: Scheduler
) {

    private val compositeDisposable = CompositeDisposable()

    abstract fun createCompletable(): Completable

    fun execute(observer: DisposableCompletableObserver) {
        val completable = this.createCompletable()
            .subscribeOn(executorThread)
            .observeOn(uiThread)
        // Each subscription is added to one composite that all execute calls share.
        compositeDisposable.add(completable.subscribeWith(observer))
    }
}
