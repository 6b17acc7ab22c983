/*
 * Builds the nested parameter map for placing an order from an OrderingItem. initializeOrderParams
 * is the entry point. It sets the restaurant key, then a list of food entries, then an order-info
 * map, then a list of payment entries, and adds charity and cashback fields only when they are
 * present. Each food entry splits its order item's additionals into modifications grouped by
 * parent and plain additions. The only outside inputs are the payment provider's entry and the
 * first name saved in shared preferences.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.ordering

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.payment_provider.impl.PromoProvider
import kz.ixtario.chocofoodapp.domain.models.Additionals
import kz.ixtario.chocofoodapp.domain.models.OrderItem
import kz.ixtario.chocofoodapp.domain.models.OrderingItem
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class InitializeParamsUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
) {
    /**
     * Request field names used as map keys throughout; they hold no other state.
     */
    val USER_AGENT = "user_agent"

    val PHONE = "phone"
    val LATITUDE = "latitude"
    val LONGITUDE = "longitude"
    val ORDER_INFO = "orderinfo"
    val PRIVATE_HOUSE = "private_house"
    val PAYMENT_TYPE = "payment_type"
    val IS_USE_BALANCE = "is_use_balance"
    val COUNT = "count"
    val DELIVERY_KIND = "delivery_kind"
    val NAME = "name"
    val STREET = "street"
    val BUILDING = "building"
    val APARTMENT = "apartment"
    val ENTARNCE = "entrance"
    val FLOOR = "floor"
    val COMMENT = "comment"
    val ADDRESS_COMMENT = "delivery_address_comment"

    val RESTAURANT_PK = "restaurant_pk"

    val FOODS = "foods"
    val OID = "oid"
    val ADDITIONS = "additions"
    val MODIFICATIONS = "modifications"
    val MODIFICATION_CHOICES = "modification_choices"
    val STORMY_V2 = "stormy2"

    /**
     * Keeps the order items in their original order and returns an empty list when orderItemsList
     * is null.
     */
    fun initializeOrderItemsParams(orderingItem: OrderingItem): List<HashMap<String, Any>> {
        val orders: MutableList<HashMap<String, Any>> = mutableListOf()
        orderingItem.orderItemsList?.let { orderItems ->
            orderItems.forEach { orderItem ->
                orders.add(getOrderItemJSON(orderItem))
            }
        }

        return orders
    }

    /**
     * Every food entry has oid and count. Modifications and additions are set together whenever
     * additionals is non-empty, so one of them can be an empty list.
     */
    private fun getOrderItemJSON(orderItem: OrderItem): HashMap<String, Any> {
        val orderItemHash: HashMap<String, Any> = hashMapOf(
            OID to orderItem.foodId,
            COUNT to orderItem.count
        )

        if (orderItem.additionals.isNotEmpty()) {
            // Additionals with is_supplement == 1 become modifications and the rest become
            // additions. For example, flags 1, 1, 0 give two modifications and one addition id.
            orderItem.additionals.partition {
                it.is_supplement == 1
            }.run {
                this.first.let {
                    orderItemHash[MODIFICATIONS] = getModifications(ArrayList(it.map { it }))
                }
                this.second.let {
                    orderItemHash[ADDITIONS] = it.map { it.id }
                }
            }
        }

        return orderItemHash
    }

    private fun getModifications(
        modifications: ArrayList<Additionals>
    ): List<HashMap<String, Any>> {
        // groupBy keeps the order in which parent ids first appear. For example, (id 5, parent 2),
        // (id 6, parent 2) and (id 7, parent 3) give two entries: oid 2 with choices 5 and 6, and
        // oid 3 with choice 7.
        return modifications.groupBy { it.supplement_parent_id }
            .map { modificationsByParent ->
                hashMapOf(
                    OID to modificationsByParent.key,
                    MODIFICATION_CHOICES to modificationsByParent.value.map { modification ->
                        hashMapOf(
                            OID to modification.id,
                            COUNT to modification.count
                        )
                    }
                )
            }
    }


    private fun getStormyInfo(orderingItem: OrderingItem): ArrayList<Map<String, Any?>> {
        val stormyInfo: ArrayList<Map<String, Any?>> = arrayListOf()
        // The list stays empty when there is no provider or the provider's entry is null or empty,
        // and the promo step is then skipped too.
        if (!orderingItem.paymentProvider?.getPaymentJson(orderingItem.paymentData as Map<String, String>)
                .isNullOrEmpty()
        ) {
            orderingItem.paymentProvider?.getPaymentJson(orderingItem.paymentData as Map<String, String>)
                ?.let {
                    stormyInfo.add(it)
                }

            // The promo code is only sent together with a non-empty payment entry
            if (!orderingItem.promocode.isNullOrEmpty() && orderingItem.paymentType != "cash" && orderingItem.paymentType != "balance") {
                val arg: HashMap<String, String> = hashMapOf(
                    "code" to (orderingItem.promocode ?: ""),
                    "restaurant_id" to (orderingItem.restaurantSlug ?: "")
                )
                stormyInfo.add(PromoProvider().getPaymentJson(arg))
            }
        }

        return stormyInfo
    }

    private fun initializeGeneralInformationParams(orderingItem: OrderingItem): HashMap<String, Any> {
        val orderingInfo: HashMap<String, Any> = hashMapOf()

        orderingInfo[USER_AGENT] = "Android"
        orderingInfo[PHONE] = orderingItem.phone.toString()
        orderingInfo[DELIVERY_KIND] = orderingItem.deliveryKind ?: String.empty()
        orderingInfo[PAYMENT_TYPE] = orderingItem.paymentType ?: String.empty()
        orderingInfo[IS_USE_BALANCE] = orderingItem.useBalance
        orderingInfo[PRIVATE_HOUSE] = orderingItem.privateHouse
        // A missing coordinate is sent as 0.0f rather than left out.
        orderingInfo[LATITUDE] = orderingItem.latitude ?: 0.0f
        orderingInfo[LONGITUDE] = orderingItem.longitude ?: 0.0f

        // The key is left out entirely when the comment is null or empty.
        orderingItem.addressComentary.let {
            if ((it ?: String.empty()).count() > 0) {
                orderingInfo[ADDRESS_COMMENT] = it ?: ""
            }
        }

        // The name always has a value, and a missing saved first name becomes an empty string.
        orderingInfo[NAME] = getSharedPreferenceDataUseCase.initiateGetSavedData(
            "profile_first_name"
        ) as String? ?: ""
        // Unlike the name, these address fields are left out when null instead of being sent
        // empty.
        orderingItem.street?.let {
            orderingInfo[STREET] = it
        }
        orderingItem.building?.let {
            orderingInfo[BUILDING] = it
        }
        orderingItem.apartment?.let {
            orderingInfo[APARTMENT] = it
        }
        orderingItem.entrance?.let {
            orderingInfo[ENTARNCE] = it
        }
        orderingItem.floor?.let {
            orderingInfo[FLOOR] = it
        }
        orderingItem.comment?.let {
            orderingInfo[COMMENT] = it
        }

        return orderingInfo
    }

    /**
     * Each step reads only orderingItem, so the order of the assignments does not change the
     * result. The map allows null values, but all the entries set here are non-null.
     */
    fun initializeOrderParams(orderingItem: OrderingItem): HashMap<String, Any?> {
        val params: HashMap<String, Any?> = hashMapOf()
        params[RESTAURANT_PK] = orderingItem.restaurantSlug ?: ""
        params[FOODS] = initializeOrderItemsParams(orderingItem)
        params[ORDER_INFO] = initializeGeneralInformationParams(orderingItem)
        params[STORMY_V2] = getStormyInfo(orderingItem)

        // The charity and cashback keys appear only when their values are non-null.
        orderingItem.charityAmount?.let { charityAmount ->
            params["charity_amount"] = charityAmount
        }
        orderingItem.charityPercent?.let { charityPercent ->
            params["charity_percent"] = charityPercent
        }
        orderingItem.freedomCashbackAmount?.let { freedomCashbackAmount ->
            params["freedom_cash_back_amount"] = freedomCashbackAmount
        }

        return params
    }
}
