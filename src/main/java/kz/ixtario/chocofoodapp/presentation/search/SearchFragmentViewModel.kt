/*
 * Backs the search screen: it exposes the current address and the stored query history as
 * LiveData, and turns typed queries into paged search results. Text given to setQuery goes into a
 * shared flow. searchResult drops empty strings from that flow, restarts the paging use case for
 * each new query, and caches the pages in the view model scope. Saving and clearing the history
 * run as coroutines in that same scope.
 */
package kz.ixtario.chocofoodapp.presentation.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.data.database.entities.SearchHistory
import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressFlow
import kz.ixtario.chocofoodapp.domain.database.search_history.ClearQueryUseCase
import kz.ixtario.chocofoodapp.domain.database.search_history.GetQueryUseCase
import kz.ixtario.chocofoodapp.domain.database.search_history.InsertQueryUseCase
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.search.SearchResult
import kz.ixtario.chocofoodapp.domain.usecases.api.search.SearchResultPagingUseCase
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SearchFragmentViewModel @Inject constructor(
    private val searchResultPagingUseCase: SearchResultPagingUseCase,
    currentAddressUseCase: GetCurrentAddressFlow,
    private val insertQueryUseCase: InsertQueryUseCase,
    getQueryUseCase: GetQueryUseCase,
    private val clearQueryUseCase: ClearQueryUseCase
) : ViewModel() {

    private val _history = MutableLiveData<List<SearchHistory>>()
    val history: LiveData<List<SearchHistory>> = _history

    val currentAddress: LiveData<AddressItem?> = currentAddressUseCase().asLiveData()

    val searchHistory: LiveData<List<SearchHistory>> = getQueryUseCase().asLiveData()

    /**
     * With no replay, a collector that subscribes later gets no earlier query. The single extra
     * slot with DROP_OLDEST lets tryEmit succeed without suspending, and a newer query replaces
     * one that has not yet been consumed.
     */
    private val query: MutableSharedFlow<String> = MutableSharedFlow(
        replay = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
        extraBufferCapacity = 1
    )

    /**
     * transformLatest cancels paging for the previous query when a new one arrives. Each call
     * returns a separately cached flow.
     */
    fun searchResult(): Flow<PagingData<SearchResult>> = query.filter {
        it.isNotEmpty()
    }.transformLatest {
       emitAll(searchResultPagingUseCase(it))
    }.cachedIn(viewModelScope)


    /**
     * Only non-empty text is saved, and it is trimmed before it is inserted.
     */
    fun insertQuery(query: String) {
        if (query.isNotEmpty()) {
            viewModelScope.launch {
                insertQueryUseCase(query.trim())
            }
        }
    }

    fun setQuery(searchQuery: String) {
        viewModelScope.launch {
            query.tryEmit(searchQuery)
        }
    }

    /**
     * This clears the stored history through the use case. searchHistory then reflects the change
     * if the flow from getQueryUseCase emits it.
     */
    fun clear() {
        viewModelScope.launch {
            clearQueryUseCase()
        }
    }

}
