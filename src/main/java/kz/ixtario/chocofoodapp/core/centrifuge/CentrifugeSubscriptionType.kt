/*
 * A subscriber returns a set of these from getSubscriptionTypes to choose which events it gets.
 */
package kz.ixtario.chocofoodapp.core.centrifuge

/**
 * Kinds of realtime events a [CentrifugeSubscriber] asks CentrifugoManager for.
 */
enum class CentrifugeSubscriptionType {
    ORDER,
    PAYMENT,
    COURIER_COORDINATES,
    DELIVERY_ORDER,
    ALL_ORDER
}
