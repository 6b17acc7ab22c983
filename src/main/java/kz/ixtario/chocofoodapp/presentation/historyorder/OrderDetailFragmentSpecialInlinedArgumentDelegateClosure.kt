package kz.ixtario.chocofoodapp.presentation.historyorder

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kz.ixtario.chocofoodapp.core.extensions.LazyProvider

/**
 * The lookup runs once on first access and is then cached. A missing arguments bundle, absent key
 * or value of another type yields null.
 */
class OrderDetailFragmentSpecialInlinedArgumentDelegateClosure(
    private val key: String,
) : LazyProvider<Fragment, Int?> {
    // Reads the argument stored under key, or under the property name when key is empty
    override fun provideDelegate(
        thisRef: Fragment,
        prop: KProperty<*>
    ): Lazy<Int?> = lazy { thisRef.arguments?.get(key.ifEmpty { prop.name }) as? Int }
}
