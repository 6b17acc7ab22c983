package kz.ixtario.chocofoodapp.core.extensions

import kotlin.reflect.KProperty

/**
 * Same contract as LazyProvider but the value type is non-null.
 */
interface LazyNonNullProvider<in A, out T : Any> {
    operator fun provideDelegate(thisRef: A, prop: KProperty<*>): Lazy<T>
}
