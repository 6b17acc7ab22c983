/*
 * Java face of the carpark layer, with native visibility and validity methods bound to the peer in
 * nativeObject.
 */
package com.yandex.mapkit.carparks.internal;

import com.yandex.mapkit.carparks.CarparksLayer;
import com.yandex.runtime.NativeObject;

public class CarparksLayerBinding implements CarparksLayer {
    /**
     * Protected; wraps an existing native peer, fixed for the object's lifetime.
     */
    protected CarparksLayerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    private final NativeObject nativeObject;
    @Override
    public native void setVisible(boolean visible);
    @Override
    public native boolean isVisible();
    @Override
    public native boolean isValid();
}
