/*
 * Java face of the nearby-carparks layer. show takes a center point and a radius in meters, hide
 * removes the layer, and all four methods are native calls on the held peer.
 */
package com.yandex.mapkit.carparks.internal;

import com.yandex.mapkit.carparks.CarparksNearbyLayer;
import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.NativeObject;

public class CarparksNearbyLayerBinding implements CarparksNearbyLayer {
    /**
     * Protected; wraps an existing native peer, fixed for the object's lifetime.
     */
    protected CarparksNearbyLayerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    private final NativeObject nativeObject;
    @Override
    public native void show(Point centerPoint, double radiusMeters);
    @Override
    public native void hide();
    @Override
    public native boolean isVisible();
    @Override
    public native boolean isValid();
}
