/*
 * Builds CitiesDomainRepository instances for Dagger. get() takes a CitiesRepository from the
 * stored provider and feeds it to the module's providesCitiesDomainRepository, and a null result
 * is refused.
 */
package kz.ixtario.chocofoodapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.repository.city.CitiesRepository;
import kz.ixtario.chocofoodapp.domain.repository.city.CitiesDomainRepository;

public final class RepositoryModule_ProvidesCitiesDomainRepositoryFactory implements Factory<CitiesDomainRepository> {
  private final RepositoryModule module;

  /**
   * The CitiesRepository source is resolved lazily. Nothing is fetched from it until get() runs.
   */
  private final Provider<CitiesRepository> citiesRepositoryProvider;

  public RepositoryModule_ProvidesCitiesDomainRepositoryFactory(
      RepositoryModule module, Provider<CitiesRepository> citiesRepositoryProvider) {
    this.module = module;
    this.citiesRepositoryProvider = citiesRepositoryProvider;
  }

  @Override
  public CitiesDomainRepository get() {
    // Each get() does a provider lookup and one module call. No result is cached here, so repeated
    // calls may yield different instances.
    return providesCitiesDomainRepository(module, citiesRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesCitiesDomainRepositoryFactory create(
      RepositoryModule module, Provider<CitiesRepository> citiesRepositoryProvider) {
    return new RepositoryModule_ProvidesCitiesDomainRepositoryFactory(module, citiesRepositoryProvider);
  }

  public static CitiesDomainRepository providesCitiesDomainRepository(RepositoryModule instance,
      CitiesRepository citiesRepository) {
    // This is static so callers holding a module and a CitiesRepository can get the checked result
    // without creating a factory. A null return fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.providesCitiesDomainRepository(citiesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
