package com.yandex.mapkit.reviews;

/**
 * Vote result
 */
public enum Vote {
    /**
     * Keep this order, because ordinal() and compareTo follow declaration order.
     */
    POSITIVE,
    NEGATIVE
}
