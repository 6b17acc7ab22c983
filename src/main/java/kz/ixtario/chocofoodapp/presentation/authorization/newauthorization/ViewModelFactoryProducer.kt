/*
 * Chooses the view model factory for a lazily resolved owner and falls back to the fragment's own
 * default factory.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.newauthorization

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    /**
     * Reading ownerDelegate here forces the owner. An owner lacking
     * HasDefaultViewModelProviderFactory, such as a bare ViewModelStoreOwner, gets the fragment's
     * factory instead.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        val defaultViewModelProviderFactory =
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
