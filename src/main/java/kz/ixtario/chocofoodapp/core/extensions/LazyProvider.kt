package kz.ixtario.chocofoodapp.core.extensions

import kotlin.reflect.KProperty

/**
 * Lets a provider be used with "by" so it sees the property name at declaration time.
 */
interface LazyProvider<in A, out T> {
    operator fun provideDelegate(thisRef: A, prop: KProperty<*>): Lazy<T>
}
