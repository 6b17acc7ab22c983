/*
 * Pairs a paged response of collections with the Collection it belongs to, forming one adapter
 * item.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.model

import kz.ixtario.chocofoodapp.domain.BasePagingResponse
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem

class ListCollectionCollections(
    val response : BasePagingResponse<Collection>,
    val collection : Collection,
    ): DelegateAdapterItem {
    /**
     * This is not a data class; id and content both use response.hashCode(), so the collection
     * field never affects either value.
     */
    override fun id(): Any {
        return response.hashCode()
    }

    override fun content(): Any {
        return response.hashCode()
    }
}
