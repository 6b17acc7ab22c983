/*
 * Orders delivery tariff conditions by deliveryCost, lowest first.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

import kz.ixtario.chocofoodapp.domain.models.restaurant.DeliveryTariff

class RestaurantDetailFragmentInitializeDeliveryConditionsInlinedSortByClosure : Comparator<DeliveryTariff.Condition> {

    override fun compare(o1: DeliveryTariff.Condition, o2: DeliveryTariff.Condition): Int {
        // Equal costs give zero, which leaves their relative order to the sort.
        return compareValues(o1.deliveryCost, o2.deliveryCost)
    }
}
