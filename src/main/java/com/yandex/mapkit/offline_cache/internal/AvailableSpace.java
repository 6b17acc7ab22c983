/*
 * Reports free bytes for downloading or unpacking by calling File.getUsableSpace on a chosen path,
 * and tells whether a path lies under mounted external storage.
 */
package com.yandex.mapkit.offline_cache.internal;

import android.os.Environment;

import java.io.File;

public class AvailableSpace {
    /**
     * The external storage root is measured only while its state is MEDIA_MOUNTED; otherwise the
     * download cache directory is measured instead.
     */
    public static long getAvailableSpaceForDownloading() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return getAvailableSpaceOnFilesystem(Environment.getExternalStorageDirectory().getPath());
        } else {
            return getAvailableSpaceOnFilesystem(Environment.getDownloadCacheDirectory().getPath());
        }
    }

    public static long getAvailableSpaceForUnpacking(final String path) {
        return getAvailableSpaceOnFilesystem(path);
    }

    /**
     * A plain string-prefix test against the external storage root, which is false whenever that
     * storage is not mounted.
     */
    public static boolean isExternalStoragePartition(final String path) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return path.startsWith(Environment.getExternalStorageDirectory().getPath());
        }
        return false;
    }

    /**
     * Any exception from the lookup is swallowed and leaves size at 0, so callers treat an
     * unreadable path as having no free space.
     */
    private static long getAvailableSpaceOnFilesystem(final String path) {
        long size = 0;
        try {
            size = new File(path).getUsableSpace();
        } catch (final Exception e) {
        }
        return size;
    }
}
