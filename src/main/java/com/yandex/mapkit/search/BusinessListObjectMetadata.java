/*
 * Holds a list of businesses, each an id and a name, backed by a native object. A value built from
 * a list creates the native object and caches the list at once. A value that wraps an existing
 * handle, or is loaded through serialize, starts with an empty cache, and getBusinessList then
 * fetches the list from native code once. Serializing writes or reads only the native object's
 * bytes, never the cached Java list.
 */
package com.yandex.mapkit.search;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

public class BusinessListObjectMetadata implements Serializable {
    public static class Business implements Serializable {
        /**
         * Both fields are required; a null id or name throws before either field is set.
         */
        public Business(String id, String name) {
            if (id == null) {
                throw new IllegalArgumentException("Required field \"id\" cannot be null");
            }
            if (name == null) {
                throw new IllegalArgumentException("Required field \"name\" cannot be null");
            }
            this.id = id;
            this.name = name;
        }

        /**
         * Leaves id and name null until an archive read through serialize fills them.
         */
        public Business() {
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Each field is reassigned from archive.add, so the same calls write when saving and fill
         * the fields when loading. Their order must stay fixed for both directions to agree.
         */
        public void serialize(Archive archive) {
            id = archive.add(id, false);
            name = archive.add(name, false);
        }

        private String id;

        private String name;
    }

    public BusinessListObjectMetadata() {
    }

    /**
     * Wraps an existing handle with nothing cached, so the first getBusinessList call reads from
     * it.
     */
    private BusinessListObjectMetadata(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public BusinessListObjectMetadata(List<Business> businessList) {
        if (businessList == null) {
            throw new IllegalArgumentException("Required field \"businessList\" cannot be null");
        }

        nativeObject = init(businessList);

        this.businessList = businessList;
        businessList__is_initialized = true;
    }

    /**
     * Synchronized so that concurrent first calls fetch from native code only once. A null result
     * is cached too and is not fetched again.
     */
    public synchronized List<Business> getBusinessList() {
        if (!businessList__is_initialized) {
            businessList = getBusinessList__Native();
            businessList__is_initialized = true;
        }
        return businessList;
    }

    /**
     * A reader replaces the native handle with one loaded from the archived buffer, and a writer
     * stores the buffer produced by saveNative.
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
        return "yandex::maps::mapkit::search::BusinessListObjectMetadata";
    }

    private native NativeObject init(List<Business> businessList);

    private native List<Business> getBusinessList__Native();

    private static native NativeObject loadNative(ByteBuffer buffer);

    private native ByteBuffer saveNative();

    private NativeObject nativeObject;

    private List<Business> businessList;

    private boolean businessList__is_initialized = false;
}
