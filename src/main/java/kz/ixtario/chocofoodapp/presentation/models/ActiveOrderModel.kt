/*
 * Carries the fields shown for one in-progress order, from its status and total price to the
 * restaurant's title and image.
 */
package kz.ixtario.chocofoodapp.presentation.models

import kz.ixtario.chocofoodapp.domain.models.ETA
import kz.ixtario.chocofoodapp.domain.models.historyitem.StatusOfOrder

/**
 * eta is the only mutable field and is nullable, so an order can be created without it and have it
 * set later.
 */
data class ActiveOrderModel(val code: Int, val datetimeCreated: String,
                            val displayStatus: String, val id: Int,
                            val restaurantImage: String,
                            val restaurantPk: String,
                            val restaurantTitle: String,
                            val status: StatusOfOrder,
                            val totalPrice: Int,
                            var eta: ETA?)
