/*
 * Exposes paged review loading over a native object: hasNextPage, fetchNextPage and cancel are
 * native methods. The handle is final, so each binding stays tied to one native object.
 */
package com.yandex.mapkit.reviews.internal;

import com.yandex.mapkit.reviews.ReviewSession;
import com.yandex.runtime.NativeObject;

public class ReviewSessionBinding implements ReviewSession {
    private final NativeObject nativeObject;

    protected ReviewSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public native boolean hasNextPage();

    public native void fetchNextPage(ReviewListener listener);

    public native void cancel();
}
