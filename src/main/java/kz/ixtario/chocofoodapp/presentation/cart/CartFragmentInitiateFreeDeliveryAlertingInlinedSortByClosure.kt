/*
 * Orders tariff conditions by deliveryCost, lowest first; compareValues sorts a null cost ahead of
 * any non-null cost.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.domain.models.restaurant.DeliveryTariff

class CartFragmentInitiateFreeDeliveryAlertingInlinedSortByClosure<T> : Comparator<DeliveryTariff.Condition>{
    override fun compare(o1: DeliveryTariff.Condition, o2: DeliveryTariff.Condition): Int {
        return compareValues(o1.deliveryCost, o2.deliveryCost)
    }
}
