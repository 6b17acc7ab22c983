/*
 * Implements PointCloudLayer with native update, clear, isValid and activate methods. The Java
 * object holds no state except the final NativeObject handle given to its protected constructor.
 */
package com.yandex.mapkit.point_cloud_layer.internal;

import com.yandex.mapkit.point_cloud_layer.PointCloudLayer;
import com.yandex.mapkit.search.Response;
import com.yandex.runtime.NativeObject;

public class PointCloudLayerBinding implements PointCloudLayer {
    public native void update(Response response);
    public native void clear();
    public native boolean isValid();
    public native void activate(boolean visible);
    private final NativeObject nativeObject;
    protected PointCloudLayerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
}
