package kz.ixtario.chocofoodapp.presentation.search

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kz.ixtario.chocofoodapp.core.extensions.setVisible

// После первой загрузки: адрес виден при пустом запросе, список — если нет ошибки и есть элементы,
// блок "не найдено" — при ошибке и пустом списке.
internal suspend fun SearchFragment.handleLoadStates(states:CombinedLoadStates) {
    // The loading indicator is hidden even on the first load, before the early return.
    handleLoading(false)
    // Until results are first submitted, visibility is left alone so empty or error states are not
    // shown too early.
    if(firstLoad) return
    binding.llAddress.setVisible(binding.searchView.query.toString().isEmpty())
    binding.rvSearchResult.setVisible(states.refresh !is LoadState.Error &&
            searchResultAdapter.itemCount > 0)
    // Not-found appears only on a refresh error with an empty list; an error with items still
    // showing hides both this block and the list.
    binding.llNotFound.setVisible(  states.refresh is LoadState.Error && searchResultAdapter.itemCount < 1)
}
