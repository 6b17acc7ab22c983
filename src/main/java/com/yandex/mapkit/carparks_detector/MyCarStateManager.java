/*
 * Registers and removes MyCarStateListener instances, and reports validity.
 */
package com.yandex.mapkit.carparks_detector;

public interface MyCarStateManager {

    void subscribe(MyCarStateListener myCarStateListener);

    void unsubscribe(MyCarStateListener myCarStateListener);

    boolean isValid();
}
