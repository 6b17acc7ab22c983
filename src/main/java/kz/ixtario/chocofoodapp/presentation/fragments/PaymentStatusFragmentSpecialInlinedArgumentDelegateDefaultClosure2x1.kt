package kz.ixtario.chocofoodapp.presentation.fragments

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class PaymentStatusFragmentSpecialInlinedArgumentDelegateDefaultClosure2x1(
    private val thisRef: Any?,
    private val key: String,
    private val prop: KProperty<*>,
) : () -> String? {

    // Reads the argument stored under the key, or under the property name when the key is empty
    override fun invoke(): String? {
        // Only works when the delegate belongs to a Fragment. Any other owner makes the cast
        // throw.
        val arguments = (thisRef as Fragment).arguments
        val value = arguments?.get(if (key.isEmpty()) prop.name else key)
        // A value that is missing or is not a String gives null.
        return value as? String
    }
}
