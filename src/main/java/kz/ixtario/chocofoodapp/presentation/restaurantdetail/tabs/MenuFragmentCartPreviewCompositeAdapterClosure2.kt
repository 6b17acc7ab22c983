/*
 * Builds the cart preview's composite adapter from a cart preview delegate and a cart preview
 * count delegate. Every call creates new delegate instances, so the returned adapter shares no
 * delegates with adapters built earlier.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import kz.ixtario.chocofoodapp.presentation.delegateadapter.CompositeAdapter
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter.CartPreviewAdapter
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter.CartPreviewCountAdapter

internal object MenuFragmentCartPreviewCompositeAdapterClosure2 : () -> CompositeAdapter {
    override fun invoke(): CompositeAdapter {
        return CompositeAdapter.Builder()
            .add(CartPreviewAdapter())
            .add(CartPreviewCountAdapter())
            .build()
    }
}
