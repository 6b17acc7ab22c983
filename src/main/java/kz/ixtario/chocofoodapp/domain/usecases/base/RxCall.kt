/*
 * Wraps the suspend call in an RxJava Single through rxSingle, turns it into an Observable and
 * keeps the subscription in this CompositeDisposable.
 */
package kz.ixtario.chocofoodapp.domain.usecases.base

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result

/**
 * The MVP presenters' Rx form of a suspend use case: the call runs off the main thread, its data
 * reaches the observer on the main thread and a failed call ends in the observer's onError; clear()
 * on the disposables cancels what is still running.
 */
fun <T : Any> CompositeDisposable.execute(observer: DisposableObserver<T>, call: suspend () -> Result<T>) {
    // A Failed result rethrows its exception so that it reaches onError. Any other result is
    // unwrapped with !!, so it must be non-null; a null result also ends in onError instead of
    // onNext.
    add(
        rxSingle { when (val result = call()) { is Failed -> throw result.exception; else -> result.result!! } }
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    )
}
