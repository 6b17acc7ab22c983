/*
 * Reads a required String argument from a fragment's arguments, using the given key or, if empty,
 * the property's name.
 */
package kz.ixtario.chocofoodapp.presentation.restraurant_review

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class RestaurantReviewsFragmentSpecialInlinedArgumentNonNullDelegateClosure1x1(
    internal val thisRef: Any,
    internal val key: String,
    internal val prop: KProperty<*>
) : () -> String {
    override fun invoke(): String {
        // Throws if thisRef is not a Fragment or has no arguments.
        val arguments = (thisRef as Fragment).arguments!!
        // An empty key falls back to the property name
        return arguments.get(if (key.isEmpty()) prop.name else key) as String
    }
}
