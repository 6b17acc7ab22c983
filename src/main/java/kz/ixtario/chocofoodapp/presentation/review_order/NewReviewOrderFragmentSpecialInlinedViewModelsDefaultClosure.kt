/*
 * A fixed () -> Fragment producer that returns the captured fragment on every call.
 */
package kz.ixtario.chocofoodapp.presentation.review_order

import androidx.fragment.app.Fragment

class NewReviewOrderFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
