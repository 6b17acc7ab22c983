package com.yandex.mapkit.search;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.geometry.PolylinePosition;

import java.util.List;

/**
 * Implementing of this interface allow to input route and get aligned points of interest
 */
public interface AdvertRouteManager {

    /**
     * Returns current list of points of interest aligned to route
     * ''advertObjects'' collection
     */
    public List<GeoObject> getAdvertObjects();

    /**
     * Route is a polygonal line which contains one or more segments in WGS 84
     * coordinate system.
     */
    public void setRoute(Polyline route);

    /**
     * All points of interest behind that point will be removed from
     * ''advertObjects'' collection
     */
    public void setRoutePosition(PolylinePosition routePosition);

    /**
     * Resets route and all points of interest will be removed from
     * ''advertObjects'' collection
     */
    public void resetRoute();

    /**
     * Attaches ''listener'' to this manager
     */
    public void addListener(AdvertRouteListener listener);

    /**
     *  Detaches ''listener'' from this manager
     */
    public void removeListener(AdvertRouteListener listener);
}
