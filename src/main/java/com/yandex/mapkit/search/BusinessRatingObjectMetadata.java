/*
 * Holds rating and review counts, a nullable score and a list of Facet values, all kept in a
 * native object with a Java-side cache per field. Each getter pulls its value from native code on
 * first use unless the four-argument constructor already supplied it. A boolean flag per field
 * records whether its cache is filled. Serialization exchanges only the native object's bytes.
 */
package com.yandex.mapkit.search;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

public class BusinessRatingObjectMetadata implements Serializable {
    public BusinessRatingObjectMetadata() {
    }

    private BusinessRatingObjectMetadata(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Only facets is null-checked, so score may be null. All four values are cached here, so no
     * getter on such an instance calls native code afterwards.
     */
    public BusinessRatingObjectMetadata(int ratings, int reviews, Float score, List<Facet> facets) {
        if (facets == null) {
            throw new IllegalArgumentException("Required field \"facets\" cannot be null");
        }

        nativeObject = init(ratings, reviews, score, facets);

        this.ratings = ratings;
        ratings__is_initialized = true;

        this.reviews = reviews;
        reviews__is_initialized = true;

        this.score = score;
        score__is_initialized = true;

        this.facets = facets;
        facets__is_initialized = true;
    }

    /**
     * On the first call without a cached value this asks native code; later calls return the
     * stored int.
     */
    public synchronized int getRatings() {
        if (!ratings__is_initialized) {
            ratings = getRatings__Native();
            ratings__is_initialized = true;
        }
        return ratings;
    }

    public synchronized int getReviews() {
        if (!reviews__is_initialized) {
            reviews = getReviews__Native();
            reviews__is_initialized = true;
        }
        return reviews;
    }

    /**
     * Score is a boxed Float and may be null. A null result still sets the flag, so native code is
     * not asked again.
     */
    public synchronized Float getScore() {
        if (!score__is_initialized) {
            score = getScore__Native();
            score__is_initialized = true;
        }
        return score;
    }

    public synchronized List<Facet> getFacets() {
        if (!facets__is_initialized) {
            facets = getFacets__Native();
            facets__is_initialized = true;
        }
        return facets;
    }

    /**
     * Reading swaps in a native object loaded from the archive but leaves the per-field flags as
     * they are. On a default-constructed instance the flags are all false, so each getter later
     * reads from the loaded object.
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
        return "yandex::maps::mapkit::search::BusinessRatingObjectMetadata";
    }

    private native NativeObject init(int ratings, int reviews, Float score, List<Facet> facets);

    private native int getRatings__Native();

    private native int getReviews__Native();

    private native Float getScore__Native();

    private native List<Facet> getFacets__Native();

    private static native NativeObject loadNative(ByteBuffer buffer);

    private native ByteBuffer saveNative();

    private NativeObject nativeObject;

    private int ratings;

    /**
     * Each __is_initialized flag pairs with the field just above it; false means the getter must
     * still consult native code.
     */
    private boolean ratings__is_initialized = false;

    private int reviews;

    private boolean reviews__is_initialized = false;

    private Float score;

    private boolean score__is_initialized = false;

    private List<Facet> facets;

    private boolean facets__is_initialized = false;
}
