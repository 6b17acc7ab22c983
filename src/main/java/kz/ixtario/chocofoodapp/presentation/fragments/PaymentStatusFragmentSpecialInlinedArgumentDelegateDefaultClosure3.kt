/*
 * Lazily reads a string from a fragment's arguments on first access and caches the result.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import androidx.fragment.app.Fragment
import kz.ixtario.chocofoodapp.core.extensions.LazyProvider
import kotlin.Lazy
import kotlin.reflect.KProperty

/**
 * Лениво читает строковый аргумент фрагмента [thisRef].
 * Если [key] пустой, ключом служит имя свойства.
 */
class PaymentStatusFragmentSpecialInlinedArgumentDelegateDefaultClosure3(
    private val key: String
) : LazyProvider<Fragment, String?> {
    override fun provideDelegate(
        thisRef: Fragment,
        prop: KProperty<*>
    ): Lazy<String?> {
        return lazy {
            (thisRef as Fragment).arguments.let {
                val propKey = if (key.isEmpty()) {
                    prop.name
                } else {
                    key
                }
                // Yields null if the arguments are missing, the key is absent or the value isn't a
                // String; for example, a stored Int gives null instead of throwing.
                return@let it?.get(propKey) as? String
            }
        }
    }
}
