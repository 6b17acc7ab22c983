/*
 * Wraps a native reviews feed made of an AtomFeed and a list of ReviewsEntry items. The two-field
 * constructor rejects nulls, builds the native object with init and caches both values. Objects
 * built any other way fetch each field from native code on the first get and keep it. serialize
 * exchanges the native object with an Archive as bytes.
 */
package com.yandex.mapkit.reviews;

import com.yandex.mapkit.atom.AtomFeed;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

public class ReviewsFeed implements Serializable {
    public ReviewsFeed() {
    }

    public ReviewsFeed(
            AtomFeed atomFeed,
            List<ReviewsEntry> entries) {
        // Only null is rejected here, so an empty entries list is accepted. The exception is
        // thrown before init, so no native object is created.
        if (atomFeed == null) {
            throw new IllegalArgumentException("Required field \"atomFeed\" cannot be null");
        }
        if (entries == null) {
            throw new IllegalArgumentException("Required field \"entries\" cannot be null");
        }
        this.nativeObject = init(
            atomFeed,
            entries);
        this.atomFeed = atomFeed;
        this.atomFeed__is_initialized = true;
        // The list reference is stored as given, and getEntries returns that same reference.
        this.entries = entries;
        this.entries__is_initialized = true;
    }

    private native NativeObject init(
            AtomFeed atomFeed,
            List<ReviewsEntry> entries);
    public synchronized AtomFeed getAtomFeed() {
        if (!atomFeed__is_initialized) {
            atomFeed = getAtomFeed__Native();
            atomFeed__is_initialized = true;
        }
        return atomFeed;
    }

    /**
     * This is a synchronized lazy read. With the flag false, getEntries__Native runs once and its
     * list (or null) is cached and returned on every later call.
     */
    public synchronized List<ReviewsEntry> getEntries() {
        if (!entries__is_initialized) {
            entries = getEntries__Native();
            entries__is_initialized = true;
        }
        return entries;
    }
    private native AtomFeed getAtomFeed__Native();
    private native List<ReviewsEntry> getEntries__Native();
    private boolean atomFeed__is_initialized = false;
    private boolean entries__is_initialized = false;
    private AtomFeed atomFeed;
    private List<ReviewsEntry> entries;
    private NativeObject nativeObject;
    /**
     * Reading passes null to archive.add to obtain the stored bytes for loadNative. Writing hands
     * the bytes from saveNative to the archive.
     */
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            ByteBuffer bytes = null;
            bytes = archive.add(bytes);
            this.nativeObject = loadNative(bytes);
        } else {
            ByteBuffer bytes = ByteBuffer.allocateDirect(10);
            bytes = saveNative();
            archive.add(bytes);
        }
    }

    private static native NativeObject loadNative(ByteBuffer data);
    private native ByteBuffer saveNative();

    /**
     * The native name ends in reviews::Feed, the type this class is bound to.
     */
    public static String getNativeName() {
        return "yandex::maps::mapkit::reviews::Feed";
    }
    private ReviewsFeed(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
}
