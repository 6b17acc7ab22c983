package kz.ixtario.chocofoodapp.presentation.dialog

import androidx.fragment.app.Fragment
import kotlin.Lazy
import kotlin.reflect.KProperty
import kz.ixtario.chocofoodapp.core.extensions.LazyNonNullProvider
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2

/**
 * Property delegate that reads a non-null order from the fragment's arguments on first access;
 * missing arguments or a value of another type throw at that point.
 */
class DeliveredOrderDetailDialogSpecialInlinedArgumentNonNullDelegateDefaultClosure(
    private val key: String
) : LazyNonNullProvider<Any?, OrderDetailResponseItemV2> {
    // Lazily reads the order from the fragment arguments; an empty key falls back to the property name.
    override fun provideDelegate(
        thisRef: Any?, prop: KProperty<*>
    ): Lazy<OrderDetailResponseItemV2> = lazy {
        (thisRef as Fragment).arguments!!
            .get(if(key.isEmpty()) prop.name else key) as OrderDetailResponseItemV2
    }
}
