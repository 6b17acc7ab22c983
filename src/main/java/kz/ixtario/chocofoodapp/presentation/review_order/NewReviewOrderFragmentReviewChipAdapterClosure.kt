/*
 * Exposes the fragment's chipClicked as a (ReviewChipItem) -> Unit value, forwarding each item to
 * the fragment it holds.
 */
package kz.ixtario.chocofoodapp.presentation.review_order

import kz.ixtario.chocofoodapp.domain.models.review.ReviewChipItem

internal class NewReviewOrderFragmentReviewChipAdapterClosure(private val receiver: NewReviewOrderFragment) : (ReviewChipItem) -> Unit by receiver::chipClicked
