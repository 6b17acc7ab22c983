/*
 * Java face of the car state manager: subscribe, unsubscribe and isValid are native calls on the
 * held peer. The subscription field's factory wraps each Java listener through the static
 * createMyCarStateListener.
 */
package com.yandex.mapkit.carparks_detector.internal;

import com.yandex.mapkit.carparks_detector.MyCarStateListener;
import com.yandex.mapkit.carparks_detector.MyCarStateManager;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class MyCarStateManagerBinding implements MyCarStateManager {
    /**
     * Protected; wraps an existing native peer.
     */
    protected MyCarStateManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    private final NativeObject nativeObject;
    @Override
    public native void subscribe(MyCarStateListener myCarStateListener);
    @Override
    public native void unsubscribe(MyCarStateListener myCarStateListener);
    @Override
    public native boolean isValid();
    /**
     * Each createNativeListener call returns the native listener object that the static factory
     * builds for the given Java listener.
     */
    private Subscription<MyCarStateListener> myCarStateListenerSubscription = new Subscription<MyCarStateListener>() {
        @Override
        public com.yandex.runtime.NativeObject createNativeListener(MyCarStateListener listener) {
            return createMyCarStateListener(listener);
        }
    };

    private static native NativeObject createMyCarStateListener(MyCarStateListener listener);
}
