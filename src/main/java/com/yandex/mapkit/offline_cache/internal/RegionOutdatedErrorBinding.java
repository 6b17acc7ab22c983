/*
 * Wraps a native error object as a RegionOutdatedError, inheriting all behaviour from
 * ErrorBinding.
 */
package com.yandex.mapkit.offline_cache.internal;

import com.yandex.mapkit.offline_cache.RegionOutdatedError;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.internal.ErrorBinding;

public class RegionOutdatedErrorBinding extends ErrorBinding implements RegionOutdatedError {
    protected RegionOutdatedErrorBinding(final NativeObject nativeObject) {
        super(nativeObject);
    }
}
