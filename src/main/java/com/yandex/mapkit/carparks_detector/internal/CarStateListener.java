/*
 * Internal callback given each decoded MyCarState, with a validity query.
 */
package com.yandex.mapkit.carparks_detector.internal;

import com.yandex.mapkit.carparks_detector.MyCarState;

public interface CarStateListener {
    void onCarStateChanged(MyCarState myCarState);
    boolean isValid();
}
