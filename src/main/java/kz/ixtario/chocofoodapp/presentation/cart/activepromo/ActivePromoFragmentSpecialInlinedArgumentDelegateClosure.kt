/*
 * Supplies a property delegate that reads a PromocodeV2 from the fragment's arguments the first
 * time the property is used.
 */
package kz.ixtario.chocofoodapp.presentation.cart.activepromo

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kz.ixtario.chocofoodapp.core.extensions.LazyProvider
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2

class ActivePromoFragmentSpecialInlinedArgumentDelegateClosure(private val key: String) : LazyProvider<Fragment, PromocodeV2?> {
    /**
     * The key passed in is used, or the property name if that key is empty; no arguments, no entry
     * or a value of another type all give null.
     */
    override fun provideDelegate(
        thisRef: Fragment,
        prop: KProperty<*>
    ): Lazy<PromocodeV2?> = lazy {
        (thisRef as Fragment).arguments?.get(key.ifEmpty { prop.name }) as? PromocodeV2
    }
}
