/*
 * Backs the order-review screen: each public method starts a coroutine in viewModelScope, calls
 * one use case and, except for marking the review, posts the Result wrapped in Event to a LiveData
 * the screen observes. Order details are enriched before they are posted: the city named by the
 * order's hermesCityId is fetched, its service-fee amount is replaced with the order's own fee,
 * and the city is attached to the order.
 */
package kz.ixtario.chocofoodapp.presentation.review_order

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.domain.models.review.ReviewChipItem
import kz.ixtario.chocofoodapp.domain.usecases.api.cities.GetCityByIdSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderDetailUseCaseSuspendV2
import kz.ixtario.chocofoodapp.domain.usecases.api.order.MarkOrderReviewedUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.review.CreateOrderReviewUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.review.GetReviewChipsUseCase
import kz.ixtario.chocofoodapp.presentation.base.BaseViewModel

@HiltViewModel
class NewReviewOrderViewModel @Inject constructor(
    private val getReviewChipsUseCase: GetReviewChipsUseCase,
    private val createOrderReviewUseCase: CreateOrderReviewUseCase,
    private val getOrderDetailUseCaseSuspendV2: GetOrderDetailUseCaseSuspendV2,
    private val markOrderReviewedUseCase: MarkOrderReviewedUseCase,
    private val getCityByIdSuspend: GetCityByIdSuspend
) : BaseViewModel() {

    /**
     * Holds chips for the last requested rating; with overlapping getChips calls, whichever
     * finishes last wins.
     */
    private val _getChipsEvent = MutableLiveData<Event<Result<List<ReviewChipItem>>>>()
    val getChipEvent: LiveData<Event<Result<List<ReviewChipItem>>>> = _getChipsEvent

    private val _createOrderReview = MutableLiveData<Event<Result<Unit>>>()
    val createOrderReview: LiveData<Event<Result<Unit>>> = _createOrderReview

    private val _getOrderDetailEvent = MutableLiveData<Event<Result<OrderDetailResponseItemV2>>>()
    val getOrderDetailEvent: LiveData<Event<Result<OrderDetailResponseItemV2>>> =
        _getOrderDetailEvent

    fun getChips(rating: Int) {
        viewModelScope.launch {
            // Assigning value rather than postValue works because viewModelScope runs on the main
            // thread.
            _getChipsEvent.value = Event(getReviewChipsUseCase.invoke(rating))
        }
    }

    fun markReviewViewed(orderID: Int) {
        viewModelScope.launch {
            // The outcome of marking is discarded and nothing is posted, so a failure goes
            // unnoticed by the screen.
            markOrderReviewedUseCase.invoke(orderID)
        }
    }

    fun getOrderDetail(orderID: Int) {
        viewModelScope.launch {
            val result = getOrderDetailUseCaseSuspendV2.invoke(orderID)
            // A result that is neither Success nor Failed posts nothing.
            when {
                result is Success -> {
                    // getServiceFee is awaited before posting, so observers receive the order
                    // already carrying its city; a failed or skipped city lookup still posts the
                    // order unchanged.
                    getServiceFee(result)
                    _getOrderDetailEvent.value = Event(result)
                }
                result is Failed -> {
                    _getOrderDetailEvent.value = Event(result)
                }
            }

        }
    }

    /**
     * Every argument goes to the use case unchanged, and the outcome, success or failure, is
     * posted to createOrderReview.
     */
    fun createOrderReview(
        orderID:Int,
        restaurantID : String,
        rating: Int, reviewComment: String?, chipIDs: List<Int>
    ) {
        viewModelScope.launch {
            _createOrderReview.value = Event(
                createOrderReviewUseCase.invoke(
                    restaurantID = restaurantID,
                    orderID = orderID,
                    rating = rating,
                    reviewComment = reviewComment,
                    chipIDs = chipIDs
                )
            )
        }
    }

    /**
     * Mutates the order inside success in place and returns nothing; it does nothing when the
     * order or its hermesCityId is null.
     */
    private suspend fun getServiceFee(success: Success<OrderDetailResponseItemV2>){
        success.result?.hermesCityId?.let {hermesCityId ->
            val res = getCityByIdSuspend(id = hermesCityId)
            if (res is Success){
                res.data.serviceFee?.let { it.amount = success.result?.serviceFee?.toDouble() ?: 0.0 }
                success.data.cityByCoordinates = res.data
            }
        }
    }

}
