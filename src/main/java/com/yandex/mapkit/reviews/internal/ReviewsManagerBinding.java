/*
 * Implements ReviewsManager by delegating every call to native code through a final handle. Erase,
 * update and reviewTemplate each take a listener and hand back a session that can later be
 * cancelled or retried.
 */
package com.yandex.mapkit.reviews.internal;

import com.yandex.mapkit.reviews.ReviewSession;
import com.yandex.mapkit.reviews.ReviewsEntry;
import com.yandex.mapkit.reviews.ReviewsEntrySession;
import com.yandex.mapkit.reviews.ReviewsEraseSession;
import com.yandex.mapkit.reviews.ReviewsManager;
import com.yandex.runtime.NativeObject;

public class ReviewsManagerBinding implements ReviewsManager {
    private final NativeObject nativeObject;

    protected ReviewsManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public native ReviewsEraseSession erase(String reviewId, ReviewsEraseSession.CompletionListener listener);

    public native ReviewsEntrySession update(ReviewsEntry reviewsEntry, ReviewsEntrySession.EntryListener listener);

    public native ReviewsEntrySession reviewTemplate(String businessId, ReviewsEntrySession.EntryListener listener);

    /**
     * Unlike the other three calls, this takes no listener; the caller pulls results page by page
     * through the returned session.
     */
    public native ReviewSession reviews(String businessId);
}
