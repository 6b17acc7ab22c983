/*
 * Value pair of a car state and an optional location, read and written field by field through an
 * Archive.
 */
package com.yandex.mapkit.carparks_detector;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class MyCarState implements Serializable {
    private MyCarStateType state;
    /**
     * Optional; may be null.
     */
    private Point location;

    /**
     * state is required and a null throws IllegalArgumentException; location may be null.
     */
    public MyCarState(MyCarStateType state, Point location)  {
        super();
        if (state == null) {
            throw new IllegalArgumentException("Required field \"state\" cannot be null");
        }
        this.state = state;
        this.location = location;
    }

    /**
     * Empty instance for serialize to fill when reading.
     */
    public MyCarState() {
    }

    public MyCarStateType getState() {
        return state;
    }

    public Point getLocation() {
        return location;
    }

    @Override
    public void serialize(Archive archive) {
        // Each add returns the value, so this one method both writes and reads. The boolean marks
        // state as required and location as optional, matching the constructor.
        this.state = archive.add(this.state, false, MyCarStateType.class);
        this.location = archive.add(this.location, true, Point.class);
    }
}
