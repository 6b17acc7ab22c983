/*
 * Opens FoodActivity with the "order_id" query value converted to an Int under the "order_id"
 * extra, or returns null so that no activity starts.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.ChocoDeeplink

class OrderHistoryDeeplink(private val context: Context): ChocoDeeplink {

    override val host: String = "order-history"
    override val parameterName = setOf("order_id")
    override fun parseHost(uri: Uri): Intent? {
        var orderId:String ?= ""
        if (!uri.getQueryParameter("order_id").isNullOrEmpty())
            orderId = uri.getQueryParameter("order_id")
        // orderId is never null here, because it is either the empty default or a non-empty
        // parameter value, so the let block always runs and its returns leave parseHost.
        return orderId?.let {
            // Returns null when "order_id" is missing (empty string) or not an
            // integer, e.g. "12a".
            var parseOrderId = it.toIntOrNull() ?: return null
            return Intent(context, FoodActivity::class.java).putExtra("order_id", parseOrderId)
        }
    }
}
