package kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kz.ixtario.chocofoodapp.core.extensions.LazyProvider

/**
 * Делегат для ленивого чтения LinkedHashSet аргумента из Fragment.arguments.
 * 
 * @param key - ключ аргумента в Bundle; если пустой, используется имя свойства
 */
class CategoriesDialogFragmentSpecialInlinedArgumentDelegateDefaultClosure(
    private val key: String
) : LazyProvider {
    override fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<Any?> {
        return lazy {
            // Throws ClassCastException if the property is declared outside a Fragment.
            val thisFragment = thisRef as Fragment
            // An empty key means the property name becomes the Bundle key.
            val key = if (key.isEmpty()) prop.name else key
            // The value is read once, on first access. Later changes to arguments are not seen.
            val argValue = thisFragment.arguments?.get(key)
            // Returns null if the key is missing or holds anything other than a LinkedHashSet.
            argValue as? LinkedHashSet<*>
        }
    }
}
