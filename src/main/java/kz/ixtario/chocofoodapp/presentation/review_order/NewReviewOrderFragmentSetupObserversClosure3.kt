/*
 * Forwards each Result<OrderDetailResponseItemV2> to handleOrderDetail on the held fragment,
 * packaged as a plain function value that can be passed around.
 */
package kz.ixtario.chocofoodapp.presentation.review_order

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2

internal class NewReviewOrderFragmentSetupObserversClosure3(private val receiver: NewReviewOrderFragment) :
    (Result<OrderDetailResponseItemV2>) -> Unit by receiver::handleOrderDetail
