/*
 * Clears the first-load flag, then passes the paging data to the search result adapter.
 */
package kz.ixtario.chocofoodapp.presentation.search

import androidx.paging.PagingData
import kz.ixtario.chocofoodapp.domain.models.search.SearchResult

internal suspend fun SearchFragment.submitSearchResults(data: PagingData<SearchResult>) {
    // Must come first, because handleLoadStates skips its visibility updates while firstLoad stays
    // true.
    firstLoad = false
    searchResultAdapter.submitData(data)
}
