package kz.ixtario.chocofoodapp.presentation.historyorder

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kz.ixtario.chocofoodapp.core.extensions.LazyProvider

/**
 * The lookup runs once on first access and is then cached. A missing arguments bundle, absent key
 * or non-String value yields null.
 */
class OrderDetailFragmentSpecialInlinedArgumentDelegateDefaultClosure2(
    private val key: String,
) : LazyProvider<Fragment, String?> {
    // Reads the argument stored under key, or under the property name when key is empty
    override fun provideDelegate(
        thisRef: Fragment,
        prop: KProperty<*>
    ): Lazy<String?> = lazy { thisRef.arguments?.get(key.ifEmpty { prop.name }) as? String }
}
