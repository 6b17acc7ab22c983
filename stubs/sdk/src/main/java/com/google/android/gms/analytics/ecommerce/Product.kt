// Stand-in for Google Analytics' ecommerce Product (play-services-analytics is not served), with only the members the
// app calls: a product's measurement-protocol parameters, which a hit builder numbers ("&pr1id", "&pr1nm"...).
package com.google.android.gms.analytics.ecommerce

class Product {
    internal val params = linkedMapOf<String, String>()

    fun setId(id: String): Product = apply { params["id"] = id }

    fun setName(name: String?): Product = apply { if (name != null) params["nm"] = name }

    fun setPrice(price: Number): Product = apply { params["pr"] = price.toString() }

    fun setQuantity(quantity: Int): Product = apply { params["qt"] = quantity.toString() }

    fun setCategory(category: String): Product = apply { params["ca"] = category }
}
