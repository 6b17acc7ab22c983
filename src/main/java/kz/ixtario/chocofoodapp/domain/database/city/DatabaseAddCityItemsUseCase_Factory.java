/*
 * Builds a fresh DatabaseAddCityItemsUseCase on each get() from an executor Scheduler, a UI
 * Scheduler and a CitiesDomainRepository. Each of the three is fetched from its own provider at
 * that moment. Unlike the module-backed factories, there is no null check, because a constructor
 * call cannot yield null.
 */
package kz.ixtario.chocofoodapp.domain.database.city;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.city.CitiesDomainRepository;

public final class DatabaseAddCityItemsUseCase_Factory implements Factory<DatabaseAddCityItemsUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<CitiesDomainRepository> citiesDomainRepositoryProvider;

  public DatabaseAddCityItemsUseCase_Factory(Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider, Provider<CitiesDomainRepository> citiesDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.citiesDomainRepositoryProvider = citiesDomainRepositoryProvider;
  }

  @Override
  public DatabaseAddCityItemsUseCase get() {
    // The providers are read left to right: executor, then UI thread, then repository. A failure
    // in an earlier one stops the later ones from being asked.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), citiesDomainRepositoryProvider.get());
  }

  public static DatabaseAddCityItemsUseCase_Factory create(Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider, Provider<CitiesDomainRepository> citiesDomainRepositoryProvider) {
    return new DatabaseAddCityItemsUseCase_Factory(executorThreadProvider, uiThreadProvider, citiesDomainRepositoryProvider);
  }

  /**
   * Builds the use case directly from concrete values, without any providers or a factory
   * instance.
   */
  public static DatabaseAddCityItemsUseCase newInstance(Scheduler executorThread, Scheduler uiThread, CitiesDomainRepository citiesDomainRepository) {
    return new DatabaseAddCityItemsUseCase(executorThread, uiThread, citiesDomainRepository);
  }
}
