/*
 * Wraps a native handle as a ReviewsEraseSession. Both cancel and retry run in native code, and
 * retry reports to the CompletionListener it is given.
 */
package com.yandex.mapkit.reviews.internal;

import com.yandex.mapkit.reviews.ReviewsEraseSession;
import com.yandex.runtime.NativeObject;

public class ReviewsEraseSessionBinding implements ReviewsEraseSession {
    private final NativeObject nativeObject;

    protected ReviewsEraseSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public native void cancel();

    public native void retry(CompletionListener listener);
}
