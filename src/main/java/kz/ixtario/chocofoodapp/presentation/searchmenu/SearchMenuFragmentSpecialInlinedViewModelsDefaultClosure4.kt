/*
 * Produces CreationExtras in a fixed order of preference: extras from the optional producer first,
 * then the owner's default extras, then CreationExtras.Empty. The lazy owner is read only when no
 * producer was supplied.
 */
package kz.ixtario.chocofoodapp.presentation.searchmenu

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class SearchMenuFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        var extras: CreationExtras? = null
        // producer.invoke() is declared non-null, so extras stays null only when extrasProducer
        // itself is null.
        if (producer != null) {
            extras = producer.invoke()
        }
        return extras ?: run {
            // Fall back to the owner's default extras, or empty ones
            val owner = ownerDelegate.value
            val factory = owner as? HasDefaultViewModelProviderFactory
            // This return exits invoke directly. An owner that does not implement
            // HasDefaultViewModelProviderFactory yields Empty.
            return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
