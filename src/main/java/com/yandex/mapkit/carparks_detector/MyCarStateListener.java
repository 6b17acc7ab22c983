/*
 * Callback that receives each MyCarState update.
 */
package com.yandex.mapkit.carparks_detector;

public interface MyCarStateListener {

    /**
     * The listener is notified on MyCarState update.
     */
    void onMyCarStateUpdate(MyCarState myCarState);
}
