/*
 * Wraps a list of restaurants together with a collection name and a
 * CategoryListFragment.Collection value, forming a single delegate-adapter item.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.model

import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem
import kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist.CategoryListFragment

data class CategoryOfRestaurants (
    val listOfRestaurants: List<ComplexRestaurant>,
    val collectionName: String,
    val collection: CategoryListFragment.Collection,
    ) : DelegateAdapterItem {
        /**
         * Both id and content come from the list alone, so collectionName and collection never
         * change them; an empty list hashes to 1 under the List contract.
         */
        override fun id(): Any {
            return listOfRestaurants.hashCode()
        }

        override fun content(): Any {
            return listOfRestaurants.hashCode()
        }
    }
