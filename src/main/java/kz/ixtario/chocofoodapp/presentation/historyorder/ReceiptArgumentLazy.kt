/*
 * Wraps a fragment argument lookup in a function so it can back a lazy property: it reads the host
 * fragment's arguments bundle and casts the stored entry to the order detail type.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2

class ReceiptArgumentLazy(
    private val thisRef: Any?,
    private val key: String,
    private val prop: KProperty<*>
) : () -> OrderDetailResponseItemV2 {
    override fun invoke(): OrderDetailResponseItemV2 {
        // Throws if the holder is not a Fragment or has no arguments bundle.
        val args = (thisRef as Fragment).arguments!!
        // an empty key falls back to the property name
        val argumentKey = if (key.isEmpty()) prop.name else key
        // If the entry is missing or is of another type, this cast throws rather than returning
        // null.
        return args.get(argumentKey) as OrderDetailResponseItemV2
    }
}
