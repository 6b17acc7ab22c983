/*
 * Returns the fragment passed in at construction, so a caller asking for an owner gets that same
 * fragment on each call.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import androidx.fragment.app.Fragment

class CartFragmentSpecialInlinedViewModelsDefaultClosure(val fragment: Fragment) :
    kotlin.jvm.internal.Lambda<Fragment>(0), kotlin.jvm.functions.Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment

    }
}
