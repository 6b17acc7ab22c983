/*
 * Refills reference data when a Wi-Fi supplicant connection broadcast arrives. The work only
 * happens if the "cities" table exists and the network is available. It requests food types (and
 * cities again) when the foodtype table is empty, and cuisines when the cuisines table is empty.
 * It also requests an unauthorized token when none is stored. Every request goes through the app's
 * shared service helper, and the catalogue requests use the slug of the user's saved city.
 */
package kz.ixtario.chocofoodapp.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

public class WifiConnectedBroadcastReciever extends BroadcastReceiver {
    /**
     * Static and set only on the first broadcast; later calls keep using that first context
     * instead of the one they receive.
     */
    public static Context mContext;
    static MyContentProvider contentProvider;


    @Override
    public void onReceive(Context context, Intent intent) {
        if (mContext == null) mContext = context;
        WifiManager wifiMan = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Defaults to true, so a broadcast lacking this extra is treated as connected.
        boolean isConnected = intent.getBooleanExtra(WifiManager.EXTRA_SUPPLICANT_CONNECTED, true);


        if (isConnected) {

            // A new provider is created on every connected broadcast and overwrites the static
            // field.
            contentProvider = new MyContentProvider();

            // CHECK IF TABLE IS EXISTS
            if (contentProvider.isTableExists(mContext, "cities")) {

                // -------------- FOODTYPES ----------------
                // CHECK IF TABLE IS EXISTS AND HAS NOT ANY RECORDS AND SEND REQUEST
                if (AppController.isNetworkAvailable() && contentProvider.isTableExists(mContext, "foodtype")) {
                    // A refetch happens only when the table has no rows; existing rows are never
                    // refreshed here.
                    if (MyContentProviderHelper.getFoodtypeItems().size() == 0) {
                        AppController.getInstance().getServiceHelper().getCommonFoodTypesAction(MyContentProviderHelper.getCitySlugById(SharedPrefsHelper.getUserCity()));
                        // FETCH CITIES AGAIN AS WELL
                        AppController.getInstance().getServiceHelper().getCitiesAction();
                    }
                }

                // -------------- CUISINES ----------------
                // CHECK IF TABLE IS EXISTS AND HAS NOT ANY RECORDS AND SEND REQUEST
                if (AppController.isNetworkAvailable() && contentProvider.isTableExists(mContext, "cuisines")) {
                    if (MyContentProviderHelper.getCuisineItems().size() == 0) {
                        AppController.getInstance().getServiceHelper().getCommonCuisinesAction(MyContentProviderHelper.getCitySlugById(SharedPrefsHelper.getUserCity()));
                    }
                }


                // Independent of the two table checks above, but still reached only when the
                // cities table exists.
                if (AppController.isNetworkAvailable() && SharedPrefsHelper.getUnathorizedToken() == null)
                    AppController.getInstance().getServiceHelper().getUnathorizedToken();
            }
        }



    }
}
