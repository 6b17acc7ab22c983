/*
 * Each part of the feed has its own loader method and its own LiveData, most of them wrapped in
 * Event. currentAddress and stories come straight from database flows, and active orders and
 * restaurants from paged flows cached in viewModelScope. Categories, collections and stories keep
 * their last job and cancel it when asked again, so an older answer cannot overwrite a newer one.
 * The collections path joins the collection list, each collection's raw JSON content and the
 * favourite ids into one adapter list.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.network.fromJsonOrNull
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Loading
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides
import kz.ixtario.chocofoodapp.domain.BasePagingResponse
import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressFlow
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartAndAdditionalUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.database.story.AllStoriesFlow
import kz.ixtario.chocofoodapp.domain.database.story.DatabaseGetAllStoriesWithSlidesUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.database.story.DatabaseInsertSlidesUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.database.story.MergeStoriesUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.CategoriesResult
import kz.ixtario.chocofoodapp.domain.models.FreedomUser
import kz.ixtario.chocofoodapp.domain.models.ReviewForOrders
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionFood
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionType
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.serviceNotification.ListOfServiceNotifications
import kz.ixtario.chocofoodapp.domain.usecases.api.address.ChooseAddressUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.address.ChosenAddressState
import kz.ixtario.chocofoodapp.domain.usecases.api.address.PermissionResult
import kz.ixtario.chocofoodapp.domain.usecases.api.ads.GetStoriesUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.ads.GetStoryByIdUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.favorite.GetFavoriteIdsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.freedom.FreedomUserUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrdersForReviewUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCategoriesWithCountUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCollectionContentUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCollectionsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCaseSuspendable
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantsUseCaseFlow
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetServiceNotificationUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetActiveOrdersUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.AuthorizationDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.ListCollectionCollections
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.ListCollectionFood
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.ListCollectionRestaurant
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.TitleOfCollection
import kz.ixtario.chocofoodapp.presentation.models.ActiveOrderModel

/**
 * The feed: restaurants of the current address, categories, collections, stories, active orders,
 * orders awaiting review, service notifications and the Freedom banner.
 */
@HiltViewModel
class FoodCategoryFragmentViewModel @Inject constructor(
    private val getRestaurantsUseCase: GetRestaurantsUseCaseFlow,
    private val getRestaurantUseCase: GetRestaurantUseCaseSuspendable,
    private val getCategoriesWithCountUseCase: GetCategoriesWithCountUseCase,
    private val databaseClearCartUseCase: DatabaseClearCartAndAdditionalUseCaseSuspend,
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
    private val saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase,
    getCurrentAddressUseCase: GetCurrentAddressFlow,
    getActiveOrdersUseCase: GetActiveOrdersUseCase,
    private val chooseAddressUseCase: ChooseAddressUseCase,
    private val getOrdersForReviewUseCase: GetOrdersForReviewUseCase,
    private val databaseGetAllStoriesWithSlidesUseCaseSuspend: DatabaseGetAllStoriesWithSlidesUseCaseSuspend,
    private val databaseInsertSlidesUseCaseSuspend: DatabaseInsertSlidesUseCaseSuspend,
    private val mergeStoriesUseCaseSuspend: MergeStoriesUseCaseSuspend,
    private val getStoriesUseCase: GetStoriesUseCase,
    allStoriesFlow: AllStoriesFlow,
    private val getStoryByIdUseCase: GetStoryByIdUseCase,
    private val authorizationDataUseCase: AuthorizationDataUseCase,
    private val getServiceNotificationUseCase: GetServiceNotificationUseCase,
    private val getCollectionsUseCase: GetCollectionsUseCase,
    private val getCollectionContentUseCase: GetCollectionContentUseCase,
    private val gson: Gson,
    private val getFavoriteIdsUseCase: GetFavoriteIdsUseCase,
    private val getFreedomUseCase: FreedomUserUseCase,
) : ViewModel() {

    // Raised and lowered only inside launchDataLoad; the other loads leave it untouched.
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    // Null until the address flow emits while observed; isCurrentAddressNotEmpty reads it.
    val currentAddress: LiveData<AddressItem?> = getCurrentAddressUseCase().asLiveData()

    // Stories as stored in the database, refreshed whenever a story or slide changes.
    val stories: LiveData<List<StoryWithSlides>> = allStoriesFlow().asLiveData()

    // cachedIn keeps the loaded pages in the view model, so a new collector after a configuration
    // change gets them without reloading.
    val activeOrders: Flow<PagingData<ActiveOrderModel>> = getActiveOrdersUseCase().cachedIn(viewModelScope)

    private val _getCategoriesEvent = MutableLiveData<Event<Result<CategoriesResult>>>()
    val getCategoriesEvent: LiveData<Event<Result<CategoriesResult>>> = _getCategoriesEvent

    private val _getRestaurantEvent = MutableLiveData<Event<Result<ComplexRestaurant>>>()
    val getRestaurantEvent: LiveData<Event<Result<ComplexRestaurant>>> = _getRestaurantEvent

    private val _goToRestEvent = MutableLiveData<Event<ComplexRestaurant>>()
    val goToRestEvent: LiveData<Event<ComplexRestaurant>> = _goToRestEvent

    private val _getSortedRestaurantsEvent = MutableLiveData<Event<Result<List<DelegateAdapterItem>>>>()
    val getSortedRestaurantsEvent: LiveData<Event<Result<List<DelegateAdapterItem>>>> = _getSortedRestaurantsEvent

    private val _chosenAddressState = MutableLiveData<Event<ChosenAddressState>>()
    val chosenAddressState: LiveData<Event<ChosenAddressState>> = _chosenAddressState

    private val _getOrdersForReviewEvent = MutableLiveData<Event<Result<ReviewForOrders>>>()
    val getOrdersForReviewEvent: LiveData<Event<Result<ReviewForOrders>>> = _getOrdersForReviewEvent

    private val _smartStoriesEvent = MutableLiveData<Event<List<StoryWithSlides>>>()
    val smartStoriesEvent: LiveData<Event<List<StoryWithSlides>>> = _smartStoriesEvent

    private val _singleStoryEvent = MutableLiveData<Event<StoryWithSlides>>()
    val singleStoryEvent: LiveData<Event<StoryWithSlides>> = _singleStoryEvent

    private val _authorizationStatusEvent = MutableLiveData<Event<Result<Unit>>>()
    val authorizationStatusEvent: LiveData<Event<Result<Unit>>> = _authorizationStatusEvent

    private val _serviceNotificationEvent = MutableLiveData<Event<Result<ListOfServiceNotifications>>>()
    val serviceNotificationEvent: LiveData<Event<Result<ListOfServiceNotifications>>> = _serviceNotificationEvent

    private val _freedomEvent = MutableLiveData<Event<Result<FreedomUser>>>()
    val freedomEvent: LiveData<Event<Result<FreedomUser>>> = _freedomEvent

    // The last job of each cancellable load; null before the first call.
    private var getCategoriesJob: Job? = null
    private var getCollectionsJob: Job? = null
    private var getStoriesJob: Job? = null

    fun isUserAuthorized(): Boolean = getSharedPreferenceUseCase.isUserAuthorized()

    // asLiveData starts collecting only while observed, so this returns false until the screen
    // observes currentAddress and the address flow emits.
    fun isCurrentAddressNotEmpty(): Boolean = currentAddress.value != null

    // True until saveAppStartState(false) is stored for this start.
    fun checkIfItIsAppStart(): Boolean =
        getSharedPreferenceUseCase.initiateGetSavedData(KEY_APP_START) as? Boolean ?: true

    fun saveAppStartState(isAppStart: Boolean) {
        saveSharedPreferenceUseCase.initiateSaveSharedData(KEY_APP_START, isAppStart)
    }

    fun saveCartCount(count: Int) {
        saveSharedPreferenceUseCase.initiateSaveSharedData("key_cart_count", count)
    }

    // Each call posts one ChosenAddressState as a new Event when the use case returns.
    fun chooseAddress(permissionResult: PermissionResult) {
        viewModelScope.launch {
            _chosenAddressState.value = Event(chooseAddressUseCase(permissionResult))
        }
    }

    // Each call builds and caches a new paged flow, so a screen should call it once and keep the
    // result.
    fun getRestaurants(): Flow<PagingData<ComplexRestaurant>> =
        getRestaurantsUseCase.getPlainRestaurants().cachedIn(viewModelScope)

    fun getCategories() {
        // Cancelling first means only the latest request can post categories.
        getCategoriesJob?.cancel()
        getCategoriesJob = launchDataLoad {
            // No address, or one without lon or lat, ends the load with no event posted.
            val address = currentAddress.value ?: return@launchDataLoad
            val lon = address.lon ?: return@launchDataLoad
            val lat = address.lat ?: return@launchDataLoad
            _getCategoriesEvent.value = Event(getCategoriesWithCountUseCase(longitude = lon, latitude = lat))
        }
    }

    // This load is not cancelled: after two quick calls, both post, and the answer that arrives
    // last stays.
    fun getRestaurantInfo(restaurantSlug: String) {
        viewModelScope.launch {
            // Loading first: the feed shows its loader, which the result then dismisses.
            _getRestaurantEvent.value = Event(Loading)
            _getRestaurantEvent.value = Event(getRestaurantUseCase(restaurantSlug))
        }
    }

    fun initiateCheckComplexRestaurant(complexRestaurant: ComplexRestaurant) {
        // Goes through launchDataLoad, so the loading flag rises and falls around posting the
        // restaurant.
        launchDataLoad { _goToRestEvent.value = Event(complexRestaurant) }
    }

    fun clearCart() {
        // The cart clearing runs under the loading flag, and no event follows it.
        launchDataLoad { databaseClearCartUseCase() }
    }

    fun getOrdersForReview() {
        viewModelScope.launch {
            // Runs without the loading flag, so the screen shows no loader for this request.
            _getOrdersForReviewEvent.value = Event(getOrdersForReviewUseCase())
        }
    }

    // Failed carries a bare Throwable with no message; observers can tell only Success from
    // Failed.
    fun checkAuthorizationStatus() {
        // An SMS code was asked for less than a minute ago: offer to continue the authorization.
        _authorizationStatusEvent.value = Event(
            if (authorizationDataUseCase.getAuthorizationData() != null) Success(Unit) else Failed(Throwable())
        )
    }

    fun getServiceNotifications() {
        viewModelScope.launch {
            // The result is posted as it comes, Success or Failed, also without the loading flag.
            _serviceNotificationEvent.value = Event(getServiceNotificationUseCase())
        }
    }

    fun getFreedomUser() {
        viewModelScope.launch {
            _freedomEvent.value = Event(getFreedomUseCase.invoke())
        }
    }

    fun getStories() {
        getStoriesJob?.cancel()
        // Cancelling the previous job keeps two answers from posting stories out of order; a
        // Loading result falls back to the database just like a failure.
        getStoriesJob = viewModelScope.launch {
            // Without an answer the stories stored earlier are shown.
            val stories = when (val result = getStoriesUseCase()) {
                is Success -> mergeStoriesUseCaseSuspend(result.data.result?.stories)
                else -> databaseGetAllStoriesWithSlidesUseCaseSuspend()
            }
            _smartStoriesEvent.value = Event(stories)
        }
    }

    fun getStoryById(storyWithSlidesId: Int) {
        viewModelScope.launch {
            val result = getStoryByIdUseCase(storyWithSlidesId)
            // Only a successful answer is stored, but the story is then read back from the
            // database either way, so a copy stored earlier still opens when the request fails.
            if (result is Success) {
                databaseInsertSlidesUseCaseSuspend(listOf(result.data.story))
            }
            // No event is posted when the id is not in the database, for example after a failed
            // first load.
            databaseGetAllStoriesWithSlidesUseCaseSuspend()
                .find { it.story.id == storyWithSlidesId }
                ?.let { _singleStoryEvent.value = Event(it) }
        }
    }

    fun getCollections() {
        getCollectionsJob?.cancel()
        getCollectionsJob = viewModelScope.launch {
            // A Failed list is posted on the sorted-restaurants event so the screen sees the
            // error, while a Loading result ends the job with no event.
            val collections = when (val collectionsResult = getCollectionsUseCase()) {
                is Success -> collectionsResult.data.result.orEmpty()
                is Failed -> {
                    _getSortedRestaurantsEvent.value = Event(collectionsResult)
                    // Ends the job here so no partial list follows the error.
                    return@launch
                }
                else -> return@launch
            }
            // Contents load side by side and are laid out in the order of the collections.
            val contents = collections.map { async { getCollectionContentUseCase(it) } }.map { it.await() }
            // A failed favourites request gives an empty set, so no restaurant is marked favourite
            // and the feed still loads.
            val favoriteIds = (getFavoriteIdsUseCase() as? Success)?.data.orEmpty().toSet()
            val items = mutableListOf<DelegateAdapterItem>()
            // Example: three collections whose second content failed give title 1, list 1, title
            // 3, list 3.
            collections.zip(contents).forEach { (collection, content) ->
                val json = (content as? Success)?.data ?: return@forEach
                // A title goes in only together with a non-null list, so titles and lists always
                // come in pairs.
                collectionItem(collection, json, favoriteIds)?.let {
                    items.add(TitleOfCollection(collection, true))
                    items.add(it)
                }
            }
            // With no collections at all, Success is still posted, with an empty list.
            _getSortedRestaurantsEvent.value = Event(Success(items))
        }
    }

    // One collection's list item, or null when its content is empty or can't be read.
    private fun collectionItem(collection: Collection, json: JsonElement, favoriteIds: Set<Int>): DelegateAdapterItem? {
        // when is used as a value over CollectionType, so a new constant needs its own branch here
        // before this compiles.
        return when (collection.typeOf) {
            CollectionType.RESTAURANT -> {
                // The anonymous TypeToken subclass keeps the full generic type, which Gson needs
                // because type arguments are erased at runtime.
                val type = object : TypeToken<BasePagingResponse<ComplexRestaurant>>() {}.type
                // A null parse result skips the collection.
                val response = gson.fromJsonOrNull<BasePagingResponse<ComplexRestaurant>>(json, type) ?: return null
                // An empty page is skipped like a failure, so the feed shows no empty section.
                if (response.result.isNullOrEmpty()) return null
                response.result?.forEach {
                    // pk is a string; a non-numeric pk gives null, which is never in the set, so
                    // that restaurant stays unmarked.
                    it.restaurant.isFavorite = favoriteIds.contains(it.restaurant.pk.toIntOrNull())
                }
                ListCollectionRestaurant(response, collection)
            }
            CollectionType.FOOD -> {
                val type = object : TypeToken<BasePagingResponse<CollectionFood>>() {}.type
                val response = gson.fromJsonOrNull<BasePagingResponse<CollectionFood>>(json, type) ?: return null
                if (response.result.isNullOrEmpty()) return null
                ListCollectionFood(response, collection)
            }
            CollectionType.COLLECTION -> {
                val type = object : TypeToken<BasePagingResponse<Collection>>() {}.type
                val response = gson.fromJsonOrNull<BasePagingResponse<Collection>>(json, type) ?: return null
                if (response.result.isNullOrEmpty()) return null
                ListCollectionCollections(response, collection)
            }
        }
    }

    // Runs the block in the view model scope, raising the loading flag while it works
    private fun launchDataLoad(block: suspend () -> Unit): Job {
        // Returns the Job so callers such as getCategories can cancel it later.
        return viewModelScope.launch {
            _loading.value = true
            block()
            _loading.value = false
        }
    }

    companion object {
        private const val KEY_APP_START = "key_app_start"
    }
}
