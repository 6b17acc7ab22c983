/*
 * Hides tvSomethingElse only while the fragment still has a view, so a run that arrives after the
 * view is gone does nothing.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.core.extensions.setVisible

internal class CartFragmentInitializeListenersClosure16x2(val fragment: CartFragment): Runnable{
    override fun run() {
        if(fragment.view != null) {
            fragment.binding.tvSomethingElse.setVisible(false)
        }
    }
}
