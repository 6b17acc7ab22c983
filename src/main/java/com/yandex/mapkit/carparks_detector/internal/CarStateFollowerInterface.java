/*
 * Subscribe and unsubscribe contract that CarStateFollower implements for internal listeners.
 */
package com.yandex.mapkit.carparks_detector.internal;

public interface CarStateFollowerInterface {
    void subscribe(CarStateListener listener);
    void unsubscribe(CarStateListener listener);
}
