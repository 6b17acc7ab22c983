/*
 * Static test switches that turn Wi-Fi on or off through the WifiManager fetched once from the
 * runtime application context.
 */
package com.yandex.mapkit.offline_cache.internal.tests;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.yandex.runtime.Runtime;

public class Wifi {
    private static WifiManager wifiManager_ =
            (WifiManager) Runtime.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

    @SuppressWarnings("unused")
    public static void on() {
        wifiManager_.setWifiEnabled(true);
    }

    @SuppressWarnings("unused")
    public static void off() {
        wifiManager_.setWifiEnabled(false);
    }
}
