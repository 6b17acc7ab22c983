package kz.ixtario.chocofoodapp.presentation.search

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.reflect.KProperty

/**достаем данные из аргумента
 *
 * Возвращает строковый аргумент фрагмента thisRef по ключу key
 * (если key пуст — по имени свойства prop).
 */
class StringArgumentInitializer(
    private val thisRef: Any?,
    private val key: String,
    private val prop: KProperty<*>
) : Function0<String> {
    /**
     * Read once on first access; with no arguments the !! throws NullPointerException.
     */
    override fun invoke(): String {
        // Unlike the Boolean variant this casts strictly: a missing key or non-String value throws
        // instead of giving null.
        return (thisRef as Fragment).arguments!![key.ifEmpty { prop.name }] as String
    }
}
