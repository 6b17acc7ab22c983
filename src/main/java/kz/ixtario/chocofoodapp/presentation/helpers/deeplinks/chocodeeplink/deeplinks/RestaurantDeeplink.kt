/*
 * Opens FoodActivity, adding "rest" as "SLUG_ITEM" and "food_type" as "FOOD_TYPE_PK" whenever each
 * is non-empty; a URI with no query opens FoodActivity without extras.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.ChocoDeeplink

class RestaurantDeeplink(private val context: Context): ChocoDeeplink {
    override val host: String = "restaurants"
    /**
     * "food_type" is not listed, so "?rest=x&food_type=2" joins to "rest, food_type" and is
     * reported by the adapter, though both extras are still set.
     */
    override val parameterName = setOf("rest")
    override fun parseHost(uri: Uri): Intent {
        val intent = Intent(context,FoodActivity::class.java)
        if (uri.queryParameterNames.size > 0) {
            if (!uri.getQueryParameter("rest").isNullOrEmpty()) intent.putExtra("SLUG_ITEM",uri.getQueryParameter("rest"))
            if (!uri.getQueryParameter("food_type").isNullOrEmpty()) intent.putExtra("FOOD_TYPE_PK",uri.getQueryParameter("food_type"))
        }
        return intent
    }
}
