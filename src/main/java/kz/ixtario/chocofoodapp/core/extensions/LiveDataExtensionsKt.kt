/*
 * Extensions over LiveData: debounce re-emits the source's latest value after a quiet period,
 * observeEvent unwraps Event payloads through EventObserver, and the update helpers transform the
 * current value in place.
 */
package kz.ixtario.chocofoodapp.core.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.event.EventObserver

/**
 * Returns [MediatorLiveData] with debounce behaviour for given [duration] in milliseconds.
 */
fun <T> LiveData<T>.debounce(duration: Long = 1000L, coroutineScope: CoroutineScope) = MediatorLiveData<T>().also { mld ->
    var job: Job? = null

    // Each emission cancels the pending job. With a duration of 1000 ms, values arriving at 0 and
    // 500 ms produce a single emission at 1500 ms.
    mld.addSource(this) { value ->
        job?.cancel()

        job = coroutineScope.launch {
            delay(duration)
            // The source's current value is read at emission time, not the value captured by the
            // lambda.
            mld.value = this@debounce.value
        }
    }
}

fun <T> LiveData<Event<T>>.observeEvent(viewLifecycleOwner: LifecycleOwner, observer: (T) -> Unit) =
    observe(viewLifecycleOwner, EventObserver { observer(it) })

fun <T> MutableLiveData<T>.updateValue(action: T.() -> T, function: (() -> T)? = null) {
    // When the current value is null, action is skipped and function supplies the value; without
    // function, the value becomes null.
    this.value = this.value?.let(action) ?: function?.invoke()
}

fun <T> MutableLiveData<T>.updateValueAsync(action: T.() -> T, function: (() -> T)? = null) {
    this.postValue(this.value?.let(action) ?: function?.invoke())
}
