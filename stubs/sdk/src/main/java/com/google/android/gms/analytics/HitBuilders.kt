// Stand-in for Google Analytics' hit builders (com.google.android.gms:play-services-analytics is not
// served), with only the members the app calls. A hit is the map of measurement-protocol parameters the
// real builder makes: "&t" names the hit type, campaign parameters come from a URL's utm_* query, ecommerce
// products are numbered ("&pr1id").
package com.google.android.gms.analytics

import android.net.Uri
import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction

class HitBuilders {
    class ScreenViewBuilder {
        private val params = linkedMapOf("&t" to "screenview")
        private var products = 0

        fun setCampaignParamsFromUrl(url: String): ScreenViewBuilder {
            val uri = Uri.parse(url)
            if (uri.isHierarchical) {
                for ((query, key) in CAMPAIGN_PARAMS) uri.getQueryParameter(query)?.let { params[key] = it }
            }
            return this
        }

        fun set(key: String, value: String): ScreenViewBuilder = apply { params[key] = value }

        fun setProductAction(action: ProductAction): ScreenViewBuilder = apply { params.putAll(action.params) }

        /** Products are numbered from 1 in the order they are added. */
        fun addProduct(product: Product): ScreenViewBuilder = apply {
            products++
            for ((key, value) in product.params) params["&pr$products$key"] = value
        }

        fun build(): Map<String, String> = HashMap(params)
    }

    private companion object {
        val CAMPAIGN_PARAMS = listOf(
            "utm_source" to "&cs", "utm_medium" to "&cm", "utm_campaign" to "&cn",
            "utm_term" to "&ck", "utm_content" to "&cc", "utm_id" to "&ci", "gclid" to "&gclid",
        )
    }
}
