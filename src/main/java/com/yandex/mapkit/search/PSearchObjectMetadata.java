/*
 * Holds a name, address, category and localized distance, backed by a native object with a lazily
 * filled Java cache per field. The four-argument constructor creates the native object and fills
 * every cache. Otherwise each synchronized getter fetches its field from native code on first call
 * and keeps the result, including null. Serialization carries only the native object's bytes.
 */
package com.yandex.mapkit.search;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

public class PSearchObjectMetadata implements Serializable {
    public PSearchObjectMetadata() {
    }

    /**
     * Wraps an existing handle with every flag false, so each getter fetches from it on first use.
     */
    private PSearchObjectMetadata(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * No argument is checked, so any of the four may be null; a null is passed to native init and
     * cached as null.
     */
    public PSearchObjectMetadata(String name, String address, String category, LocalizedValue distance) {
        nativeObject = init(name, address, category, distance);

        this.name = name;
        name__is_initialized = true;

        this.address = address;
        address__is_initialized = true;

        this.category = category;
        category__is_initialized = true;

        this.distance = distance;
        distance__is_initialized = true;
    }

    /**
     * If native code returns null the flag is still set, so a missing name is not fetched a second
     * time.
     */
    public synchronized String getName() {
        if (!name__is_initialized) {
            name = getName__Native();
            name__is_initialized = true;
        }
        return name;
    }

    public synchronized String getAddress() {
        if (!address__is_initialized) {
            address = getAddress__Native();
            address__is_initialized = true;
        }
        return address;
    }

    public synchronized String getCategory() {
        if (!category__is_initialized) {
            category = getCategory__Native();
            category__is_initialized = true;
        }
        return category;
    }

    /**
     * LocalizedValue is fetched as a whole object the first time and then returned from the cache
     * on every later call.
     */
    public synchronized LocalizedValue getDistance() {
        if (!distance__is_initialized) {
            distance = getDistance__Native();
            distance__is_initialized = true;
        }
        return distance;
    }

    /**
     * A reader replaces the native handle with one built from the archived buffer, and a writer
     * appends the bytes from saveNative. Cached fields are not touched in either case.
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
        return "yandex::maps::mapkit::search::PSearchObjectMetadata";
    }

    private native NativeObject init(String name, String address, String category, LocalizedValue distance);

    private native String getName__Native();

    private native String getAddress__Native();

    private native String getCategory__Native();

    private native LocalizedValue getDistance__Native();

    private static native NativeObject loadNative(ByteBuffer buffer);

    private native ByteBuffer saveNative();

    private NativeObject nativeObject;

    private String name;

    /**
     * Each flag pairs with the field above it; false means the getter still has to call native
     * code.
     */
    private boolean name__is_initialized = false;

    private String address;

    private boolean address__is_initialized = false;

    private String category;

    private boolean category__is_initialized = false;

    private LocalizedValue distance;

    private boolean distance__is_initialized = false;
}
