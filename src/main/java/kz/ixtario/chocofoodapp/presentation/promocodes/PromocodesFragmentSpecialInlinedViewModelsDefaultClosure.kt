/*
 * Wraps a Fragment as a no-argument function that returns that same fragment each time it is
 * called.
 */
package kz.ixtario.chocofoodapp.presentation.promocodes

import androidx.fragment.app.Fragment

@PublishedApi
@Suppress("UNCHECKED_CAST")
internal class PromocodesFragmentSpecialInlinedViewModelsDefaultClosure(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke() = thisViewModels
}
