/*
 * Pairs a paged response of collection food with its Collection, forming one adapter item.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.model

import kz.ixtario.chocofoodapp.domain.BasePagingResponse
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionFood
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem

class ListCollectionFood(
    val response : BasePagingResponse<CollectionFood>,
    val collection: Collection
    ): DelegateAdapterItem {
    /**
     * Id and content are the same response hash; the collection field plays no part, so only the
     * response decides both values.
     */
    override fun id(): Any {
        return response.hashCode()
    }

    override fun content(): Any {
        return response.hashCode()
    }
}
