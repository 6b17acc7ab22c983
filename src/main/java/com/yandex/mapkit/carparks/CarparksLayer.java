package com.yandex.mapkit.carparks;

/**
 * Слой с парковками.
 */
public interface CarparksLayer {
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
}
