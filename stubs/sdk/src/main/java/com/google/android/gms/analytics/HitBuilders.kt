// Stand-in for Google Analytics' hit builders (com.google.android.gms:play-services-analytics is not
// served), with only the members the app calls. A hit is the map of measurement-protocol parameters the
// real builder makes: "&t" names the hit type, campaign parameters come from a URL's utm_* query; an
// ecommerce action and its products are added under their own keys.
package com.google.android.gms.analytics

import android.net.Uri
import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction

class HitBuilders {
    class ScreenViewBuilder {
        private val params = linkedMapOf("&t" to "screenview")

        fun setCampaignParamsFromUrl(url: String): ScreenViewBuilder {
            val uri = Uri.parse(url)
            if (uri.isHierarchical) {
                for ((query, key) in CAMPAIGN_PARAMS) uri.getQueryParameter(query)?.let { params[key] = it }
            }
            return this
        }

        fun set(key: String, value: String): ScreenViewBuilder {
            params[key] = value
            return this
        }

        fun setProductAction(action: ProductAction): ScreenViewBuilder {
            for ((key, value) in action.params) params["product_action_$key"] = value
            return this
        }

        fun addProduct(product: Product): ScreenViewBuilder {
            val index = ++products
            for ((key, value) in product.params) params["product${index}_$key"] = value
            return this
        }

        private var products = 0

        fun build(): Map<String, String> = HashMap(params)
    }

    private companion object {
        val CAMPAIGN_PARAMS = listOf(
            "utm_source" to "&cs", "utm_medium" to "&cm", "utm_campaign" to "&cn",
            "utm_term" to "&ck", "utm_content" to "&cc", "utm_id" to "&ci", "gclid" to "&gclid",
        )
    }
}
