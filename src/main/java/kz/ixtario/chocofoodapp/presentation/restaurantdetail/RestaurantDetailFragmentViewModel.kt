/*
 * Backs a restaurant detail screen: each public method launches a coroutine in viewModelScope,
 * calls one injected use case with the restaurant id, and publishes the outcome through LiveData
 * wrapped in Event, so an observer can treat each emission as a one-off. Two lookups, regular and
 * inactive, feed the same complexRestaurantEvent. The calls are independent, so when several are
 * started their results can arrive in any order.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.ReviewDetail
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.promotions.PromotionByRestaurant
import kz.ixtario.chocofoodapp.domain.models.restaurant.InactiveFavorite
import kz.ixtario.chocofoodapp.domain.models.restaurant.toComplexRestaurant
import kz.ixtario.chocofoodapp.domain.usecases.api.favorite.GetInactiveRestaurantUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.promotions.GetPromotionsByRestaurantUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.AddRestOpenStatsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantReviewDetailSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCaseSuspendable
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantsCloseTimeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class RestaurantDetailFragmentViewModel @Inject constructor(private val getRestaurantUseCase: GetRestaurantUseCaseSuspendable,
                                                            private val getInactiveRestaurantUseCase: GetInactiveRestaurantUseCase,
                                                            private val getRestaurantReviewDetailSuspend: GetRestaurantReviewDetailSuspend,
                                                            private val getPromotionsByRestaurantUseCase: GetPromotionsByRestaurantUseCase,
                                                            private val addRestOpenStatsUseCase: AddRestOpenStatsUseCase,
                                                            private val getRestaurantsCloseTimeUseCase: GetRestaurantsCloseTimeUseCase) : ViewModel() {
    companion object : Tagger()

    /**
     * Set only by executeInactiveRestaurant, and only to false after a successful lookup.
     */
    private val _progressState: MutableLiveData<Boolean> = MutableLiveData()
    val progressState: LiveData<Boolean> = _progressState

    private val _complexRestaurantEvent = MutableLiveData<Event<Result<ComplexRestaurant>>>()
    val complexRestaurantEvent: LiveData<Event<Result<ComplexRestaurant>>> = _complexRestaurantEvent

    private val _restaurantReviewDetailEvent =
        MutableLiveData<Event<Result<BaseResponse<ReviewDetail>>>>()
    val restaurantReviewDetailEvent: LiveData<Event<Result<BaseResponse<ReviewDetail>>>> =
        _restaurantReviewDetailEvent

    private val _promotionsByRestaurantEvent = MutableLiveData<Event<List<PromotionByRestaurant>>>()
    val promotionsByRestaurantEvent: LiveData<Event<List<PromotionByRestaurant>>> =
        _promotionsByRestaurantEvent

    /**
     * Fire-and-forget: the use case result is discarded and nothing is published.
     */
    fun addRestOpenStats(restId: String) {
        viewModelScope.launch {
            addRestOpenStatsUseCase.invoke(restId)
        }
    }

    /**
     * The Result is forwarded unchanged, failures included, so the observer must tell Success
     * apart from other outcomes.
     */
    fun executeCurrentAndExtendedRest(restId: String) {
        viewModelScope.launch {
            _complexRestaurantEvent.value = Event(getRestaurantUseCase.invoke(restId))
        }
    }

    /**
     * Like executeCurrentAndExtendedRest, the whole Result is passed on without inspection.
     */
    fun getReviewDetail(restID: String) {
        viewModelScope.launch {
            _restaurantReviewDetailEvent.value = Event(getRestaurantReviewDetailSuspend.invoke(restID))
        }
    }

    fun getPromotions(restaurantId: String) {
        viewModelScope.launch {
            _promotionsByRestaurantEvent.value = Event(getPromotionsByRestaurantUseCase.invoke(restaurantId))
        }
    }

    /**
     * Converts an inactive restaurant into the same ComplexRestaurant shape the regular lookup
     * emits, so one observer serves both paths.
     */
    fun executeInactiveRestaurant(restId: String) {
        viewModelScope.launch {
            // toInt throws NumberFormatException for a non-numeric id such as "abc", which ends
            // this coroutine with an exception rather than a quiet return.
            when (val r = getInactiveRestaurantUseCase.invoke(restId.toInt())) {
                is Success<*> -> {
                    // The data is cast to InactiveFavorite; the original string id is passed to
                    // the conversion, so "42" is parsed to 42 for the lookup but kept as "42" in
                    // the result.
                    _complexRestaurantEvent.value =
                        Event(Success((r.data as InactiveFavorite).toComplexRestaurant(restId)))
                    _progressState.value = false
                }
                else -> {}
            }
        }
    }

    private val _restCloseInfo = MutableLiveData<Event<String>>()
    val restCloseInfo: LiveData<Event<String>> = _restCloseInfo

    fun getRestCloseInfo(restId: String) {
        viewModelScope.launch {
            // A non-numeric id ends the coroutine silently, before any network call.
            val restaurantId = restId.toIntOrNull() ?: return@launch
            // Each safe call yields null if its level is missing, so info is null when any part of
            // the response is absent.
            var info = getRestaurantsCloseTimeUseCase.invoke(restaurantId)
                .result?.result?.info
            // Null or "" emits nothing, so observers only ever receive non-empty text.
            if (info.isNullOrEmpty()) return@launch
            _restCloseInfo.value = Event(info!!)
        }
    }


}
