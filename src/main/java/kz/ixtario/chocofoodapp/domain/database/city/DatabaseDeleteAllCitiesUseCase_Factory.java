/*
 * Creates DatabaseDeleteAllCitiesUseCase objects, passing an executor Scheduler, a UI Scheduler
 * and a CitiesDomainRepository to its constructor. get() resolves all three providers and then
 * calls newInstance. This makes the static newInstance the one place in this class where the
 * constructor is invoked and the argument order is fixed.
 */
package kz.ixtario.chocofoodapp.domain.database.city;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.city.CitiesDomainRepository;

public final class DatabaseDeleteAllCitiesUseCase_Factory implements Factory<DatabaseDeleteAllCitiesUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<CitiesDomainRepository> citiesDomainRepositoryProvider;

  /**
   * The constructor only stores the providers. Nothing is resolved until get(), so building the
   * factory does not touch the repository.
   */
  public DatabaseDeleteAllCitiesUseCase_Factory(Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider, Provider<CitiesDomainRepository> citiesDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.citiesDomainRepositoryProvider = citiesDomainRepositoryProvider;
  }

  @Override
  public DatabaseDeleteAllCitiesUseCase get() {
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), citiesDomainRepositoryProvider.get());
  }

  /**
   * Equivalent to the public constructor with the same three providers.
   */
  public static DatabaseDeleteAllCitiesUseCase_Factory create(Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider, Provider<CitiesDomainRepository> citiesDomainRepositoryProvider) {
    return new DatabaseDeleteAllCitiesUseCase_Factory(executorThreadProvider, uiThreadProvider, citiesDomainRepositoryProvider);
  }

  public static DatabaseDeleteAllCitiesUseCase newInstance(Scheduler executorThread, Scheduler uiThread, CitiesDomainRepository citiesDomainRepository) {
    return new DatabaseDeleteAllCitiesUseCase(executorThread, uiThread, citiesDomainRepository);
  }
}
