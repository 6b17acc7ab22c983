/*
 * Implements PhotosManager entirely with native methods. The two photos overloads return a
 * PhotoSession, one given a business id and a list of photo ids and one given only the business
 * id. image takes a listener and returns an ImageSession, and clear is native as well.
 */
package com.yandex.mapkit.photos.internal;

import com.yandex.mapkit.photos.ImageSession;
import com.yandex.mapkit.photos.PhotoSession;
import com.yandex.mapkit.photos.PhotosManager;
import com.yandex.runtime.NativeObject;

import java.util.List;

public class PhotosManagerBinding implements PhotosManager {
    public native PhotoSession photos(String businessId, List<String> photoIds);
    public native PhotoSession photos(String businessId);
    public native ImageSession image(String businessId, String imageId, ImageSession.ImageListener listener);
    public native void clear();
    private final NativeObject nativeObject;
    protected PhotosManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
}
