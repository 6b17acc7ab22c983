/*
 * Wraps a cart count as a list item whose identity is the count itself.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter.model

import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem

data class CartPreviewCount(val count: Int) : DelegateAdapterItem {
    override fun id(): Any = count
    override fun content(): Any = this.hashCode()
}
