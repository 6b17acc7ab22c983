// Stand-in for Google Analytics' ecommerce Product (com.google.android.gms:play-services-analytics is not
// served), with only the members the app calls: one item's fields, which HitBuilders adds to a hit.
package com.google.android.gms.analytics.ecommerce

class Product {
    internal val params = linkedMapOf<String, String>()

    fun setId(id: String): Product = apply { params["id"] = id }

    fun setName(name: String?): Product = apply { if (name != null) params["name"] = name }

    fun setPrice(price: Number): Product = apply { params["price"] = price.toString() }

    fun setQuantity(quantity: Int): Product = apply { params["quantity"] = quantity.toString() }

    fun setCategory(category: String): Product = apply { params["category"] = category }
}
