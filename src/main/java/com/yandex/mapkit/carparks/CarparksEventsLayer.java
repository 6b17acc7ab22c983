/*
 * Controls the carpark events layer's visibility and validity, and registers listeners that are
 * told when its taps expire.
 */
package com.yandex.mapkit.carparks;

/**
 * Слой с событиями на парковках.
 */
public interface CarparksEventsLayer {
    /**
     * Управление видимостью слоя.
     */
    void setVisible(boolean visible);
    /**
     * Получение видимости слоя.
     */
    boolean isVisible();
    /**
     * Проверка слоя на валидность.
     */
    boolean isValid();
    /**
     * Pairs with removeListener, which detaches the same listener.
     */
    void addListener(CarparksEventsExpiryListener listener);
    void removeListener(CarparksEventsExpiryListener listener);
}
