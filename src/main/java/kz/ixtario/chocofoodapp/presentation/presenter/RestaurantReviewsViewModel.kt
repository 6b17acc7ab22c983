/*
 * Backs the restaurant reviews screen. Each call to restaurantReviewDetail loads a review summary
 * and posts it to a LiveData as a new Event. A separate paged review list is rebuilt whenever a
 * new status is pushed through a shared flow. The status flow replays nothing, so
 * restaurantReviews must already be collected when setStatus is called.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn


import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.Review
import kz.ixtario.chocofoodapp.domain.models.ReviewDetail
import kz.ixtario.chocofoodapp.domain.models.ReviewStatus
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantReviewDetailSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantReviewsPaging
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

class RestaurantReviewsViewModel @Inject constructor(
    private val getRestaurantReviewDetail: GetRestaurantReviewDetailSuspend,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    private val getReviews: GetRestaurantReviewsPaging,
) : ViewModel() {
    private val _detailResultEvent =
        MutableLiveData<Event<Result<BaseResponse<ReviewDetail>>>>()
    val detailResultEvent: LiveData<Event<Result<BaseResponse<ReviewDetail>>>>
        get() = _detailResultEvent

    /**
     * No replay and a one-slot buffer that drops the oldest value. A status emitted while nothing
     * collects is lost, and a slow collector only sees the newest status.
     */
    private val status = MutableSharedFlow<ReviewStatus>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Read from shared preferences on every access, not cached.
     */
    val isUserAuthorized: Boolean
        get() = getSharedPreferenceDataUseCase.isUserAuthorized()

    /**
     * Launched in viewModelScope, so the request is cancelled when the ViewModel is cleared. Each
     * call posts a fresh Event, even for the same slug.
     */
    fun restaurantReviewDetail(restaurantSlug: String) {
        viewModelScope.launch {
            _detailResultEvent.value = Event(getRestaurantReviewDetail.invoke(restaurantSlug))
        }
    }

    /**
     * Emits nothing until setStatus is called. Each new status cancels the previous paging flow
     * through transformLatest and starts one cached in viewModelScope, so pages for the old status
     * are discarded.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun restaurantReviews(restaurantSlug: String): Flow<PagingData<Review>> =
        status.transformLatest { reviewStatus ->
            emitAll(getReviews.invoke(restaurantSlug, reviewStatus).cachedIn(viewModelScope))
        }

    fun setStatus(reviewStatus: ReviewStatus){
        viewModelScope.launch {
            // tryEmit does not wait here, because a full buffer drops its oldest value.
            status.tryEmit(reviewStatus)
        }
    }

}
