/*
 * Pairs a paged response of restaurants with its Collection as one adapter item. Of the three
 * paged wrappers, only this one also implements the ListCollection marker.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.model

import kz.ixtario.chocofoodapp.domain.BasePagingResponse
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem

class ListCollectionRestaurant(
    val response : BasePagingResponse<ComplexRestaurant>,
    val collection: Collection
    ) : DelegateAdapterItem, ListCollection {
    /**
     * Both values come from response.hashCode(); the collection is ignored.
     */
    override fun id(): Any {
        return response.hashCode()
    }

    override fun content(): Any {
        return response.hashCode()
    }
}
