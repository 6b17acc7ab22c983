/*
 * getCollection posts its one-shot result to collectionEvent for the fragment to observe.
 * getContent hands back a new paging flow for each call, and the fragment collects it. The two
 * paths are independent: the fragment calls getContent once it has a Collection, whichever way
 * that Collection was obtained.
 */
package kz.ixtario.chocofoodapp.presentation.collections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionContent
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCollectionContentPagingUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCollectionsSlugUseCase

/**
 * One collection: its description (looked up by slug when only that is known) and its content
 * page by page.
 */
@HiltViewModel
class CollectionsViewModel @Inject constructor(
    private val getCollectionContentPagingUseCase: GetCollectionContentPagingUseCase,
    private val getCollectionsSlugUseCase: GetCollectionsSlugUseCase,
) : ViewModel() {

    private val _collectionEvent = MutableLiveData<Event<Result<Collection>>>()
    /**
     * Each result is wrapped in an Event before it is posted.
     */
    val collectionEvent: LiveData<Event<Result<Collection>>> = _collectionEvent

    fun getCollection(slug: String) {
        viewModelScope.launch {
            // The use case returns a Result, so a failure reaches the fragment as Failed and not
            // as a thrown exception.
            _collectionEvent.value = Event(getCollectionsSlugUseCase(slug))
        }
    }

    /**
     * cachedIn ties the loaded pages to viewModelScope, so they survive view recreation. Every
     * call builds a separate pager, though, so calling it again starts over from the first page.
     */
    fun getContent(collection: Collection, restID: Int?): Flow<PagingData<CollectionContent>> =
        getCollectionContentPagingUseCase(collection, restID).cachedIn(viewModelScope)
}
