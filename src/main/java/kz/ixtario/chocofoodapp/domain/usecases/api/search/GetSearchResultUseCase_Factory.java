/*
 * Builds GetSearchResultUseCase for Dagger from four providers: an executor Scheduler, a UI
 * Scheduler, a GetSharedPreferenceDataUseCase and a SearchDomainRepository. Unlike the restaurant
 * factories, it also takes another use case as a dependency, which comes through its own provider.
 * The constructor and create only store the four providers. get() calls each provider once and
 * forwards the values to newInstance, which runs the use case constructor.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.search;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.search.SearchDomainRepository;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class GetSearchResultUseCase_Factory implements Factory<GetSearchResultUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  /**
   * This provider is resolved on every get(), so whether the search use case shares its
   * GetSharedPreferenceDataUseCase with others depends on how that provider is bound.
   */
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<SearchDomainRepository> searchDomainRepositoryProvider;

  public GetSearchResultUseCase_Factory(Provider<Scheduler> executorThreadProvider,
                                        Provider<Scheduler> uiThreadProvider,
                                        Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
                                        Provider<SearchDomainRepository> searchDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.searchDomainRepositoryProvider = searchDomainRepositoryProvider;
  }

  @Override
  public GetSearchResultUseCase get() {
    // The four arguments go in a fixed order; the two Scheduler values are told apart only by
    // position, while the compiler checks the other two because their types differ.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), getSharedPreferenceDataUseCaseProvider.get(), searchDomainRepositoryProvider.get());
  }

  public static GetSearchResultUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
                                                      Provider<Scheduler> uiThreadProvider,
                                                      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
                                                      Provider<SearchDomainRepository> searchDomainRepositoryProvider) {
    return new GetSearchResultUseCase_Factory(executorThreadProvider, uiThreadProvider, getSharedPreferenceDataUseCaseProvider, searchDomainRepositoryProvider);
  }

  public static GetSearchResultUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      SearchDomainRepository searchDomainRepository) {
    // Constructs the use case directly from ready values, skipping all providers.
    return new GetSearchResultUseCase(executorThread, uiThread, getSharedPreferenceDataUseCase, searchDomainRepository);
  }
}
