/*
 * Wraps a restaurant title as a list item whose identity and content are both the title.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter.model

import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem

data class TitleOfRestaurant(
    val title: String
) : DelegateAdapterItem {
    override fun id() = title
    override fun content() = title
}
