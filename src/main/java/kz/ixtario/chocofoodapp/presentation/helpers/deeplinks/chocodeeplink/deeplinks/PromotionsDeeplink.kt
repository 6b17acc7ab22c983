/*
 * Opens FoodActivity with the "id" query value as "ID" when it is non-empty, and otherwise with
 * "promotions" set to "no_params"; despite the nullable return type it never returns null.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.ChocoDeeplink

class PromotionsDeeplink(private val context: Context): ChocoDeeplink {
    override val host: String ="promotions"
    override val parameterName = setOf("id")
    override fun parseHost(uri: Uri): Intent? {
        // A URI such as "?id=" has an empty value, so it takes the "no_params" branch.
        return if (!uri.getQueryParameter("id").isNullOrEmpty()) {
            val promotionId = uri.getQueryParameter("id")
            Intent(context, FoodActivity::class.java).putExtra("ID", promotionId)
        }
        else Intent(context, FoodActivity::class.java).putExtra("promotions", "no_params")
    }
}
