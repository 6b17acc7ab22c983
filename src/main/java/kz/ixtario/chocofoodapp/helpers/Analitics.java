/*
 * Reports purchases and screen views to Google Analytics and purchases to Firebase Analytics. Both
 * purchase senders read an OrderResponseItem; the Google Analytics one also lists every cart item
 * as a product. All three methods need an Activity as context, since they reach the application
 * through it. The OS key and value are attached to every Google Analytics purchase hit.
 */
package kz.ixtario.chocofoodapp.helpers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.data.CartItem;
import kz.ixtario.chocofoodapp.data.OrderResponseItem;

public class Analitics {
    /**
     * Custom "os_type" = "Android" pair set on the purchase hit and on the tracker.
     */
    private static final String KEY_OS = "os_type";
    private final static String VALUE_OS = "Android";

    /**
     * Sends the purchase as an enhanced-ecommerce screen view; the affiliation comes from the
     * first cart item, so an empty list throws IndexOutOfBoundsException, and a non-numeric total
     * price throws NumberFormatException.
     */
    public static void sendTransaction(Context context, OrderResponseItem order, List<CartItem> items) {
        Tracker t = ((AppController)((Activity) context).getApplication()).getDefaultTracker();
        ProductAction productAction = new ProductAction("purchase")
                .setTransactionId("" + order.getCode())
                .setTransactionAffiliation(items.get(0).getRestSlug())
                .setTransactionRevenue(Double.parseDouble(order.getTotalPrice()))
                .setTransactionTax(order.getMargin());
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
                .setProductAction(productAction)
                .set(KEY_OS, VALUE_OS);

        // One Product per cart line, quantity taken from the selected count and category fixed to
        // "food".
        for (CartItem item : items) {
            Product product =  new Product().setId("" + item.getId())
                    .setName(item.getTitle())
                    .setPrice(item.getPrice())
                    .setQuantity(item.getSelectedCount())
                    .setCategory("food");
            builder.addProduct(product);
        }

        // Values set on a Google Analytics tracker stay on it, so later hits from this tracker
        // also carry the OS pair.
        t.set(KEY_OS, VALUE_OS);
        t.send(builder.build());
    }

    public static void sendFirebaseTransaction(Context context, OrderResponseItem order) {
        // Firebase is reached through the activity's application, so a non-Activity context throws
        // ClassCastException.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(((Activity) context).getApplication());
        String paymentMethodName = "";
        Bundle purchaseParams = new Bundle();
        // Each of the three payment labels maps to a method name; an unmatched label leaves
        // payment_type as an empty string.
        switch (order.getPayment()) {
            case "\u041d\u0430\u043b\u0438\u0447\u043d\u044b\u043c\u0438 \u043a\u0443\u0440\u044c\u0435\u0440\u0443" : {
                paymentMethodName = "PaymentMethodCourier";
                break;
            }
            case "\u0411\u0430\u043d\u043a\u043e\u0432\u0441\u043a\u043e\u0439 \u043a\u0430\u0440\u0442\u043e\u0439" : {
                paymentMethodName = "PaymentMethodCard";
                break;
            }
            case "\u0411\u0430\u043b\u0430\u043d\u0441 Ixtario" : {
                paymentMethodName = "PaymentMethodBonuses";
                break;
            }
        }
        // The total is truncated, not rounded, to an int: "4599.90" gives 4599.
        int total_summ = Double.valueOf(Double.parseDouble(order.getTotalPrice())).intValue();
        purchaseParams.putString(FirebaseAnalytics.Param.TRANSACTION_ID, Integer.toString(order.getId()));
        purchaseParams.putString(FirebaseAnalytics.Param.AFFILIATION, order.getRestaurant());
        purchaseParams.putString(FirebaseAnalytics.Param.CURRENCY, "KZT");
        purchaseParams.putInt(FirebaseAnalytics.Param.TAX, order.getMargin());
        // Shipping is always reported as 0 and currency always as KZT.
        purchaseParams.putInt(FirebaseAnalytics.Param.SHIPPING, 0);
        purchaseParams.putInt(FirebaseAnalytics.Param.VALUE, total_summ);
        purchaseParams.putString("payment_type", paymentMethodName);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, purchaseParams);
    }

    /**
     * Screen name is set on the shared tracker before sending, so it stays set for that tracker's
     * later hits.
     */
    public static void sendDataScreen(Context context, String name) {
        Tracker t = ((AppController)((Activity) context).getApplication()).getDefaultTracker();
        t.setScreenName(name);
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
