/*
 * Delegates an Int property to a lazily read entry of the owning Fragment's arguments, keyed by
 * the given key.
 */
package kz.ixtario.chocofoodapp.presentation.review_order

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kz.ixtario.chocofoodapp.core.extensions.LazyNonNullProvider

class NewReviewOrderFragmentSpecialInlinedArgumentNonNullDelegateClosure(private val key: String) : LazyNonNullProvider<Any?, Int> {
    /**
     * First access fails if thisRef is not a Fragment, arguments are null, or the entry is missing
     * or not Int.
     */
    override fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<Int> {
        // An empty key falls back to the property name
        return lazy {
            (thisRef as Fragment).arguments!![if (key.isEmpty()) prop.name else key] as Int
        }
    }
}
