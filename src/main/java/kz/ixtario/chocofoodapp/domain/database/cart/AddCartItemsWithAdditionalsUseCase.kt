/*
 * Rebuilds cart entries from a past order. It loads the order's restaurant menu, applies promotion
 * discounts to the menu foods, and maps each order item onto an active menu food with its
 * additions and modification choices. It then inserts each cart item and its additionals. The cart
 * row must be inserted first, because its returned id becomes each additional's parent_cart_id. A
 * failed restaurant fetch or no matching dishes returns Failed, and success returns Success(Unit).
 */
package kz.ixtario.chocofoodapp.domain.database.cart

import java.util.Date
import javax.inject.Inject
import kotlin.Unit
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.database.additionals.AdditionalsDomainRepository
import kz.ixtario.chocofoodapp.domain.models.Additionals
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.domain.models.Modification
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.domain.models.RestaurantExtended
import kz.ixtario.chocofoodapp.domain.models.promotions.PromotionType
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class AddCartItemsWithAdditionalsUseCase @Inject constructor(
    private val cartDomainRepository: CartDomainRepository,
    private val additionalsDomainRepository: AdditionalsDomainRepository,
    private val restaurantDomainRepository: RestaurantDomainRepository,
) {

    suspend operator fun invoke(
        orderDetail: OrderDetailResponseItemV2
    ): Result<Unit> {
        // A missing restaurant id falls back to String.empty(), and the fetch still runs with it.
        val id = orderDetail.orderInfo?.restaurantId ?: String.empty()

        val response = restaurantDomainRepository.restaurantExtendedSuspend(id)
        // The else branch catches any Result that is neither Failed nor Success.
        when (response) {
            is Failed -> return Failed(Throwable(response.exception))
            is Success -> {
                val cartItems = orderItemsToCartItems(
                    orderDetail = orderDetail,
                    restaurantExtended = response.data.setupDiscount()
                )

                // The list is empty when orderItemList is null or empty, or when no order item
                // matches an active menu food.
                if (cartItems.isEmpty()) return Failed(Throwable(AppController.errors.dishesAreUnavailable))

                // Items are inserted one at a time; an exception from a repository call leaves the
                // items inserted before it in place.
                cartItems.forEach { cartItem ->
                    val cartId = cartDomainRepository.initiateInsertNewCartElementSuspend(cartItem)
                    // The Long row id is narrowed with toInt() so every additional points at its
                    // freshly inserted cart row.
                    cartItem.additionalsArrayList.forEach { it.parent_cart_id = cartId.toInt() }

                    additionalsDomainRepository.initiateAddAdditionalSuspend(cartItem.additionalsArrayList)
                }
                return Success(Unit)
            }
            else -> return Failed(Throwable())
        }
    }

    /**
     * Mutates discountPrice on this menu's foods in place and returns the same instance. Each food
     * id maps to one promotion; if several promotions list the same food, associate keeps the last
     * one. Foods without a PERCENT or FIXED promotion keep their existing discountPrice.
     */
    private fun RestaurantExtended.setupDiscount(): RestaurantExtended {
        this.promotions.flatMap {
            val promotion = it
            promotion.type.foodIds?.associate { it to promotion }.orEmpty().asIterable()
        }.associate { it.key to it.value }.also { idsToPromotion ->
            this.foodTypes.forEach { type ->
                type.foods.forEach { food ->
                    when (idsToPromotion[food.oid]?.type?.discountType) {
                        PromotionType.DiscountType.PERCENT -> {
                            val percent: Double =
                                (idsToPromotion[food.oid]?.type?.amount ?: 0) * food.price * 1.0 / 100
                            // ceil rounds the result up: 999 - 149.85 = 849.15 becomes 850, and
                            // price 1000 at 15% gives exactly 850.
                            food.discountPrice = kotlin.math.ceil(food.price - percent).toInt()
                        }
                        PromotionType.DiscountType.FIXED -> {
                            // Example: price 1000 with a FIXED amount of 200 gives 800. A missing
                            // amount subtracts 0.
                            food.discountPrice = food.price - (idsToPromotion[food.oid]?.type?.amount
                                ?: 0)
                        }
                        else -> {}
                    }
                }
            }
        }
        return this
    }

    /**
     * Order items with no active menu food are dropped silently. The price uses the discounted
     * value when one was set, and updateTime is the current epoch milliseconds as a string.
     */
    private fun orderItemsToCartItems(
        orderDetail: OrderDetailResponseItemV2,
        restaurantExtended: RestaurantExtended
    ): List<CartItem> {
        val result = mutableListOf<CartItem>()

        orderDetail.orderItemList?.forEach orderItem@{ orderItem ->
            val food = getCurrentFoodItem(
                orderItem = orderItem,
                restaurantExtended = restaurantExtended
            ) ?: return@orderItem
            // Plain additions come first, then modification choices, each in the order they appear
            // on the order item.
            val additionals = arrayListOf<Additionals>().apply {
                addAll(getFoodAdditionals(orderItem = orderItem, food = food))
                addAll(getModificationChoices(orderItem = orderItem, food = food))
            }

            CartItem(
                idDish = orderItem.oid,
                selectedCount = orderItem.count,
                restTitle = orderDetail.orderInfo?.restaurantTitle,
                restSlug = orderDetail.orderInfo?.restaurantId,
                price = food.discountPrice ?: food.price,
                updateTime = Date().time.toString(),
                title = orderItem.item,
                additionalsArrayList = additionals,
                dishImage = findImage(orderItem, restaurantExtended) ?: String.empty()
            ).also { cartItem ->
                result.add(cartItem)
            }
        }
        return result
    }

    /**
     * Keeps only order additions whose oid still exists on the menu food. Price and title are
     * taken from the menu, not the order, and count is fixed at 1. A repeated oid in the order
     * yields repeated entries.
     */
    private fun getFoodAdditionals(
        orderItem: OrderDetailResponseItemV2.OrderItem,
        food: Food
    ): List<Additionals> {
        val result = arrayListOf<Additionals>()
        val map = HashMap<String, Food.Addition>()
        food.additions.forEach { map[it.oid] = it }
        orderItem.additions.forEach { orderItemAddition ->
            map[orderItemAddition.oid]?.let { addition ->
                result.add(
                    Additionals(
                        oId = addition.oid,
                        price = addition.price.toString(),
                        count = 1,
                        title = addition.title,
                        isModification = false
                    )
                )
            }
        }
        return result
    }

    /**
     * Indexes every choice of every menu modification by choice oid, with a second map from choice
     * oid to its parent modification oid. If two modifications share a choice oid, the later one
     * wins. Only order choices still on the menu are kept, with the order's count and the menu's
     * price and title.
     */
    private fun getModificationChoices(
        orderItem: OrderDetailResponseItemV2.OrderItem,
        food: Food
    ): List<Additionals> {
        val result = arrayListOf<Additionals>()
        val map = hashMapOf<String, Modification.ModificationChoice>()
        val parentMap = hashMapOf<String, String>()
        food.modifications.forEach { parent ->
            parent.modificationChoices.forEach { choice ->
                parentMap[choice.oid] = parent.oid
                map[choice.oid] = choice
            }
        }
        orderItem.modifications.forEach { orderItemChoice ->
            map[orderItemChoice.oid]?.let { choice ->
                val parentId = parentMap[orderItemChoice.oid] ?: return@let
                result.add(
                    Additionals(
                        oId = choice.oid,
                        price = choice.price.toString(),
                        count = orderItemChoice.count,
                        title = choice.title,
                        isModification = true,
                        parentId = parentId
                    )
                )
            }
        }
        return result
    }

    /**
     * Rebuilds a map of all ACTIVE foods across every category on each call. An inactive or
     * unknown dish returns null. The same oid in two categories resolves to the later one.
     */
    private fun getCurrentFoodItem(
        orderItem: OrderDetailResponseItemV2.OrderItem,
        restaurantExtended: RestaurantExtended
    ): Food? {
        val result = hashMapOf<String, Food>()
        restaurantExtended.foodTypes.forEach { category ->
            category.foods.forEach { food ->
                if (food.state == Food.State.ACTIVE.value) {
                    result[food.oid] = food
                }
            }
        }
        return result[orderItem.oid]
    }

    /**
     * Unlike getCurrentFoodItem, this also requires the category title to match the order item's
     * category. It returns the first matching food's logo, or null, which the caller turns into an
     * empty string.
     */
    private fun findImage(
        orderItem: OrderDetailResponseItemV2.OrderItem,
        restaurantExtended: RestaurantExtended
    ): String? {
        restaurantExtended.foodTypes.forEach { category ->
            if (category.title == orderItem.category) {
                category.foods.forEach { food ->
                    if (food.oid == orderItem.oid) {
                        return food.logo
                    }
                }
            }
        }
        return null
    }
}
