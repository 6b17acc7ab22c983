/*
 * Configures a Coil image request so the restaurant placeholder drawable shows while loading, when
 * the request fails, and when the data is null.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

import coil.request.ImageRequest

import kz.ixtario.chocofoodapp.R

internal object RestaurantDetailFragmentInitializeRestaurantImageClosure : (ImageRequest.Builder) -> Unit {

    override fun invoke(builder: ImageRequest.Builder) {
        builder.apply {
            placeholder(R.drawable.ic_placeholder_restaurant)
            error(R.drawable.ic_placeholder_restaurant)
            fallback(R.drawable.ic_placeholder_restaurant)
        }
    }
}
