/*
 * Callback fired when the events layer's tap list is cleared.
 */
package com.yandex.mapkit.carparks;

public interface CarparksEventsExpiryListener {
    /**
     * Список тапов очищен.
     */
    void onCarparksEventsExpired();
}
