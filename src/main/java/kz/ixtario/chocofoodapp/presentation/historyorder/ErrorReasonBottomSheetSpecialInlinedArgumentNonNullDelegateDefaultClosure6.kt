package kz.ixtario.chocofoodapp.presentation.historyorder

import androidx.fragment.app.Fragment
import kz.ixtario.chocofoodapp.core.extensions.LazyNonNullProvider
import kotlin.reflect.KProperty

class ErrorReasonBottomSheetSpecialInlinedArgumentNonNullDelegateDefaultClosure6(private val key: String) :
    LazyNonNullProvider<Any?, String> {
    /**
     * The property value is read on first access, not when the delegate is created, so the
     * arguments are only needed by then.
     */
    override fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<String> {
        return lazy {
            // Reads the fragment argument stored under the key, or under the property name if no key is set
            val args = (thisRef as Fragment).arguments
            // Throws if the fragment has no arguments; the cast below throws if the value is
            // missing or not a String.
            val o = args!!.get(if (key.isNotEmpty()) key else prop.name)
            o as String
        }
    }
}
