/*
 * Implements PhotoSession entirely with native methods for checking for a next page, fetching it
 * and cancelling. The NativeObject handle passed to its protected constructor is kept in a final
 * field.
 */
package com.yandex.mapkit.photos.internal;

import com.yandex.mapkit.photos.PhotoSession;
import com.yandex.runtime.NativeObject;

public class PhotoSessionBinding implements PhotoSession {
    public native boolean hasNextPage();
    public native void fetchNextPage(PhotoListener listener);
    public native void cancel();
    private final NativeObject nativeObject;
    protected PhotoSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
}
