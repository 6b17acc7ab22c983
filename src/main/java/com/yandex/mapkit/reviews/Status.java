package com.yandex.mapkit.reviews;

/**
 * Status of response to review
 */
public enum Status {
    /**
     * Keep this order, because ordinal() and compareTo follow declaration order.
     */
    NEW,
    IN_PROGRESS,
    ACCEPTED,
    DECLINED
}
