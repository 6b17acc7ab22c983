/*
 * Java face of the events layer: every interface method is native and acts on the peer in
 * nativeObject. The subscription field's factory wraps a Java expiry listener into a native
 * listener object through the static createCarparksEventsExpiryListener.
 */
package com.yandex.mapkit.carparks.internal;

import com.yandex.mapkit.carparks.CarparksEventsExpiryListener;
import com.yandex.mapkit.carparks.CarparksEventsLayer;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class CarparksEventsLayerBinding implements CarparksEventsLayer {
    /**
     * Protected; instances wrap an already existing native peer.
     */
    protected CarparksEventsLayerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    /**
     * Final handle the native methods operate on.
     */
    private final NativeObject nativeObject;
    @Override
    public native void setVisible(boolean visible);
    @Override
    public native boolean isVisible();
    @Override
    public native boolean isValid();
    @Override
    public native void addListener(CarparksEventsExpiryListener listener);
    /**
     * Each createNativeListener call hands the Java listener to the static native factory and
     * returns the native listener it builds.
     */
    private Subscription<CarparksEventsExpiryListener> carparksEventsExpiryListenerSubscription = new Subscription<CarparksEventsExpiryListener>() {
        @Override
        public com.yandex.runtime.NativeObject createNativeListener(CarparksEventsExpiryListener listener) {
            return createCarparksEventsExpiryListener(listener);
        }
    };

    @Override
    public native void removeListener(CarparksEventsExpiryListener listener);
    private static native NativeObject createCarparksEventsExpiryListener(CarparksEventsExpiryListener listener);
}
