/*
 * Opens the Freedom user's link in a web view hosted by FragmentContainerActivity, started from
 * the fragment's activity. When getLink returns null, nothing opens. requireActivity throws if the
 * fragment is not attached.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.domain.models.FreedomUser
import kz.ixtario.chocofoodapp.presentation.activities.FragmentContainerActivity
import kz.ixtario.chocofoodapp.presentation.views.CommonWebViewFragment

internal class CartFragmentSetupFreedomCoinsClosure1x1(
    private val freedomData: FreedomUser,
    private val fragment: CartFragment
) : () -> Unit {
    override fun invoke() {
        freedomData.getLink()?.let {
            FragmentContainerActivity.start(
                fragment.requireActivity(),
                CommonWebViewFragment::class.java,
                CommonWebViewFragment.getBundle(it)
            )
        }
    }
}
