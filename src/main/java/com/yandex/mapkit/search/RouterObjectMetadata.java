/*
 * Holds a list of Router values in a native object and caches the Java list on first need. Each
 * Router is itself backed by its own native object, so the list passed in goes to native init as
 * well as into the cache. Serialization moves only this object's native bytes.
 */
package com.yandex.mapkit.search;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

public class RouterObjectMetadata implements Serializable {
    public RouterObjectMetadata() {
    }

    private RouterObjectMetadata(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * A null list throws; otherwise the list is cached as given, and getRouters returns it without
     * calling native code.
     */
    public RouterObjectMetadata(List<Router> routers) {
        if (routers == null) {
            throw new IllegalArgumentException("Required field \"routers\" cannot be null");
        }

        nativeObject = init(routers);

        this.routers = routers;
        routers__is_initialized = true;
    }

    /**
     * Synchronized so that concurrent first calls fetch from native code once. A null result is
     * cached and not fetched again.
     */
    public synchronized List<Router> getRouters() {
        if (!routers__is_initialized) {
            routers = getRouters__Native();
            routers__is_initialized = true;
        }
        return routers;
    }

    /**
     * A reader loads a new native handle from the archive, and a writer stores the buffer from
     * saveNative.
     */
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            ByteBuffer buffer = null;
            nativeObject = loadNative(archive.add(buffer));
        } else {
            ByteBuffer buffer = ByteBuffer.allocateDirect(10);
            archive.add(saveNative());
        }
    }

    public static String getNativeName() {
        return "yandex::maps::mapkit::search::RouterObjectMetadata";
    }

    private native NativeObject init(List<Router> routers);

    private native List<Router> getRouters__Native();

    private static native NativeObject loadNative(ByteBuffer buffer);

    private native ByteBuffer saveNative();

    private NativeObject nativeObject;

    private List<Router> routers;

    private boolean routers__is_initialized = false;
}
