package kz.ixtario.chocofoodapp.presentation.search

import kotlin.reflect.KProperty
import kz.ixtario.chocofoodapp.core.extensions.LazyNonNullProvider

/**
 * StringArgumentDelegate реализует интерфейс делегата свойства LazyNonNullProvider и предоставляет возможность использовать его для доступа к аргументу фрагмента с помощью свойства делегата.

 * Конструктор класса StringArgumentDelegate имеет параметр key: String, который является ключом для получения аргумента из Bundle. Если ключ пуст, то в качестве ключа будет использоваться имя свойства фрагмента.

 * В методе provideDelegate возвращается делегат свойства, который ленивым образом получает значение аргумента по ключу key.
 */
class StringArgumentDelegate(
    private val key: String
) : LazyNonNullProvider {
    /**
     * Same key rule as the Boolean delegate, but the property is non-null, so a missing argument
     * fails on first read rather than giving null.
     */
    override fun provideDelegate(thisRef: Any?, prop: KProperty<*>) = lazy(StringArgumentInitializer(thisRef, key, prop))
}
