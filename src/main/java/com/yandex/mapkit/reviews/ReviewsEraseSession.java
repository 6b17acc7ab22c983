package com.yandex.mapkit.reviews;

/**
 * Handle for one erase request; success carries no data, only the completion call.
 */
public interface ReviewsEraseSession {
    /**
     * interface for processing results of erasing of review
     */
    public interface CompletionListener {
        void onReviewsEraseCompleted();


        void onReviewsEraseError(com.yandex.runtime.Error error);
    }

    void cancel();

    /**
     * @param listener listener for results of erasing (see #CompletionListener)
     */
    void retry(CompletionListener listener);
}
