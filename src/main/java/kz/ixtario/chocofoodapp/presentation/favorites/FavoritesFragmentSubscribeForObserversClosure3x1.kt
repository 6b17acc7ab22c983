/*
 * Collects a flow of nullable ComplexRestaurant values and hands each non-null one to the
 * fragment's handleGetInactiveRest.
 */
package kz.ixtario.chocofoodapp.presentation.favorites

import kotlinx.coroutines.flow.FlowCollector
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

/**
 * Passes emitted inactive restaurants to the fragment, skipping nulls.
 */
internal class FavoritesFragmentSubscribeForObserversClosure3x1<T>(
    private val fragment: FavoritesFragment
) : FlowCollector<ComplexRestaurant?> {
    override suspend fun emit(value: ComplexRestaurant?) {
        // Null emissions are ignored, so the handler runs only for non-null values.
        value?.let { fragment.handleGetInactiveRest(it) }
    }
}
