package kz.ixtario.chocofoodapp.presentation.search

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.reflect.KProperty

/**
 * Достаёт Boolean-аргумент фрагмента thisRef по ключу key
 * (если key пуст — по имени свойства prop). Если аргументов нет
 * или значение не Boolean, возвращает null.
 */
class BooleanArgumentInitializer(
    private val thisRef: Any?,
    private val key: String,
    private val prop: KProperty<*>
) : Function0<Boolean?> {
    /**
     * Read lazily, so the arguments have to be set before the property is first accessed; after
     * that the cached value never changes.
     */
    override fun invoke(): Boolean? {
        // An empty key falls back to the property name; no Bundle, a missing key or a non-Boolean
        // value all give null instead of failing.
        return ((thisRef as Fragment).arguments?.get(key.ifEmpty { prop.name }) as? Boolean)
    }
}
