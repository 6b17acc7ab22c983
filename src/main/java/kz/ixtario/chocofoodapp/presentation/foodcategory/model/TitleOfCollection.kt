/*
 * Header row for a Collection, with an optional all button and its callback.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.model

import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem

data class TitleOfCollection(
    var collection: Collection,
    val hasAllBtn: Boolean,
    val directToAllListener: () -> Unit = {},
    val titleId: Int? = null
): DelegateAdapterItem {
    // Id is the collection's own id, while content hashes the whole collection, so the two values
    // can differ for one item.
    override fun id(): Any {
        return collection.id
    }
    override fun content(): Any {
        return collection.hashCode()
    }

}
