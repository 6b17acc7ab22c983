package com.yandex.mapkit.reviews;

/**
 * Paged reads of a business's reviews; each fetchNextPage reports to the listener passed with that
 * call.
 */
public interface ReviewSession {
    /**
     * interface for processing results of fetching of reviews feed
     */
    public interface ReviewListener {
        void onReviewsFeedReceived(ReviewsFeed reviewsFeed);


        void onReviewsFeedError(com.yandex.runtime.Error error);
    }

    boolean hasNextPage();

    /**
     * @param listener listener for results of fetching (see #ReviewListener)
     */
    void fetchNextPage(ReviewListener listener);

    void cancel();
}
