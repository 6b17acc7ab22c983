/*
 * Builds GetRestaurantExtended objects for Dagger from three providers: two Scheduler providers
 * and one RestaurantDomainRepository provider. The constructor and create only store the
 * providers, and nothing is resolved until get() pulls one value from each. get() then hands those
 * values to newInstance, which calls the use case constructor.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;

public final class GetRestaurantExtended_Factory implements Factory<GetRestaurantExtended> {
  /**
   * Both scheduler fields share the type Provider<Scheduler>, so the compiler cannot catch them
   * being swapped, and the executor one must stay first in every call.
   */
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider;

  public GetRestaurantExtended_Factory(Provider<Scheduler> executorThreadProvider,
                                       Provider<Scheduler> uiThreadProvider,
                                       Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.restaurantDomainRepositoryProvider = restaurantDomainRepositoryProvider;
  }

  @Override
  public GetRestaurantExtended get() {
    // Each call asks every provider once, in field order, and returns a fresh
    // GetRestaurantExtended; nothing is cached here.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), restaurantDomainRepositoryProvider.get());
  }

  public static GetRestaurantExtended_Factory create(Provider<Scheduler> executorThreadProvider,
                                                     Provider<Scheduler> uiThreadProvider,
                                                     Provider<RestaurantDomainRepository> restaurantDomainRepositoryProvider) {
    return new GetRestaurantExtended_Factory(executorThreadProvider, uiThreadProvider, restaurantDomainRepositoryProvider);
  }

  public static GetRestaurantExtended newInstance(Scheduler executorThread, Scheduler uiThread, RestaurantDomainRepository restaurantDomainRepository) {
    return new GetRestaurantExtended(executorThread, uiThread, restaurantDomainRepository);
  }
}
