/*
 * Drives one Android DownloadManager download for a native listener, whose handle arrives as a
 * long and is passed back to the static native callbacks. A session either enqueues a new request
 * or attaches to an existing download id, and in both cases registers a receiver for
 * ACTION_DOWNLOAD_COMPLETE. When that broadcast names this session's id, handleStatus reads the
 * download's terminal row. It then reports completion with the file path, or maps the failure
 * reason to a network, disk, disk-full or server callback. The finished_ flag stops further
 * reporting once set, and cancel also sets it before unregistering the receiver and removing the
 * download.
 */
package com.yandex.mapkit.offline_cache.internal;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;

import com.yandex.runtime.Runtime;

import java.io.File;
import java.util.UUID;

public class DownloadSession {
    /**
     * Maps DownloadManager ERROR_* reason codes 1000 to 1009 to the text passed to the native
     * error callbacks; get returns null for codes not listed. Key 1008 is put twice, and
     * SparseArray keeps the later string.
     */
    private static final SparseArray<String> REASONS = new SparseArray<String>(9) {{
       put(1000, "Unknown network error.");
       put(1001, "Unknown storage error.");
       put(1002, "Unknown http code.");
       put(1004, "Http error.");
       put(1005, "Too many redirects.");
       put(1006, "Insufficient storage space.");
       put(1007, "No external storage device found.");
       put(1008, "Failed to resume download.");
       put(1008, "This download cannot be resumed for some reason.");
       put(1009, "File already exists.");
    }};
    /**
     * Read once when the class is initialised, so the runtime's application context must already
     * exist before any session is built or isDownloadManagerEnabled is called.
     */
    private static final Context context_ = Runtime.getApplicationContext();

    private final String TAG = getClass().getCanonicalName();
    private final DownloadManager downloadManager_ = (DownloadManager) context_.getSystemService(Context.DOWNLOAD_SERVICE);
    private final DownloadStatusReceiver statusReceiver_ = new DownloadStatusReceiver();

    private String path_ = null;
    /**
     * DownloadManager row id that every query filters on and that the receiver compares incoming
     * broadcasts against.
     */
    private long id_;
    /**
     * Opaque native handle, never interpreted here, only passed back unchanged with each callback.
     */
    private long listener_;
    private boolean started_ = false;
    private boolean finished_ = false;
    /**
     * Counts progress polls that found the download neither running nor pending or paused; at 10,
     * handleProgress reports disk full.
     */
    private int fails_ = 0;
    private long downloaded_ = 0;

    @SuppressWarnings("unused")
    public DownloadSession(final long sessionId, final long listener) {
        Log.d(TAG, "Attaching to download with id: " + sessionId);
        id_ = sessionId;
        listener_ = listener;

        final Cursor cursor = cursor();
        try {
            if (cursor == null || !cursor.moveToFirst()) {
                Log.d(TAG, "No download with id " + id_ + " exists");
                throw new RuntimeException("No download with id " + sessionId + " exists");
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        context_.registerReceiver(statusReceiver_, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @SuppressWarnings("unused")
    public DownloadSession(final String uri, final String title, final boolean useMobile, final long listener) {
        listener_ = listener;

        context_.registerReceiver(statusReceiver_, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        int networkType = DownloadManager.Request.NETWORK_WIFI;
        if (useMobile) {
            networkType |= DownloadManager.Request.NETWORK_MOBILE;
        }
        final DownloadManager.Request request = generateDefaultRequest(title, uri, networkType);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            request.setDestinationInExternalFilesDir(context_, null, UUID.randomUUID().toString());
        }
        id_ = downloadManager_.enqueue(request);
    }

    @SuppressWarnings("unused")
    public long getId() {
        return id_;
    }

    @SuppressWarnings("unused")
    public void cancel() {
        finished_ = true;
        context_.unregisterReceiver(statusReceiver_);
        new Thread(new Runnable() {
            private final int MAX_RETRY_COUNT = 3;
            @Override
            public void run() {
                downloadManager_.remove(id_);
                for (int i = 0; i < MAX_RETRY_COUNT; i++) {
                    if (downloadManager_.remove(id_) == 0) {
                        break;
                    }
                    SystemClock.sleep(100);
                }
            }
        }).start();

        if (path_ != null) {
            new File(path_).delete();
        }
    }

    /**
     * The parameters are used crosswise: the second argument becomes the request URI and the first
     * becomes the title. The constructor passes (title, uri), so the URL and the title still land
     * where expected.
     */
    private DownloadManager.Request generateDefaultRequest(final String uri, final String title, final int networkTypes) {
        return new DownloadManager.Request(Uri.parse(title))
                .setVisibleInDownloadsUi(false)
                .setAllowedNetworkTypes(networkTypes)
                .setTitle(uri);
    }

    /**
     * Once fails_ reaches 10, reports disk full instead of the byte count held in downloaded_.
     */
    private void handleProgress() {
        if (fails_ >= 10) {
            onDiskFull("Probably insufficient disk space.", listener_);
        } else {
            onProgress(downloaded_, listener_);
        }
    }

    /**
     * First looks for the row in the running state; if found, marks the download started and reads
     * bytes downloaded so far. Otherwise, if it is not pending or paused either, fails_ grows by
     * one. For example, ten polls after the row has left those states bring fails_ to 10. Both
     * cursors are closed in finally.
     */
    private void computeProgress() {
        Cursor runningCursor = null;
        Cursor pausedCursor = cursor(DownloadManager.STATUS_RUNNING);
        try {
            if (pausedCursor != null && pausedCursor.moveToFirst()) {
                started_ = true;
                final int bytesDownloadedColumn = pausedCursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                downloaded_ = pausedCursor.getLong(bytesDownloadedColumn);
            } else {
                runningCursor = cursor(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_PAUSED);
                if (runningCursor == null || !runningCursor.moveToFirst()) {
                    fails_++;
                }
            }
        } finally {
            if (pausedCursor != null) {
                pausedCursor.close();
            }

            if (runningCursor != null) {
                runningCursor.close();
            }
        }
    }

    /**
     * Cannot-resume, unknown, unhandled HTTP code, HTTP data and redirect errors go to
     * onNetworkError. File errors and an already-existing file go to onDiskError. Insufficient
     * space and a missing device go to onDiskFull. Any other reason, such as an HTTP status like
     * 404 that DownloadManager stores in COLUMN_REASON, is passed raw to onServerError.
     */
    private void handleError(final int code) {
        switch (code) {
            case DownloadManager.ERROR_CANNOT_RESUME:
            case DownloadManager.ERROR_UNKNOWN:
            case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
            case DownloadManager.ERROR_HTTP_DATA_ERROR:
            case DownloadManager.ERROR_TOO_MANY_REDIRECTS: {
                onNetworkError(REASONS.get(code), listener_);
                break;
            }
            case DownloadManager.ERROR_FILE_ERROR: {
                onDiskError(REASONS.get(code), listener_);
                break;
            }
            case DownloadManager.ERROR_FILE_ALREADY_EXISTS: {
                onDiskError(REASONS.get(code), listener_);
                break;
            }
            case DownloadManager.ERROR_INSUFFICIENT_SPACE:
            case DownloadManager.ERROR_DEVICE_NOT_FOUND: {
                onDiskFull(REASONS.get(code), listener_);
                break;
            }
            default: {
                onServerError(code, listener_);
            }
        }
    }

    /**
     * The status filter is a bitmask, so several states can be OR'd together; callers check for a
     * null or empty cursor and must close it.
     */
    private Cursor cursor(final int status) {
        final DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id_);
        query.setFilterByStatus(status);
        final Cursor cursor = downloadManager_.query(query);
        return cursor;
    }

    /**
     * ORs all five states so that any existing row for this id matches.
     */
    private Cursor cursor() {
        return cursor(DownloadManager.STATUS_FAILED
                | DownloadManager.STATUS_PAUSED
                | DownloadManager.STATUS_PENDING
                | DownloadManager.STATUS_RUNNING
                | DownloadManager.STATUS_SUCCESSFUL);
    }

    private void handleStatus() {
        // Skips broadcasts that arrive after completion, failure or cancel.
        if (finished_) {
            return;
        }
        // Filtering on failed or successful only means a broadcast for a download still in
        // progress finds no row and leaves finished_ false.
        final Cursor cursor = cursor(DownloadManager.STATUS_FAILED | DownloadManager.STATUS_SUCCESSFUL);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                final int statusColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                final int status = cursor.getInt(statusColumnIndex);
                switch (status) {
                    case DownloadManager.STATUS_PAUSED:
                    case DownloadManager.STATUS_PENDING:
                    case DownloadManager.STATUS_RUNNING: {
                        break;
                    }
                    case DownloadManager.STATUS_FAILED: {
                        final int reasonIndex = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);
                        final int reason = cursor.getInt(reasonIndex);
                        handleError(reason);
                        break;
                    }
                    case DownloadManager.STATUS_SUCCESSFUL: {
                        final int bytesDownloadedColumn = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                        final long downloaded = cursor.getLong(bytesDownloadedColumn);
                        // Kept so that cancel can delete the downloaded file later.
                        path_ = downloadedFilePath(cursor);
                        onCompleted(path_, downloaded, listener_);
                        break;
                    }
                }
                finished_ = true;
            }
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Before Android N it reads COLUMN_LOCAL_FILENAME; from N on it parses COLUMN_LOCAL_URI and
     * turns the path part of that URI into an absolute file path.
     */
    String downloadedFilePath(final Cursor cursor) {
        String filePath;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            final int filepathColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
            filePath = cursor.getString(filepathColumnIndex);
        } else {
            final int localUriColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
            final String localUriString = cursor.getString(localUriColumnIndex);
            final Uri localUri = Uri.parse(localUriString);
            final File file = new File(localUri.getPath());
            filePath = file.getAbsolutePath();
        }
        return filePath;
    }

    /**
     * Reads the enabled setting of the system downloads provider package; any state other than
     * disabled or disabled-by-user, including the default state, counts as enabled. If that
     * package is absent, PackageManager throws IllegalArgumentException.
     */
    static boolean isDownloadManagerEnabled() {
        final PackageManager packageManager = context_.getPackageManager();
        final int state = packageManager.getApplicationEnabledSetting("com.android.providers.downloads");
        return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER;
    }

    /**
     * Every session registers for the same system action, so a broadcast is handled only when it
     * carries this session's id; one without an id is just logged.
     */
    private class DownloadStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id == -1) {
                Log.w(TAG, "No download id received.");
            } else if (id == id_) {
                handleStatus();
            }
        }
    }

    /**
     * Native callbacks that report results; each receives the listener handle given at
     * construction.
     */
    private static native void onProgress(long progress, long listener);

    private static native void onCompleted(String path, long totalDownloaded, long listener);

    private static native void onServerError(int code, long listener);

    private static native void onNetworkError(String reason, long listener);

    private static native void onDiskError(String reason, long listener);

    private static native void onDiskFull(String reason, long listener);
}
