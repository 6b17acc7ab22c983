/*
 * Zero-argument producer that returns the captured Fragment on every call, so obtaining it is
 * deferred until invoked.
 */
package kz.ixtario.chocofoodapp.presentation.favorites

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FavoritesFragmentSpecialInlinedViewModelsDefaultClosure(
    private val thisViewModels: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
