/*
 * Passes each Result wrapping a BaseResponse of ReviewDetail straight to the held fragment's
 * setupReviewCount, without unwrapping it.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.ReviewDetail

internal class RestaurantDetailFragmentObserveViewModelsClosure3(
    private val fragment: RestaurantDetailFragment
) : (Result<BaseResponse<ReviewDetail>>) -> Unit {

    override fun invoke(value: Result<BaseResponse<ReviewDetail>>) =
        fragment.setupReviewCount(value)
}
