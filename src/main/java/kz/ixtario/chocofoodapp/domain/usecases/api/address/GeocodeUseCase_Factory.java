/*
 * Supplies GeocodeUseCase instances to Dagger from providers for two Schedulers and a
 * GeocodedAddressDomainRepository. Providers are stored as given and read lazily: each get() call
 * fetches one value from each and builds a new use case through newInstance.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.address;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.address.GeocodedAddressDomainRepository;

public final class GeocodeUseCase_Factory implements Factory<GeocodeUseCase> {
  /**
   * The executor and UI Scheduler providers have the same type, so only their position in the
   * constructor and in create() tells them apart.
   */
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<GeocodedAddressDomainRepository> repositoryProvider;

  public GeocodeUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<GeocodedAddressDomainRepository> repositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GeocodeUseCase get() {
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it returns a new factory on every call.
   */
  public static GeocodeUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<GeocodedAddressDomainRepository> repositoryProvider) {
    return new GeocodeUseCase_Factory(executorThreadProvider, uiThreadProvider, repositoryProvider);
  }

  public static GeocodeUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      GeocodedAddressDomainRepository repository) {
    return new GeocodeUseCase(executorThread, uiThread, repository);
  }
}
