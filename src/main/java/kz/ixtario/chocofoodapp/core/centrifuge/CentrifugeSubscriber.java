/*
 * An implementer overrides only the callbacks for the types it returns from getSubscriptionTypes.
 * The two getters describe the subscription, and each callback receives the data model of its
 * event.
 */
package kz.ixtario.chocofoodapp.core.centrifuge;

import java.util.Collections;
import java.util.Set;

import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugeCourierCoordinatesData;
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugeDeliveryOrderData;
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugeOrderData;
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugePaymentData;

/**
 * Receives the realtime events CentrifugoManager dispatches. A subscriber gets only the types it
 * lists, and per-order events only for its order code; every callback has an empty default.
 */
public interface CentrifugeSubscriber {

    /**
     * With this empty default, an implementer that overrides nothing asks for no events at all.
     */
    default Set<CentrifugeSubscriptionType> getSubscriptionTypes() {
        return Collections.emptySet();
    }

    /**
     * Null by default, which names no particular order.
     */
    default Integer getSubscriptionOrderCode() {
        return null;
    }

    default void centrifugeConnectionRecovered() {
    }

    default void orderStatusChanged(CentrifugeOrderData data) {
    }

    default void paymentChanged(CentrifugePaymentData data) {
    }

    default void courierCoordinatesChanged(CentrifugeCourierCoordinatesData data) {
    }

    default void deliveryOrderChanged(CentrifugeDeliveryOrderData data) {
    }

    default void allOrderChanged() {
    }
}
