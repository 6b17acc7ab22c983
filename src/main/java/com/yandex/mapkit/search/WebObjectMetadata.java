/*
 * Holds a highlighted title, a URL and a list of highlighted snippets, backed by a native object
 * with a Java cache per field. The three-argument constructor creates the native object and caches
 * every value. Otherwise each synchronized getter fetches its field from native code on first call
 * and keeps it. Serialization exchanges only the native object's bytes, so the cached Java values
 * are never written directly.
 */
package com.yandex.mapkit.search;

import com.yandex.mapkit.SpannableString;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

public class WebObjectMetadata implements Serializable {
    public WebObjectMetadata() {
    }

    private WebObjectMetadata(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * url and highlightedSnippets must be non-null, but highlightedTitle may be null and is cached
     * as null.
     */
    public WebObjectMetadata(SpannableString highlightedTitle, String url, List<SpannableString> highlightedSnippets) {
        if (url == null) {
            throw new IllegalArgumentException("Required field \"url\" cannot be null");
        }
        if (highlightedSnippets == null) {
            throw new IllegalArgumentException("Required field \"highlightedSnippets\" cannot be null");
        }

        nativeObject = init(highlightedTitle, url, highlightedSnippets);

        this.highlightedTitle = highlightedTitle;
        highlightedTitle__is_initialized = true;

        this.url = url;
        url__is_initialized = true;

        this.highlightedSnippets = highlightedSnippets;
        highlightedSnippets__is_initialized = true;
    }

    /**
     * The title may legitimately be null. A null still sets the flag, so native code is asked at
     * most once.
     */
    public synchronized SpannableString getHighlightedTitle() {
        if (!highlightedTitle__is_initialized) {
            highlightedTitle = getHighlightedTitle__Native();
            highlightedTitle__is_initialized = true;
        }
        return highlightedTitle;
    }

    public synchronized String getUrl() {
        if (!url__is_initialized) {
            url = getUrl__Native();
            url__is_initialized = true;
        }
        return url;
    }

    /**
     * On the first call without a cached list this fetches the snippets from native code, and
     * later calls return that same list.
     */
    public synchronized List<SpannableString> getHighlightedSnippets() {
        if (!highlightedSnippets__is_initialized) {
            highlightedSnippets = getHighlightedSnippets__Native();
            highlightedSnippets__is_initialized = true;
        }
        return highlightedSnippets;
    }

    /**
     * Reading replaces the native handle but leaves the flags alone. On a default-constructed
     * instance the flags are all false, so the getters then read from the loaded object.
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
        return "yandex::maps::mapkit::search::WebObjectMetadata";
    }

    private native NativeObject init(SpannableString highlightedTitle, String url, List<SpannableString> highlightedSnippets);

    private native SpannableString getHighlightedTitle__Native();

    private native String getUrl__Native();

    private native List<SpannableString> getHighlightedSnippets__Native();

    private static native NativeObject loadNative(ByteBuffer buffer);

    private native ByteBuffer saveNative();

    private NativeObject nativeObject;

    private SpannableString highlightedTitle;

    /**
     * Each flag pairs with the field above it; false means the matching getter must still call
     * native code.
     */
    private boolean highlightedTitle__is_initialized = false;

    private String url;

    private boolean url__is_initialized = false;

    private List<SpannableString> highlightedSnippets;

    private boolean highlightedSnippets__is_initialized = false;
}
