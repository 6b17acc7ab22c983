/*
 * Holds a list of Type values, AUTO or MASS_TRANSIT, in a native object and caches the Java list
 * lazily. The list constructor fills the cache at once. Otherwise getTypes reads it from native
 * code on first call, and serialize moves only the native bytes.
 */
package com.yandex.mapkit.search;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

public class Router implements Serializable {
    public enum Type {
        AUTO,
        MASS_TRANSIT,
    }

    public Router() {
    }

    private Router(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * The list must be non-null. It is passed to native init and also cached as given, so getTypes
     * returns this same list.
     */
    public Router(List<Type> types) {
        if (types == null) {
            throw new IllegalArgumentException("Required field \"types\" cannot be null");
        }

        nativeObject = init(types);

        this.types = types;
        types__is_initialized = true;
    }

    /**
     * Synchronized lazy load: the first call without a cached list asks native code, and the
     * result, even null, is kept.
     */
    public synchronized List<Type> getTypes() {
        if (!types__is_initialized) {
            types = getTypes__Native();
            types__is_initialized = true;
        }
        return types;
    }

    /**
     * Reading installs a native object loaded from the archive; writing stores the bytes from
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
        return "yandex::maps::mapkit::search::Router";
    }

    private native NativeObject init(List<Type> types);

    private native List<Type> getTypes__Native();

    private static native NativeObject loadNative(ByteBuffer buffer);

    private native ByteBuffer saveNative();

    private NativeObject nativeObject;

    private List<Type> types;

    private boolean types__is_initialized = false;
}
