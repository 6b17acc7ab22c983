/*
 * Supplies DatabaseAddCityUseCase instances, constructing one on each get() call from two
 * Schedulers and a CitiesDomainRepository obtained through providers. The providers are stored at
 * construction and reused, but the values they return are fetched anew each time. So sharing of
 * the repository or schedulers is decided by the providers, not by this factory.
 */
package kz.ixtario.chocofoodapp.domain.database.city;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.city.CitiesDomainRepository;

public final class DatabaseAddCityUseCase_Factory implements Factory<DatabaseAddCityUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  /**
   * The same CitiesDomainRepository type also feeds the other city use case factories in this
   * package.
   */
  private final Provider<CitiesDomainRepository> citiesDomainRepositoryProvider;

  public DatabaseAddCityUseCase_Factory(Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider, Provider<CitiesDomainRepository> citiesDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.citiesDomainRepositoryProvider = citiesDomainRepositoryProvider;
  }

  @Override
  public DatabaseAddCityUseCase get() {
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), citiesDomainRepositoryProvider.get());
  }

  public static DatabaseAddCityUseCase_Factory create(Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider, Provider<CitiesDomainRepository> citiesDomainRepositoryProvider) {
    return new DatabaseAddCityUseCase_Factory(executorThreadProvider, uiThreadProvider, citiesDomainRepositoryProvider);
  }

  /**
   * No argument checks are made; null values reach the use case constructor unchanged.
   */
  public static DatabaseAddCityUseCase newInstance(Scheduler executorThread, Scheduler uiThread, CitiesDomainRepository citiesDomainRepository) {
    return new DatabaseAddCityUseCase(executorThread, uiThread, citiesDomainRepository);
  }
}
