package com.yandex.mapkit.point_cloud_layer;

import com.yandex.mapkit.search.Response;

/**
 * PointCloudLayer provides interface for view point cloud on map.
 */
public interface PointCloudLayer {

    /**
     * Returns true if the point cloud layer is currently valid.
     */
    boolean isValid();

    /**
     * Replaces default response with given one.
     */
    void update(Response response);

    /**
     * Clear points from this layer.
     */
    void clear();

    /**
     * Specify that point cloud layer should be (in)visible on map.
     */
    void activate(boolean visible);
}
