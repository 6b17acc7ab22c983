/*
 * Provides DatabaseGetAllCitiesUseCase instances built from an executor Scheduler, a UI Scheduler
 * and a CitiesDomainRepository. Each get() pulls one value from each stored provider and
 * constructs a new use case, so two calls never return the same object from this factory.
 */
package kz.ixtario.chocofoodapp.domain.database.city;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.city.CitiesDomainRepository;

public final class DatabaseGetAllCitiesUseCase_Factory implements Factory<DatabaseGetAllCitiesUseCase> {
  /**
   * At get() this provider supplies the first constructor argument, and the UI scheduler provider
   * supplies the second.
   */
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<CitiesDomainRepository> citiesDomainRepositoryProvider;

  public DatabaseGetAllCitiesUseCase_Factory(Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider, Provider<CitiesDomainRepository> citiesDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.citiesDomainRepositoryProvider = citiesDomainRepositoryProvider;
  }

  @Override
  public DatabaseGetAllCitiesUseCase get() {
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), citiesDomainRepositoryProvider.get());
  }

  public static DatabaseGetAllCitiesUseCase_Factory create(Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider, Provider<CitiesDomainRepository> citiesDomainRepositoryProvider) {
    return new DatabaseGetAllCitiesUseCase_Factory(executorThreadProvider, uiThreadProvider, citiesDomainRepositoryProvider);
  }

  /**
   * Returns a new object on every call; this method holds no cache.
   */
  public static DatabaseGetAllCitiesUseCase newInstance(Scheduler executorThread, Scheduler uiThread, CitiesDomainRepository citiesDomainRepository) {
    return new DatabaseGetAllCitiesUseCase(executorThread, uiThread, citiesDomainRepository);
  }
}
