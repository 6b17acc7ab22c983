/*
 * Wraps setupCreateReview of the held fragment as a (Result<Unit>) -> Unit function object.
 */
package kz.ixtario.chocofoodapp.presentation.review_order

import kz.ixtario.chocofoodapp.core.util.Result

internal class NewReviewOrderFragmentSetupObserversClosure2(private val receiver: NewReviewOrderFragment) :
    (Result<Unit>) -> Unit by receiver::setupCreateReview
