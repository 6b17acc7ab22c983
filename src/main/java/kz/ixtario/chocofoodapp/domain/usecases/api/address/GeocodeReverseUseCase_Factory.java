/*
 * Creates GeocodeReverseUseCase objects for Dagger, combining an executor Scheduler, a UI
 * Scheduler and a GeocodedAddressDomainRepository taken from providers. get() resolves the three
 * providers on each call and forwards them to newInstance, the one place here where the use case
 * constructor is invoked.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.address;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.address.GeocodedAddressDomainRepository;

public final class GeocodeReverseUseCase_Factory implements Factory<GeocodeReverseUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  /**
   * GeocodeUseCase_Factory takes the same repository type, so forward and reverse geocoding use
   * cases are built on one kind of repository.
   */
  private final Provider<GeocodedAddressDomainRepository> repositoryProvider;

  public GeocodeReverseUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<GeocodedAddressDomainRepository> repositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GeocodeReverseUseCase get() {
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), repositoryProvider.get());
  }

  public static GeocodeReverseUseCase_Factory create(
      Provider<Scheduler> executorThreadProvider, Provider<Scheduler> uiThreadProvider,
      Provider<GeocodedAddressDomainRepository> repositoryProvider) {
    return new GeocodeReverseUseCase_Factory(executorThreadProvider, uiThreadProvider, repositoryProvider);
  }

  /**
   * Takes resolved values directly and bypasses the providers; argument order matches the
   * constructor.
   */
  public static GeocodeReverseUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      GeocodedAddressDomainRepository repository) {
    return new GeocodeReverseUseCase(executorThread, uiThread, repository);
  }
}
