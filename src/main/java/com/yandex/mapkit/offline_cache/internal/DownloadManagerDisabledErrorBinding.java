/*
 * Wraps a native error object so it can be handed out as a DownloadManagerDisabledError,
 * inheriting all behaviour from ErrorBinding.
 */
package com.yandex.mapkit.offline_cache.internal;

import com.yandex.mapkit.offline_cache.DownloadManagerDisabledError;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.internal.ErrorBinding;

public class DownloadManagerDisabledErrorBinding extends ErrorBinding implements DownloadManagerDisabledError {
    protected DownloadManagerDisabledErrorBinding(final NativeObject nativeObject) {
        super(nativeObject);
    }
}
