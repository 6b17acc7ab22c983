/*
 * Reports order purchases, screen views and campaign URLs to Google Analytics through the app's
 * default tracker, and reports purchases separately to Firebase Analytics. Every method casts the
 * given context to an Activity and reaches the tracker or Firebase instance through its
 * application. Callers must therefore pass an Activity whose application is AppController. A
 * purchase hit carries the order totals plus one product entry per cart item. The only state kept
 * between calls is what the tracker itself remembers, such as the screen name and os_type.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.analytics

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.google.firebase.analytics.FirebaseAnalytics
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes

object Analitics {

    private var KEY_OS = "os_type"
    private var VALUE_OS = "Android"




    /**
     * Builds one screen-view hit carrying a purchase action. cartItems must be non-empty because
     * the affiliation comes from its first item, and totalPrice must be non-null.
     */
    fun sendTransaction(context: Context, orderResponseItem: OrderResponseItemHermes, cartItems : List<CartItem>) {
        val tracker = (context as Activity)
                .application.let {
                    app ->
                    (app as AppController).defaultTracker
                }

        val productBuilder  : ProductAction =
                ProductAction(ProductAction.ACTION_PURCHASE)
                        .setTransactionId(""+orderResponseItem.code)
                        .setTransactionAffiliation(cartItems[0].restSlug)
                        .setTransactionRevenue(orderResponseItem.totalPrice!!.toDouble())
                        .setTransactionTax(orderResponseItem.margin.toDouble())

        val builder      = HitBuilders.ScreenViewBuilder()
        builder.setProductAction(productBuilder).set(KEY_OS, VALUE_OS)

        cartItems.forEach { cartItem ->
            builder.addProduct(Product()
                    .setId(""+cartItem.idDish)
                    .setName(cartItem.title)
                    .setPrice(cartItem.price)
                    .setQuantity(cartItem.selectedCount)
                    .setCategory("food"))

        }

        // Setting os_type on the tracker makes it apply to later hits sent through this tracker
        // too, not only to this purchase hit.
        tracker.set(KEY_OS, VALUE_OS)
        tracker.send(builder.build())
    }




    /**
     * Unlike sendTransaction, this uses the order id rather than its code as the transaction id,
     * and the restaurant field as the affiliation.
     */
    fun sendFirebaseTransaction(context: Context, orderResponseItem: OrderResponseItemHermes) {

        var mFirebaseAnalytics = FirebaseAnalytics.getInstance(
                (context as Activity).application)
        val bundle = Bundle()

        // Maps the localized payment method name to an analytics key
        val payment = when (orderResponseItem.payment) {
            "Наличным курьеру" -> "PaymentMethodCourier"
            "Банковской картой" -> "PaymentMethodCard"
            "Баланс Ixtario" -> "PaymentMethodBonuses"
            else->""
        }
        // The total is truncated to whole units, so a total of 1499.9 is sent as 1499.
        val value = orderResponseItem.totalPrice!!.toDouble().toInt()

        bundle.putString("transaction_id", orderResponseItem.id.toString())
        bundle.putString("affiliation", orderResponseItem.restaurant)
        bundle.putString("currency", "KZT")
        bundle.putInt("tax", orderResponseItem.margin)
        bundle.putInt("shipping", 0)
        bundle.putInt("value", value)
        // Payment names outside the three mapped values are sent with an empty payment_type.
        bundle.putString("payment_type", payment)
        mFirebaseAnalytics.logEvent("ecommerce_purchase", bundle)


    }


    fun sendDataScreen(context: Context, screenName: String) {
        val tracker = (context as Activity)
                .application.let {
                    app ->
                    (app as AppController).defaultTracker
                }

        // The screen name is stored on the tracker, so later hits from this tracker, such as
        // campaign and purchase views, also carry it.
        tracker.setScreenName(screenName)
        tracker.send(HitBuilders.ScreenViewBuilder().build())
    }

    fun sendCampaign(context: Context, uri: Uri){
        val tracker = (context as Activity)
                .application.let {
                    app ->
                    (app as AppController).defaultTracker
                }
        // The campaign parameters are parsed from the URI's query string and sent on a screen-view
        // hit under the tracker's last screen name.
        tracker.send(HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(uri.toString()).build())
    }

}
