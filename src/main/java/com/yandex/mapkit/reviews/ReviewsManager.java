package com.yandex.mapkit.reviews;

/**
 * reviews() takes no listener, and its results come through fetchNextPage; the other three methods
 * take their listener at once and return a session for cancel or retry.
 */
public interface ReviewsManager {
    /**
     * get reviews for business interface
     *
     * @param businessId businessId
     * @return reviews session
     */
    ReviewSession reviews(String businessId);

    /**
     * get template for adding review interface
     *
     * @param businessId businessId
     * @param listener listener for results of fetching (see #EntryListener)
     * @return session
     */
    ReviewsEntrySession reviewTemplate(String businessId, ReviewsEntrySession.EntryListener listener);

    /**
     * update entry interface
     *
     * @param listener listener for results of fetching (see #EntryListener)
     * @return session
     */
    ReviewsEntrySession update(ReviewsEntry entry, ReviewsEntrySession.EntryListener listener);

    /**
     * erase entry interface
     *
     * @param listener listener for results of erasing (see #CompletionListener)
     * @return session
     */
    ReviewsEraseSession erase(String reviewId, ReviewsEraseSession.CompletionListener listener);
}
