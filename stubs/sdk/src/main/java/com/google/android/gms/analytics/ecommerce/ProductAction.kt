// Stand-in for Google Analytics' ecommerce ProductAction (play-services-analytics is not served), with only the
// members the app calls: the action ("&pa") and the transaction's measurement-protocol parameters.
package com.google.android.gms.analytics.ecommerce

class ProductAction(action: String) {
    internal val params = linkedMapOf("&pa" to action)

    fun setTransactionId(id: String): ProductAction = apply { params["&ti"] = id }

    fun setTransactionAffiliation(affiliation: String?): ProductAction = apply { if (affiliation != null) params["&ta"] = affiliation }

    fun setTransactionRevenue(revenue: Double): ProductAction = apply { params["&tr"] = revenue.toString() }

    fun setTransactionTax(tax: Double): ProductAction = apply { params["&tt"] = tax.toString() }

    companion object {
        const val ACTION_PURCHASE = "purchase"
    }
}
