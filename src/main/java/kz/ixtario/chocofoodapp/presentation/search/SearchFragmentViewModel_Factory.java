/*
 * Builds SearchFragmentViewModel instances from five Providers: paged search results, the
 * current-address flow, and the insert, get and clear operations on the search query history. The
 * constructor and create() only store the Providers. get() resolves each of them once and hands
 * the values to newInstance, which calls the view model constructor in a fixed order, so each
 * get() call yields a separate view model.
 */
package kz.ixtario.chocofoodapp.presentation.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressFlow;
import kz.ixtario.chocofoodapp.domain.database.search_history.ClearQueryUseCase;
import kz.ixtario.chocofoodapp.domain.database.search_history.GetQueryUseCase;
import kz.ixtario.chocofoodapp.domain.database.search_history.InsertQueryUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.search.SearchResultPagingUseCase;

public final class SearchFragmentViewModel_Factory implements Factory<SearchFragmentViewModel> {
  private final Provider<SearchResultPagingUseCase> searchResultPagingUseCaseProvider;

  private final Provider<GetCurrentAddressFlow> currentAddressUseCaseProvider;

  private final Provider<InsertQueryUseCase> insertQueryUseCaseProvider;

  private final Provider<GetQueryUseCase> getQueryUseCaseProvider;

  private final Provider<ClearQueryUseCase> clearQueryUseCaseProvider;

  /**
   * Nothing is fetched from the Providers here, so creating the factory does not construct any
   * search or history use case.
   */
  public SearchFragmentViewModel_Factory(
      Provider<SearchResultPagingUseCase> searchResultPagingUseCaseProvider,
      Provider<GetCurrentAddressFlow> currentAddressUseCaseProvider,
      Provider<InsertQueryUseCase> insertQueryUseCaseProvider,
      Provider<GetQueryUseCase> getQueryUseCaseProvider,
      Provider<ClearQueryUseCase> clearQueryUseCaseProvider) {
    this.searchResultPagingUseCaseProvider = searchResultPagingUseCaseProvider;
    this.currentAddressUseCaseProvider = currentAddressUseCaseProvider;
    this.insertQueryUseCaseProvider = insertQueryUseCaseProvider;
    this.getQueryUseCaseProvider = getQueryUseCaseProvider;
    this.clearQueryUseCaseProvider = clearQueryUseCaseProvider;
  }

  @Override
  public SearchFragmentViewModel get() {
    // One get() on every Provider per call. Whether two view models share a use case instance
    // depends on that Provider's scope, not on this factory.
    return newInstance(searchResultPagingUseCaseProvider.get(), currentAddressUseCaseProvider.get(), insertQueryUseCaseProvider.get(), getQueryUseCaseProvider.get(), clearQueryUseCaseProvider.get());
  }

  public static SearchFragmentViewModel_Factory create(
      Provider<SearchResultPagingUseCase> searchResultPagingUseCaseProvider,
      Provider<GetCurrentAddressFlow> currentAddressUseCaseProvider,
      Provider<InsertQueryUseCase> insertQueryUseCaseProvider,
      Provider<GetQueryUseCase> getQueryUseCaseProvider,
      Provider<ClearQueryUseCase> clearQueryUseCaseProvider) {
    return new SearchFragmentViewModel_Factory(searchResultPagingUseCaseProvider, currentAddressUseCaseProvider, insertQueryUseCaseProvider, getQueryUseCaseProvider, clearQueryUseCaseProvider);
  }

  /**
   * Builds the view model directly from ready dependencies. The parameter order mirrors the
   * constructor, so a change to that signature must be carried into this call and into get().
   */
  public static SearchFragmentViewModel newInstance(
      SearchResultPagingUseCase searchResultPagingUseCase,
      GetCurrentAddressFlow currentAddressUseCase, InsertQueryUseCase insertQueryUseCase,
      GetQueryUseCase getQueryUseCase, ClearQueryUseCase clearQueryUseCase) {
    return new SearchFragmentViewModel(searchResultPagingUseCase, currentAddressUseCase, insertQueryUseCase, getQueryUseCase, clearQueryUseCase);
  }
}
