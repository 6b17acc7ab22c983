/*
 * Resolves CreationExtras in priority order, consulting the lazily resolved owner only when the
 * optional extras producer supplies nothing.
 */
package kz.ixtario.chocofoodapp.presentation.cart.paymentlist

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class PaymentChooserFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer or a producer returning null both fall through to the owner-based choice
        // below.
        extrasProducer?.invoke()?.let { return it }

        // If we have a HasDefaultViewModelProviderFactory, use the CreationExtras it
        // returns. Otherwise, default to an empty CreationExtras
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }

}
