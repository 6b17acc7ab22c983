/*
 * Returns the fragment itself as the owner used to look up view models.
 */
package kz.ixtario.chocofoodapp.presentation.cart.activepromo

import androidx.fragment.app.Fragment

class ActivePromoFragmentSpecialInlinedViewModelsDefaultClosure(private val viewModelsFragment: Fragment) :
    Function0<Fragment> {
    override fun invoke() = viewModelsFragment
}
