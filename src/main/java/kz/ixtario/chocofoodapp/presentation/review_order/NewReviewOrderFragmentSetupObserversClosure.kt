/*
 * Turns the held fragment's setupChips into a function of Result<List<ReviewChipItem>>, so each
 * result passed in reaches that fragment unchanged.
 */
package kz.ixtario.chocofoodapp.presentation.review_order

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.review.ReviewChipItem

internal class NewReviewOrderFragmentSetupObserversClosure(private val receiver: NewReviewOrderFragment) :
    (Result<List<ReviewChipItem>>) -> Unit by receiver::setupChips
