/*
 * Wraps a native handle as a ReviewsEntrySession. Both cancel and retry run in native code, and
 * retry reports to the EntryListener it is given.
 */
package com.yandex.mapkit.reviews.internal;

import com.yandex.mapkit.reviews.ReviewsEntrySession;
import com.yandex.runtime.NativeObject;

public class ReviewsEntrySessionBinding implements ReviewsEntrySession {
    private final NativeObject nativeObject;

    protected ReviewsEntrySessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public native void cancel();

    public native void retry(EntryListener listener);
}
