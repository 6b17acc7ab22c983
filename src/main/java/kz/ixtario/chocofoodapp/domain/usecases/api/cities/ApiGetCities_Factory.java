/*
 * Supplies ApiGetCities objects to Dagger. It stores providers for an executor Scheduler, a UI
 * Scheduler and a CitiesDomainRepository. Each get() resolves all three and passes them to
 * newInstance, which calls the ApiGetCities constructor.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.cities;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.city.CitiesDomainRepository;

public final class ApiGetCities_Factory implements Factory<ApiGetCities> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  /**
   * Both scheduler providers share the same type, so only the argument order keeps the executor
   * and UI schedulers apart.
   */
  private final Provider<CitiesDomainRepository> citiesDomainRepositoryProvider;

  public ApiGetCities_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<CitiesDomainRepository> citiesDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.citiesDomainRepositoryProvider = citiesDomainRepositoryProvider;
  }

  @Override
  public ApiGetCities get() {
    // Each call builds a new ApiGetCities, fetching the executor scheduler, then the UI scheduler,
    // then the repository.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), citiesDomainRepositoryProvider.get());
  }

  public static ApiGetCities_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<CitiesDomainRepository> citiesDomainRepositoryProvider) {
    return new ApiGetCities_Factory(executorThreadProvider, uiThreadProvider, citiesDomainRepositoryProvider);
  }

  public static ApiGetCities newInstance(Scheduler executorThread, Scheduler uiThread,
      CitiesDomainRepository citiesDomainRepository) {
    // The argument order here matches the constructor: the executor scheduler, then the UI
    // scheduler, then the repository.
    return new ApiGetCities(executorThread, uiThread, citiesDomainRepository);
  }
}
