package kz.ixtario.chocofoodapp.presentation.search

import kotlin.reflect.KProperty
import kz.ixtario.chocofoodapp.core.extensions.LazyProvider

/**
 * Делегат, лениво получающий Boolean-аргумент фрагмента по ключу key.
 */
class BooleanArgumentDelegate(
    private val key: String
) : LazyProvider {
    /**
     * Each delegated property gets its own lazy with its own property name; by default the lazy is
     * synchronized.
     */
    override fun provideDelegate(thisRef: Any?, prop: KProperty<*>) = lazy(BooleanArgumentInitializer(thisRef, key, prop))
}
