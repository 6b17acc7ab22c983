/*
 * Contract for sending car state updates and toggling request handling.
 */
package com.yandex.mapkit.carparks_detector.internal;

import com.yandex.mapkit.carparks_detector.MyCarState;

public interface CarStatePublisherInterface {
    void broadcastCarState(MyCarState carState);
    void enable();
    void disable();
}
