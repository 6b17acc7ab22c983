/*
 * Holds one review's fields as a Java wrapper around a native object: business id, description,
 * snippet, rating, positive and negative counts, the user's vote, tags and status. The full
 * constructor checks the two required fields, builds the native object with init and caches every
 * value, so its getters never reach native code. Objects made by the no-argument constructor or
 * the private handle constructor start with nothing cached. In that case each getter reads its
 * field from native code once and keeps it. serialize moves the object through an Archive as bytes
 * produced or consumed by native code.
 */
package com.yandex.mapkit.reviews;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

public class ReviewSpecificEntry implements Serializable {
    public ReviewSpecificEntry() {
    }

    /**
     * Only businessId and tag are required; every other argument may be null and is passed to init
     * and cached exactly as given, null included.
     */
    public ReviewSpecificEntry(
            String businessId,
            String descriptionText,
            String snippet,
            Float rating,
            Integer positive,
            Integer negative,
            Vote userVote,
            List<Tag> tag,
            Status status) {
        // These checks run before init, so a null required field throws IllegalArgumentException
        // without any native object being created.
        if (businessId == null) {
            throw new IllegalArgumentException("Required field \"businessId\" cannot be null");
        }
        if (tag == null) {
            throw new IllegalArgumentException("Required field \"tag\" cannot be null");
        }
        this.nativeObject = init(
            businessId,
            descriptionText,
            snippet,
            rating,
            positive,
            negative,
            userVote,
            tag,
            status);
        // Each field is marked initialized right after it is set, so the getters return these
        // constructor values and skip their native lookups.
        this.businessId = businessId;
        this.businessId__is_initialized = true;
        this.descriptionText = descriptionText;
        this.descriptionText__is_initialized = true;
        this.snippet = snippet;
        this.snippet__is_initialized = true;
        this.rating = rating;
        this.rating__is_initialized = true;
        this.positive = positive;
        this.positive__is_initialized = true;
        this.negative = negative;
        this.negative__is_initialized = true;
        this.userVote = userVote;
        this.userVote__is_initialized = true;
        this.tag = tag;
        this.tag__is_initialized = true;
        this.status = status;
        this.status__is_initialized = true;
    }

    private native NativeObject init(
            String businessId,
            String descriptionText,
            String snippet,
            Float rating,
            Integer positive,
            Integer negative,
            Vote userVote,
            List<Tag> tag,
            Status status);
    /**
     * Every getter follows the same pattern under the object's lock. On an object from the private
     * handle constructor the flag starts false, so the first getBusinessId call runs
     * getBusinessId__Native, stores the result and sets the flag. A second call returns the stored
     * value. A null native result is cached the same way and is not fetched again.
     */
    public synchronized String getBusinessId() {
        if (!businessId__is_initialized) {
            businessId = getBusinessId__Native();
            businessId__is_initialized = true;
        }
        return businessId;
    }

    public synchronized String getDescriptionText() {
        if (!descriptionText__is_initialized) {
            descriptionText = getDescriptionText__Native();
            descriptionText__is_initialized = true;
        }
        return descriptionText;
    }

    public synchronized String getSnippet() {
        if (!snippet__is_initialized) {
            snippet = getSnippet__Native();
            snippet__is_initialized = true;
        }
        return snippet;
    }

    public synchronized Float getRating() {
        if (!rating__is_initialized) {
            rating = getRating__Native();
            rating__is_initialized = true;
        }
        return rating;
    }

    public synchronized Integer getPositive() {
        if (!positive__is_initialized) {
            positive = getPositive__Native();
            positive__is_initialized = true;
        }
        return positive;
    }

    public synchronized Integer getNegative() {
        if (!negative__is_initialized) {
            negative = getNegative__Native();
            negative__is_initialized = true;
        }
        return negative;
    }

    public synchronized Vote getUserVote() {
        if (!userVote__is_initialized) {
            userVote = getUserVote__Native();
            userVote__is_initialized = true;
        }
        return userVote;
    }

    public synchronized List<Tag> getTag() {
        if (!tag__is_initialized) {
            tag = getTag__Native();
            tag__is_initialized = true;
        }
        return tag;
    }

    public synchronized Status getStatus() {
        if (!status__is_initialized) {
            status = getStatus__Native();
            status__is_initialized = true;
        }
        return status;
    }
    private native String getBusinessId__Native();
    private native String getDescriptionText__Native();
    private native String getSnippet__Native();
    private native Float getRating__Native();
    private native Integer getPositive__Native();
    private native Integer getNegative__Native();
    private native Vote getUserVote__Native();
    private native List<Tag> getTag__Native();
    private native Status getStatus__Native();
    /**
     * There is one flag per field, recording whether the matching cached value may be returned.
     * They start false and are set only by the full constructor or by a getter's first call.
     */
    private boolean businessId__is_initialized = false;
    private boolean descriptionText__is_initialized = false;
    private boolean snippet__is_initialized = false;
    private boolean rating__is_initialized = false;
    private boolean positive__is_initialized = false;
    private boolean negative__is_initialized = false;
    private boolean userVote__is_initialized = false;
    private boolean tag__is_initialized = false;
    private boolean status__is_initialized = false;
    private String businessId;
    private String descriptionText;
    private String snippet;
    private Float rating;
    private Integer positive;
    private Integer negative;
    private Vote userVote;
    private List<Tag> tag;
    private Status status;
    /**
     * This field is not final because serialize assigns a new native object when reading.
     */
    private NativeObject nativeObject;
    /**
     * When the archive is reading, add is given null and returns the stored bytes, which
     * loadNative turns into the native object. When it is writing, the bytes handed to the archive
     * come from saveNative.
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
     * Returns the native type name this class is bound to.
     */
    public static String getNativeName() {
        return "yandex::maps::mapkit::reviews::ReviewSpecificEntry";
    }
    private ReviewSpecificEntry(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
}
