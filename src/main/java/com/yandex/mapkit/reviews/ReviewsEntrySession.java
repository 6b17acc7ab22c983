package com.yandex.mapkit.reviews;

/**
 * Handle for one entry request; retry runs it again and reports to the listener given.
 */
public interface ReviewsEntrySession {
    /**
     * interface for processing results of fetching of reviews entry
     */
    public interface EntryListener {
        void onReviewsEntryReceived(ReviewsEntry entry);


        void onReviewsEntryError(com.yandex.runtime.Error error);
    }

    void cancel();

    /**
     * @param listener listener for results of fetching (see #EntryListener)
     */
    void retry(EntryListener listener);
}
