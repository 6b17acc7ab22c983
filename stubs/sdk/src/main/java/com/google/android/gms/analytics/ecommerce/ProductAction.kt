// Stand-in for Google Analytics' ecommerce ProductAction (com.google.android.gms:play-services-analytics is
// not served), with only the members the app calls: an action and its transaction's fields, which
// HitBuilders adds to a hit.
package com.google.android.gms.analytics.ecommerce

class ProductAction(action: String) {
    internal val params = linkedMapOf("action" to action)

    fun setTransactionId(transactionId: String): ProductAction = apply { params["transaction_id"] = transactionId }

    fun setTransactionAffiliation(affiliation: String?): ProductAction =
        apply { if (affiliation != null) params["transaction_affiliation"] = affiliation }

    fun setTransactionRevenue(revenue: Double): ProductAction = apply { params["transaction_revenue"] = revenue.toString() }

    fun setTransactionTax(tax: Double): ProductAction = apply { params["transaction_tax"] = tax.toString() }

    companion object {
        const val ACTION_PURCHASE = "purchase"
    }
}
