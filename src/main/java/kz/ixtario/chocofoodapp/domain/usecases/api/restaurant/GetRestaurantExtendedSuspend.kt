/*
 * Loads an extended restaurant and, on success, rewrites each food's discount price from the
 * restaurant's promotions; any other result passes through unchanged. A map from food ID to
 * promotion is built first, then every food in every food type is checked against it.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.RestaurantExtended
import kz.ixtario.chocofoodapp.domain.models.promotions.PromotionType
import kz.ixtario.chocofoodapp.domain.models.promotions.RestaurantPromotion
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository

class GetRestaurantExtendedSuspend @Inject constructor(
    private val restaurantDomainRepository: RestaurantDomainRepository
){

    suspend operator fun invoke(restaurantId: String): Result<RestaurantExtended> {
        val result =  restaurantDomainRepository.restaurantExtendedSuspend(restaurantId)

        return when(result){
            is Success->Success(setupDiscount(result.data))
            else->result
        }
    }

    // Applies each food's promotion (fixed or percent) to its discount price
    private fun setupDiscount(restaurantExtended: RestaurantExtended): RestaurantExtended{

        // If several promotions list the same food ID, the last one wins.
        val promoByFoodId = mutableMapOf<String,RestaurantPromotion>()

        restaurantExtended.promotions.forEach {
            // A promotion with null foodIds adds nothing to the map.
            it.type.foodIds?.forEach { foodId->
                promoByFoodId[foodId] = it
            }
        }

        restaurantExtended.foodTypes.forEach { foodType->
            foodType.foods.forEach { food->
                when(promoByFoodId[food.oid]?.type?.discountType){

                    PromotionType.DiscountType.PERCENT->{
                        // The result is rounded up: price 999 at 15% gives 999 - 149.85 = 849.15,
                        // stored as 850.
                        food.discountPrice = Math.ceil(
                            food.price-(food.price*(promoByFoodId[food.oid]?.type?.amount?:0)*1.0/100)).toInt()
                    }
                    PromotionType.DiscountType.FIXED->{
                        food.discountPrice = food.price-(promoByFoodId[food.oid]?.type?.amount?:0)
                    }
                    else ->{}
                }
            }
        }

        // The foods were changed in place, so the same object is returned.
        return restaurantExtended
    }
}
