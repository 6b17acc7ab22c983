/*
 * Gives the header and footer of the edit form a shadow while content is hidden past them. On each
 * scroll event it sets an elevation of 10 dp, converted to pixels, on an edge that can still
 * scroll that way, and zero on an edge that cannot.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist

import androidx.core.widget.NestedScrollView
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.databinding.FragmentEditAddressBinding

class EditAddAddressFragmentInitializeListenersLambdaInlinedSetOnScrollChangeListenerLifecycleAwareClosure24x1(
        private val binding : FragmentEditAddressBinding
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView,
                                scrollX: Int,
                                scrollY: Int,
                                oldScrollX: Int,
                                oldScrollY: Int) {
        // Direction -1 asks whether content lies above; at the very top this is false and the
        // header lies flat.
        if (v.canScrollVertically(-1)) {
            binding.llHeader.elevation = 10.dpToPx.toFloat()
        } else {
            binding.llHeader.elevation = 0f
        }
        if (v.canScrollVertically(1)) {
            binding.llFooter.elevation = 10.dpToPx.toFloat()
        } else {
            binding.llFooter.elevation = 0f
        }
    }
}
