/*
 * Wraps a native review entry made of an AtomEntry and its ReviewSpecificEntry content. The
 * two-field constructor rejects nulls, builds the native object with init and caches both values.
 * Objects built any other way fetch each field from native code on the first get and keep it.
 * serialize exchanges the native object with an Archive as bytes.
 */
package com.yandex.mapkit.reviews;

import com.yandex.mapkit.atom.AtomEntry;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

public class ReviewsEntry implements Serializable {
    public ReviewsEntry() {
    }

    /**
     * Both fields are required. A null one throws IllegalArgumentException before init runs, so no
     * native object is made.
     */
    public ReviewsEntry(
            AtomEntry atomEntry,
            ReviewSpecificEntry content) {
        if (atomEntry == null) {
            throw new IllegalArgumentException("Required field \"atomEntry\" cannot be null");
        }
        if (content == null) {
            throw new IllegalArgumentException("Required field \"content\" cannot be null");
        }
        this.nativeObject = init(
            atomEntry,
            content);
        this.atomEntry = atomEntry;
        this.atomEntry__is_initialized = true;
        this.content = content;
        this.content__is_initialized = true;
    }

    private native NativeObject init(
            AtomEntry atomEntry,
            ReviewSpecificEntry content);
    /**
     * This is a synchronized lazy read. While the flag is false, getAtomEntry calls the native
     * accessor once, stores its result (null included) and sets the flag. Later calls return the
     * stored value, as getContent does for content.
     */
    public synchronized AtomEntry getAtomEntry() {
        if (!atomEntry__is_initialized) {
            atomEntry = getAtomEntry__Native();
            atomEntry__is_initialized = true;
        }
        return atomEntry;
    }

    public synchronized ReviewSpecificEntry getContent() {
        if (!content__is_initialized) {
            content = getContent__Native();
            content__is_initialized = true;
        }
        return content;
    }
    private native AtomEntry getAtomEntry__Native();
    private native ReviewSpecificEntry getContent__Native();
    private boolean atomEntry__is_initialized = false;
    private boolean content__is_initialized = false;
    private AtomEntry atomEntry;
    private ReviewSpecificEntry content;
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
     * The native name ends in reviews::Entry, which differs from this Java class's name.
     */
    public static String getNativeName() {
        return "yandex::maps::mapkit::reviews::Entry";
    }
    private ReviewsEntry(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
}
