package com.yandex.mapkit.carparks;

import com.yandex.mapkit.geometry.Point;

/**
 * Ближайшие парковки.
 */
public interface CarparksNearbyLayer {
    /**
     * Показать парковки вокруг точки в заданном радиусе.
     */
    void show(Point centerPoint, double radiusMeters);
    /**
     * Убрать с карты
     */
    void hide();
    /**
     * Получение видимости слоя.
     */
    boolean isVisible();
    /**
     * Проверка слоя на валидность.
     */
    boolean isValid();
}
