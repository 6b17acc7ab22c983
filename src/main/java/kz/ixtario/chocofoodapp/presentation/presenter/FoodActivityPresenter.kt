/*
 * A Hilt view model that loads a restaurant by slug and the operator's answered review. It
 * publishes each outcome as a Result wrapped in an Event on LiveData. Both loads run in
 * viewModelScope, so they are cancelled when the view model is cleared, and they run on the main
 * thread, so the value can be set directly once the suspending call returns. Authorization and the
 * review id are read straight from shared preferences.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.ReviewItem
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.usecases.api.order.OperatorsReviewUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCaseSuspendable
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

@HiltViewModel
class FoodActivityPresenter @Inject constructor(
    private val getRestaurantUseCase: GetRestaurantUseCaseSuspendable,
    private val operatorsReviewUseCase: OperatorsReviewUseCase,
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase
): ViewModel() {

    /**
     * Kept private and mutable; observers see only the read-only restaurantState.
     */
    private val _restaurantState = MutableLiveData<Event<Result<ComplexRestaurant>>>()
    val restaurantState: LiveData<Event<Result<ComplexRestaurant>>> = _restaurantState


    private val _operatorsReviewState = MutableLiveData<Event<Result<ReviewItem.Results>>>()
    val operatorsReviewState: LiveData<Event<Result<ReviewItem.Results>>> = _operatorsReviewState

    fun extractReviewId(): Int{
        val reviewId = getSharedPreferenceUseCase.initiateGetSavedData("key_review_id")
        // The id is stored as a String and parsed here; a missing entry gives 0. Example: a stored
        // "42" returns 42.
        return if(reviewId != null) (reviewId as String).toInt() else 0
    }

    fun requestOperatorsAnsweredReview(){
        viewModelScope.launch {
            // Each call replaces the previous value, so observers see only the latest response.
            _operatorsReviewState.value = Event(operatorsReviewUseCase.invoke())
        }
    }

    fun checkAuthorized(): Boolean{
        val token = getSharedPreferenceUseCase.initiateGetSavedData("user_token")
        // Both a missing token and an empty one count as unauthorized.
        return token != null && (token as String).isNotEmpty()
    }

    fun requestRestaurantInformation(restaurantSlug: String){
        viewModelScope.launch {
            _restaurantState.value = Event(getRestaurantUseCase.invoke(restaurantSlug))
        }

    }
}
