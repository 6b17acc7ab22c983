/*
 * Shows tvSaveName, returning early when the fragment has no view, so a late run does nothing.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.core.extensions.setVisible

internal class CartFragmentInitializeListenersClosure4x1(val fragment: CartFragment) : Runnable {
    override fun run() {
        if (fragment.view == null) return
        fragment.binding.tvSaveName.setVisible(true)
    }
}
