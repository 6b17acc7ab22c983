/*
 * Implements ImageSession through native retry and cancel methods, keeping the NativeObject handle
 * passed to its protected constructor in a final field.
 */
package com.yandex.mapkit.photos.internal;

import com.yandex.mapkit.photos.ImageSession;
import com.yandex.runtime.NativeObject;

public class ImageSessionBinding implements ImageSession {
    public native void retry(ImageListener listener);
    public native void cancel();
    private final NativeObject nativeObject;
    protected ImageSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
}
