/*
 * Wraps a list of promotions, some possibly null, as one adapter item.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.model

import kz.ixtario.chocofoodapp.domain.models.promotions.Promotion
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem

data class ListOfPromotions (
    val promotions: List<Promotion?>,
    ): DelegateAdapterItem {
    /**
     * Nulls are dropped before hashing, so [a, null, b] and [a, b] give the same id. An all-null
     * list hashes like an empty one, which is 1.
     */
    override fun id(): Any {
        return promotions.filterNotNull().hashCode()
    }

    override fun content(): Any {
        return promotions.filterNotNull().hashCode()
    }
}
