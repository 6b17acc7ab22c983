/*
 * Presents a native offline-map region as a Region, declaring every getter, the listener methods
 * and the start, stop and pause controls as native methods. The wrapped NativeObject is kept as
 * the region's handle. The subscription field wraps a Java RegionListener into a native listener
 * object through createRegionListener.
 */
package com.yandex.mapkit.offline_cache.internal;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.offline_cache.Region;
import com.yandex.mapkit.offline_cache.RegionListener;
import com.yandex.mapkit.offline_cache.RegionState;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

import java.util.List;

public class RegionBinding implements Region {
    /**
     * Handle to the native region, set once in the constructor.
     */
    private final NativeObject nativeObject;

    protected RegionBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public native int getRegionId();
    public native String getName();
    public native String getCountry();
    public native List<String> getCities();
    public native LocalizedValue getDownloadSize();
    public native Point getCenter();
    public native RegionState getState();
    public native float getProgress();
    public native long getReleaseTime();
    public native boolean isValid();
    public native boolean isOutdated();
    public native boolean mayBeOutOfAvailableSpace();

    public native void addListener(RegionListener listener);
    public native void removeListener(RegionListener listener);

    public native void start();
    public native void stop();
    public native void pause();

    private native static NativeObject createRegionListener(RegionListener listener);

    /**
     * Its createNativeListener turns each Java RegionListener into a NativeObject through the
     * static native factory.
     */
    private Subscription<RegionListener> regionListenerSubscription = new Subscription<RegionListener>() {
        @Override
        public NativeObject createNativeListener(final RegionListener listener) {
            return createRegionListener(listener);
        }
    };
}
