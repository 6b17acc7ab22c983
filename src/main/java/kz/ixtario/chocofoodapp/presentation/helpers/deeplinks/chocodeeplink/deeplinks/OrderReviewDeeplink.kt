/*
 * Opens FoodActivity with the raw "order_id" string as "review_order_id". Unlike the order-history
 * handler it does not parse the value, and a missing or empty parameter becomes an empty string
 * rather than null.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.ChocoDeeplink

class OrderReviewDeeplink(private val context: Context): ChocoDeeplink{
    override val host: String = "review"
    override val parameterName = setOf("order_id")
    override fun parseHost(uri: Uri): Intent {
        var orderId:String?= ""
        if(!uri.getQueryParameter("order_id").isNullOrEmpty())
            orderId = uri.getQueryParameter("order_id")
        return Intent(context, FoodActivity::class.java).putExtra("review_order_id", orderId)
    }
}
